/*
 * Exercises the login and register screens against a fresh BackendServer for each test, with
 * ApiClient pointed at it in setUp. Tests that need an existing account first call register, which
 * uses raw HTTP to request an SMS code and create MOBILE with an upper-case MD5 password. Each
 * test then drives the screen by typing into fields and clicking buttons. Outcomes are awaited
 * with ActServer.waitFor, because the screens' calls finish asynchronously. They are checked
 * through the screen finishing, the AppUtils login state, shared preferences, the Room store,
 * toasts, or a direct token request.
 */
package com.dorvinix.user.view.loginReg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;
import com.dorvinix.user.R;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.api.error.ApiClient;
import app.util.AppUtils;
import backend.BackendServer;
import kotlin.Unit;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Phone login on LoginActivity against the backend stand-in: reached through /user/login, by password, by SMS
 * code, and a wrong password; its register link opens the register screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {
    private static final String MOBILE = "13900000001";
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
     * Sends a form POST and closes the response unread; it serves setup steps whose answer the
     * tests ignore.
     */
    private void post(String path, FormBody.Builder form) throws Exception {
        http.newCall(new Request.Builder().url(server.baseUrl() + path).post(form.build()).build()).execute().close();
    }

    /** Registers MOBILE as the register screen does: the password goes as upper-case MD5. */
    private void register(String password) throws Exception {
        // users/users takes the code sent here as verifyCode, so the code request must come first.
        post("message/sms/code", new FormBody.Builder().add("mobile", MOBILE));
        post("users/users", new FormBody.Builder().add("username", MOBILE).add("nickname", "小周")
                .add("password", app.core.Md5KtKt.md5(password, null).toUpperCase())
                .add("verifyCode", server.sentCode(MOBILE)));
    }

    /**
     * Fills a field by its id, and the TextView cast covers the edit fields of both screens.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void signedOutActionOpensTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda record whether it ran, and it must stay false
        // because no one is signed in.
        boolean[] ran = {false};
        // With no session, checkLoginThen is expected to start LoginActivity instead of running
        // the action, which shows up as the next activity started on the application.
        AppUtils.checkLoginThen(app, () -> {
            ran[0] = true;
            return Unit.INSTANCE;
        });
        assertFalse(ran[0]);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginStoresTokenAndSelfInfoAndCloses() throws Exception {
        register("secret77");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The password tests click loginModeTv before typing a password and the SMS test does not,
        // so this click switches the screen to password entry.
        screen.findViewById(R.id.loginModeTv).performClick();
        type(screen, R.id.phoneNumEt, MOBILE);
        type(screen, R.id.pwdEt, "secret77");
        screen.findViewById(R.id.loginBtn).performClick();

        ActServer.waitFor("the login screen closes", screen::isFinishing);
        assertTrue(AppUtils.isLogin());
        // A password login is recorded as mode 0 under SP_LOGIN_MODE, and the default of -1 makes
        // a missing entry fail the assertion.
        assertEquals(0, AppUtils.getSharedPreferences().getInt("SP_LOGIN_MODE", -1));
        String userId = AppUtils.getUserId();
        // Room refuses queries on the main thread by default, so the lookup runs on a separate
        // single-thread executor and get() waits for it. Wrapping it in a Callable lets waitFor
        // repeat the query until the row appears.
        Callable<UserSelfInfoModel> saved = () -> Executors.newSingleThreadExecutor()
                .submit(() -> DatabaseFactory.getInstance().userSelfInfoDao().getUserSelfInfo(userId)).get();
        ActServer.waitFor("the self info is saved", () -> saved.call() != null);
        // The nickname given in register appearing here shows the saved row came from the server's
        // self info.
        assertEquals("小周", saved.call().getNickname());
    }

    @Test
    public void smsCodeLoginSignsIn() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.phoneNumEt, MOBILE);
        screen.findViewById(R.id.codeBtn).performClick();
        // The code is typed only after the screen's send-code toast appears, which shows the
        // server has issued it.
        ActServer.waitFor("the code is sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.codeEt, server.sentCode(MOBILE));
        screen.findViewById(R.id.loginBtn).performClick();

        ActServer.waitFor("the login screen closes", screen::isFinishing);
        assertTrue(AppUtils.isLogin());
    }

    @Test
    public void registerLinkOpensTheRegisterScreenWhichCreatesTheUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registerTv).performClick();
        // The register link starts RegisterActivity, and the recorded intent is built into that
        // screen so any extras it carries reach it.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, started).setup().get();
        type(screen, R.id.phoneNumEt, MOBILE);
        screen.findViewById(R.id.codeBtn).performClick();
        ActServer.waitFor("the code is sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.nickNameEt, "小周");
        type(screen, R.id.codeEt, server.sentCode(MOBILE));
        type(screen, R.id.pwdEt, "secret77");
        type(screen, R.id.pwdAgainEt, "secret77");
        screen.findViewById(R.id.protocolIv).performClick();
        screen.findViewById(R.id.registerBtn).performClick();

        // After the success toast, a token request with the same hashed password proves the
        // account exists with that password, and a 200 answer is the success case.
        ActServer.waitFor("the register is reported", () -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        try (Response token = http.newCall(new Request.Builder().url(server.baseUrl() + "uaa/oauth/token")
                .post(new FormBody.Builder().add("username", MOBILE).add("grant_type", "password")
                        .add("password", app.core.Md5KtKt.md5("secret77", null).toUpperCase()).build()).build()).execute()) {
            assertEquals(200, token.code());
        }
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() throws Exception {
        register("secret77");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.loginModeTv).performClick();
        type(screen, R.id.phoneNumEt, MOBILE);
        type(screen, R.id.pwdEt, "secret78");
        screen.findViewById(R.id.loginBtn).performClick();

        // A wrong password must leave the screen open and no one signed in, and both are checked
        // once the error toast is seen.
        ActServer.waitFor("the error is shown",
                () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(AppUtils.isLogin());
    }
}
