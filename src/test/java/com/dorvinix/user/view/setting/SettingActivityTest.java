/*
 * Tests SettingActivity against a local BackendServer with a user signed in through the app's own
 * OAuth handling. setUp gets an SMS code, trades it for a token, and passes the parsed
 * UserOauthInfo to handleOauthInfo before building the screen and draining the main looper. Each
 * test taps one settings row and then checks both the screen and the server. The looper is paused,
 * so work posted to it only runs when idle() runs it or waitFor polls.
 */
package com.dorvinix.user.view.setting;

import static com.dorvinix.act.view.ActServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvinix.act.view.home.BaseInfoInitFragment;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.baselibrary.view.act.CommonWebViewActivity;
import com.dorvinix.user.view.mine.modifyPwd.ModifyPwdActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import app.api.error.ApiClient;
import app.core.Md5KtKt;
import app.base.ui.widget.BDConfirmDialog;
import app.user.login.action.SaveUserOauthInfoKt;
import app.util.AppUtils;
import backend.BackendServer;
import kotlinx.coroutines.GlobalScope;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The settings screen of a signed-in user: changing the password, signing out and checking for a new version. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingActivityTest {
    /**
     * One mobile serves the SMS sign-in, the phone extra the password wizard is expected to get,
     * and the password login at its end.
     */
    private static final String MOBILE = "13900000031";
    private final OkHttpClient http = new OkHttpClient();
    private BackendServer server;
    /**
     * Token and userId from the sign-in response, kept so the server can be probed directly after
     * sign-out.
     */
    private UserOauthInfo signedIn;
    private SettingActivity screen;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // Asking for a code first is what makes server.sentCode return one for the token request.
        post("message/sms/code", new FormBody.Builder().add("mobile", MOBILE)).close();
        try (Response response = post("uaa/oauth/token", new FormBody.Builder().add("username", MOBILE)
                .add("password", server.sentCode(MOBILE)).add("auth_type", "sms").add("grant_type", "password"))) {
            signedIn = new Gson().fromJson(response.body().string(), UserOauthInfo.class);
            // Stores the session through the app's own sign-in code instead of writing preferences
            // by hand.
            SaveUserOauthInfoKt.handleOauthInfo(GlobalScope.INSTANCE, signedIn, null);
        }
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The screen is built only once the session exists; idling runs its posted work before any
        // test reads views.
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logoutRevokesTheTokenAndSignsOut() throws Exception {
        assertEquals(View.VISIBLE, screen.findViewById(com.dorvinix.user.R.id.loginOutBtn).getVisibility());
        assertEquals("退出登录", ((TextView) screen.findViewById(com.dorvinix.user.R.id.loginOutBtn)).getText().toString());
        screen.findViewById(com.dorvinix.user.R.id.loginOutBtn).performClick();
        idle();
        // Sign-out waits for confirmation in a BDConfirmDialog, and rightBtn is the button the
        // test presses to go through with it.
        shownDialog().findViewById(com.dorvinix.baselibrary.R.id.rightBtn).performClick();

        // Requires both the local session to be cleared and the sign-out button to be hidden.
        waitFor("signed out", () -> !AppUtils.isLogin()
                && screen.findViewById(com.dorvinix.user.R.id.loginOutBtn).getVisibility() == View.GONE);
        // Revocation is checked on the server: the old token on the self endpoint must now get
        // 401.
        waitFor("token revoked", () -> selfStatus() == 401);
        // After sign-out the user id reads back as an empty string, not null.
        assertEquals("", AppUtils.getUserId());
    }

    @Test
    public void updateCheckToastsWhenCurrentAndOffersANewerVersion() throws Exception {
        // The server's systemInfo names version 1.0.0, code 1, like the manifest.
        screen.findViewById(com.dorvinix.user.R.id.updateItem).performClick();
        waitFor("up-to-date toast", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // With the versions equal, the check only shows a toast and adds no dialog.
        assertEquals(null, shownDialog());

        // Lowering the installed versionName to 0.9.0 makes the same server reply (1.0.0, per the
        // comment above) a newer version.
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).versionName = "0.9.0";
        // Waits DEBOUNCE_TIME plus 50 ms before the second tap on the same row, so the two taps
        // are further apart than that interval.
        Thread.sleep(AppUtils.DEBOUNCE_TIME + 50);
        screen.findViewById(com.dorvinix.user.R.id.updateItem).performClick();
        waitFor("update dialog", () -> shownDialog() != null);
    }

    @Test
    public void modifyPasswordGoesThroughCodeAndNewPasswordOnTheServer() throws Exception {
        screen.findViewById(com.dorvinix.user.R.id.modifyPwdItem).performClick();
        waitFor("password screen started", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), started.getComponent().getClassName());
        // The row must hand the signed-in mobile to the wizard under phone.
        assertEquals(MOBILE, started.getStringExtra("phone"));

        ModifyPwdActivity wizard = Robolectric.buildActivity(ModifyPwdActivity.class, started).setup().get();
        idle();
        // codeTv asks the server for a code; the test waits until the server holds one and types
        // it in.
        wizard.findViewById(com.dorvinix.user.R.id.codeTv).performClick();
        waitFor("code sent", () -> server.sentCode(MOBILE) != null);
        ((TextView) wizard.findViewById(com.dorvinix.user.R.id.codeInput)).setText(server.sentCode(MOBILE));
        wizard.findViewById(com.dorvinix.user.R.id.codeNextBtn).performClick();
        // The null check comes before isShown because submitBtn may not be in the tree until the
        // next step is shown.
        waitFor("new password step", () -> wizard.findViewById(com.dorvinix.user.R.id.submitBtn) != null
                && wizard.findViewById(com.dorvinix.user.R.id.submitBtn).isShown());
        ((TextView) wizard.findViewById(com.dorvinix.user.R.id.pwdInput)).setText("newpass88");
        ((TextView) wizard.findViewById(com.dorvinix.user.R.id.againInput)).setText("newpass88");
        wizard.findViewById(com.dorvinix.user.R.id.submitBtn).performClick();
        waitFor("end step", () -> wizard.findViewById(com.dorvinix.user.R.id.endBtn) != null
                && wizard.findViewById(com.dorvinix.user.R.id.endBtn).isShown());

        // Proves the change on the server: a plain password grant with the new password as
        // upper-case MD5 hex gets 200. Unlike the SMS sign-in, it sends no auth_type.
        try (Response login = post("uaa/oauth/token", new FormBody.Builder().add("username", MOBILE)
                .add("password", Md5KtKt.md5("newpass88", null).toUpperCase()).add("grant_type", "password"))) {
            assertEquals(200, login.code());
        }
        wizard.findViewById(com.dorvinix.user.R.id.endBtn).performClick();
        // endBtn closes the wizard.
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void aboutOpensTheClausePagesTheServerServes() throws Exception {
        // The pages' address comes from the system info the app syncs at start.
        screen.getSupportFragmentManager().beginTransaction().add(new BaseInfoInitFragment(), "sync").commitNow();
        // The Room query runs on a new single-thread executor and get() waits for it, so it stays
        // off the main thread. Each poll creates a new executor.
        waitFor("the system info is synced", () -> Executors.newSingleThreadExecutor()
                .submit(() -> DatabaseFactory.getInstance().sysInfoDao().getSysInfo() != null).get());
        screen.findViewById(com.dorvinix.user.R.id.aboutItem).performClick();
        // The About screen is built from the intent the row started.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // items and titles pair by index: each row must open a web page titled with the string at
        // the same index.
        int[] items = {com.dorvinix.user.R.id.serviceItem, com.dorvinix.user.R.id.actDealItem, com.dorvinix.user.R.id.userInfoItem};
        String[] titles = {"用户协议", "平台活动声明", "隐私政策"};
        for (int i = 0; i < items.length; i++) {
            about.findViewById(items[i]).performClick();
            // The web page's start is recorded on the application, not on the About activity, so
            // the application's shadow is polled.
            waitFor(titles[i] + " opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            // Fetches the url extra with the plain client; the server must answer 200 with the
            // page title in an h1.
            try (Response page = http.newCall(new Request.Builder().url(web.getStringExtra("url")).build()).execute()) {
                assertEquals(200, page.code());
                assertTrue(page.body().string().contains("<h1>" + titles[i] + "</h1>"));
            }
        }
    }

    /**
     * Probes the self endpoint with the stored token behind a Bearer prefix and returns only the
     * status code.
     */
    private int selfStatus() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "api/users/" + signedIn.getUserId() + "/self")
                .header("Authorization", "Bearer " + signedIn.getAccessToken()).build();
        try (Response response = http.newCall(request).execute()) {
            return response.code();
        }
    }

    private BDConfirmDialog<?> shownDialog() {
        ViewGroup decorView = (ViewGroup) screen.getWindow().getDecorView();
        // Scans the decor view's children from last to first, so the most recently added dialog is
        // found; returns null when there is none.
        for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
            if (decorView.getChildAt(i) instanceof BDConfirmDialog) return (BDConfirmDialog<?>) decorView.getChildAt(i);
        }
        return null;
    }

    /**
     * The caller must close the returned Response.
     */
    private Response post(String path, FormBody.Builder form) throws Exception {
        return http.newCall(new Request.Builder().url(server.baseUrl() + path).post(form.build()).build()).execute();
    }

    private void idle() {
        // Runs everything queued on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
