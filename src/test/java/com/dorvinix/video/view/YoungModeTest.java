/*
 * Covers young mode as the video page handles it, with the password kept in shared preferences
 * under sp_young_mode_pwd as an md5 of its digits. With no password saved, the page's dialog leads
 * to YoungModeSetActivity, started for a result, where a two-digit code is refused and a
 * four-digit one is stored. With a password saved, the dialog asks for it. A wrong code leaves the
 * stored password and the clip's play count untouched. The right one clears the password, closes
 * the dialog and lets the clip play.
 */
package com.dorvinix.video.view;

import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.ActServer.withText;
import static com.dorvinix.video.view.VideoFeedTest.click;
import static com.dorvinix.video.view.VideoFeedTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.video.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.core.Md5KtKt;
import app.ui.codeinput.CodeInputView;
import app.ui.young.YoungModeSetActivity;
import app.util.AppUtils;

/** Young mode from the video page: turned on with a password from its notice, then the page asks for it before any video plays. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YoungModeTest {
    private VideoServer server;
    private String clip;
    private JsonObject viewer;

    @Before
    public void setUp() throws Exception {
        server = new VideoServer();
        // The only video on the server, so its play count shows whether anything played.
        clip = server.publish(server.api.signIn("13800000002"), "clip");
        viewer = server.api.signInApp("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(CodeInputView input, String code) {
        // Writes each character into its own box in order, as a user typing one digit per box; a
        // two-character code such as 12 fills only the first two boxes.
        for (int i = 0; i < code.length(); i++) input.editTexts.get(i).setText(code.substring(i, i + 1));
    }

    /** The young mode dialog the video page shows, or null. */
    private static View dialog(DouyinListNewActivity page) {
        // The dialog sits in a child fragment manager of one of the page's fragments, so both
        // levels are searched.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                // Only a dialog whose view exists counts, so null comes back until it is shown.
                if (child instanceof DialogFragment && child.getView() != null) return child.getView();
            }
        }
        return null;
    }

    private static String password() {
        // An empty string when unset, and also after turning the mode off.
        return AppUtils.getSharedPreferences().getString("sp_young_mode_pwd", "");
    }

    @Test
    public void theNoticeLeadsToTurningItOnWithAPassword() throws Exception {
        ARouter.getInstance().build("/video/detail").navigation();
        DouyinListNewActivity page = open();
        waitFor("notice", () -> dialog(page) != null && withText(dialog(page), "设置青少年模式") != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(withText(dialog(page), "设置青少年模式"));
        // The set screen is started for a result on the page, and its intent is read from there.
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(YoungModeSetActivity.class.getName(), asked.getComponent().getClassName());

        YoungModeSetActivity setting = Robolectric.buildActivity(YoungModeSetActivity.class, asked).setup().get();
        // Two digits are refused with a toast instead of being saved.
        type(setting.findViewById(R.id.youngModePwd), "12");
        click(setting.findViewById(R.id.setYoungMode));
        waitFor("too short", () -> "请设置密码".equals(ShadowToast.getTextOfLatestToast()));
        type(setting.findViewById(R.id.youngModePwd), "1234");
        click(setting.findViewById(R.id.setYoungMode));
        waitFor("set", setting::isFinishing);
        // The setting screen finishes with RESULT_OK after a valid code is saved.
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        // The stored value is md5 of the typed code with null as the second argument, the same
        // call used to seed the second test.
        assertEquals(Md5KtKt.md5("1234", null), password());
    }

    @Test
    public void thePageAsksThePasswordAndOnlyTheRightOneTurnsItOff() throws Exception {
        // commit writes at once, so the page reads the password when it opens.
        AppUtils.getSharedPreferences().edit().putString("sp_young_mode_pwd", Md5KtKt.md5("1234", null)).commit();
        ARouter.getInstance().build("/video/detail").navigation();
        DouyinListNewActivity page = open();
        waitFor("asked", () -> dialog(page) != null && dialog(page).findViewById(R.id.youngModeInputPwd) != null);
        // Held and reused for both attempts; type overwrites all four boxes each time.
        View screen = dialog(page);

        type(screen.findViewById(R.id.youngModeInputPwd), "0000");
        click(withText(screen, "确定"));
        // The first wrong attempt gives the failure-count toast and must not clear the password.
        waitFor("refused", () -> "密码已输错1次，输错3次密码将暂停使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Md5KtKt.md5("1234", null), password());
        // Waits a second and drains the main looper so any playback that started would have
        // reported a play by now.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nothing plays beneath the dialog", 0, server.video(clip, viewer).get("playNum").getAsInt());

        type(screen.findViewById(R.id.youngModeInputPwd), "1234");
        click(withText(screen, "确定"));
        waitFor("turned off", () -> "青少年模式已关闭".equals(ShadowToast.getTextOfLatestToast()));
        // The right code clears the stored password.
        assertEquals("", password());
        waitFor("closed", () -> dialog(page) == null);
        // Once the dialog is closed, the clip is expected to play and count exactly one play.
        waitFor("played once turned off", () -> server.video(clip, viewer).get("playNum").getAsInt() == 1);
    }
}
