/*
 * Checks customer service as reached from the settings screen. BaseInfoInitFragment syncs the
 * system info, and the test waits until sysInfoDao returns a row. A click on reportItem must then
 * start CustomerServiceActivity, which shows the synced phone number. Tapping the number and
 * confirming the dialog must fire an ACTION_DIAL intent. Sending empty feedback only shows a
 * toast; sending text closes the screen and leaves one advice record with that content and an
 * adviceId. tearDown clears the database, because the synced info persists.
 */
package com.dorvinix.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvinix.act.view.ActServer;
import com.dorvinix.act.view.home.BaseInfoInitFragment;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.user.R;
import com.dorvinix.user.view.setting.SettingActivity;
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

import java.util.List;
import java.util.concurrent.Executors;

import app.base.ui.widget.BDConfirmDialog;
import app.util.AppUtils;

/** Customer service from the settings: the service phone is dialled, and feedback reaches the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomerServiceActivityTest {
    private ActServer server;

    @Before
    public void setUp() throws Exception {
        server = new ActServer();
        server.signInApp("13900000081");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The synced base data would stay in the shared database for the next test classes.
        Executors.newSingleThreadExecutor().submit(() -> DatabaseFactory.getInstance().clearAllTables()).get();
    }

    @Test
    public void settingsOpenItToDialThePhoneAndSendFeedback() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The phone number comes from the system info the app syncs at start.
        settings.getSupportFragmentManager().beginTransaction().add(new BaseInfoInitFragment(), "sync").commitNow();
        // The DAO read runs off the test thread; each poll makes its own single-thread executor.
        ActServer.waitFor("the system info is synced", () -> Executors.newSingleThreadExecutor()
                .submit(() -> DatabaseFactory.getInstance().sysInfoDao().getSysInfo() != null).get());
        settings.findViewById(R.id.reportItem).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The start is read from the application's shadow, which sees the intent fired from the
        // settings screen.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), started.getComponent().getClassName());

        CustomerServiceActivity screen = Robolectric.buildActivity(CustomerServiceActivity.class, started).setup().get();
        TextView phone = screen.findViewById(R.id.phoneNumTv);
        // contentEquals compares the CharSequence from getText without converting it to a String.
        ActServer.waitFor("the phone is shown", () -> "000-0000000".contentEquals(phone.getText()));
        phone.performClick();
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // The confirm dialog is added as the last child of the window's decor view rather than
        // shown as a Dialog, so it is found there and cast.
        BDConfirmDialog<?> dialog = (BDConfirmDialog<?>) decor.getChildAt(decor.getChildCount() - 1);
        // The right button confirms the call; the dial intent is checked next.
        dialog.findViewById(com.dorvinix.baselibrary.R.id.rightBtn).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the synced text with the tel: scheme.
        assertEquals("tel:000-0000000", dial.getDataString());

        screen.findViewById(R.id.sendBtn).performClick();
        // Empty input only toasts; the single advice record checked later shows nothing was sent
        // here.
        assertEquals("请填写留言内容", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.msgInputEt)).setText("希望增加夜跑活动");
        // Sleeping past DEBOUNCE_TIME keeps the second send click from being dropped.
        Thread.sleep(AppUtils.DEBOUNCE_TIME + 50);
        screen.findViewById(R.id.sendBtn).performClick();
        ActServer.waitFor("the screen closes", screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> advice = server.server.records("advice");
        assertEquals(1, advice.size());
        assertEquals("希望增加夜跑活动", advice.get(0).get("content").getAsString());
        // The server must have assigned an adviceId to the stored record.
        assertTrue(advice.get(0).has("adviceId"));
    }
}
