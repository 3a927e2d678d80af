/*
 * Checks the forgotten-password flow against a BackendServer started for each test. The test
 * registers MOBILE over raw HTTP with the password OLD. It starts ResetPwdActivity through its
 * companion start from a plain caller activity and builds the screen from the intent that start
 * recorded. Through the screen it requests a code, enters a new password twice and submits. It
 * proves the reset by logging in with the upper-case MD5 of the new password.
 */
package com.dorvinix.user.view.loginReg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorvinix.act.view.ActServer;
import com.dorvinix.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.api.error.ApiClient;
import app.core.Md5KtKt;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Forgotten password: the reset screen sets a new one with an SMS code, and it logs in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResetPwdActivityTest {
    private static final String MOBILE = "13900000041";
    private final OkHttpClient http = new OkHttpClient();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the Response still open, so each caller must close it, either directly or through
     * try-with-resources.
     */
    private Response post(String path, FormBody.Builder form) throws Exception {
        return http.newCall(new Request.Builder().url(server.baseUrl() + path).post(form.build()).build()).execute();
    }

    private static void type(ResetPwdActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void resetWithSmsCodeSetsTheNewPassword() throws Exception {
        post("message/sms/code", new FormBody.Builder().add("mobile", MOBILE)).close();
        // The account is created with OLD as its password, so the later login with fresh2024 can
        // only pass if the reset worked.
        post("users/users", new FormBody.Builder().add("username", MOBILE).add("password", "OLD")
                .add("verifyCode", server.sentCode(MOBILE))).close();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start records the intent on caller rather than showing anything, and the next started
        // activity picks it up below.
        ResetPwdActivity.Companion.start(caller, MOBILE, 0);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ResetPwdActivity screen = Robolectric.buildActivity(ResetPwdActivity.class, started).setup().get();
        assertEquals("找回密码", ((TextView) screen.findViewById(R.id.tv1)).getText().toString());
        // No phone number is typed here, because the number passed to start is the one the code
        // request uses, as the sentCode(MOBILE) lookup below relies on.
        screen.findViewById(R.id.codeBtn).performClick();
        ActServer.waitFor("the code is sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.codeEt, server.sentCode(MOBILE));
        type(screen, R.id.pwdEt, "fresh2024");
        type(screen, R.id.pwdAgainEt, "fresh2024");
        screen.findViewById(R.id.submitBtn).performClick();

        ActServer.waitFor("the reset is reported", () -> "重置密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with the new password's hash returns 200 only if the server stored that
        // password.
        try (Response login = post("uaa/oauth/token", new FormBody.Builder().add("username", MOBILE)
                .add("password", Md5KtKt.md5("fresh2024", null).toUpperCase()).add("grant_type", "password"))) {
            assertEquals(200, login.code());
        }
        // Finishing is awaited last, after the server-side check has passed.
        ActServer.waitFor("the screen closes", screen::isFinishing);
    }
}
