/*
 * Drives the phone-binding screen end to end against a BackendServer that is started for each
 * test, with ApiClient pointed at it before any screen is built so the app's own calls reach it.
 * setUp asks for an SMS code for MOBILE, exchanges that code at uaa/oauth/token for a token
 * answer, and passes the answer to handleOauthInfo so the app counts as signed in as that user.
 * The test opens the screen by its /user/bindingPhone route, has the screen request a code for
 * NEW_MOBILE, and submits that code. It then checks the result the screen hands back and the phone
 * number the server reports for the user.
 */
package com.dorvinix.user.view.loginReg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.api.error.ApiClient;
import app.user.login.action.SaveUserOauthInfoKt;
import backend.BackendServer;
import kotlinx.coroutines.GlobalScope;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A signed-in user binds a new phone with the SMS code sent to it; the server stores it and the screen hands it back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BindingPhoneActivityTest {
    /**
     * MOBILE is the number the user signs in with, and NEW_MOBILE is the one the screen binds, so
     * a final phone equal to NEW_MOBILE shows the bind took effect.
     */
    private static final String MOBILE = "13900000031";
    private static final String NEW_MOBILE = "13900000032";
    private final OkHttpClient http = new OkHttpClient();
    private BackendServer server;
    private UserOauthInfo me;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // The SMS login below only works after a code has been sent, and server.sentCode reads
        // back the code the server issued for that number.
        http.newCall(new Request.Builder().url(server.baseUrl() + "message/sms/code")
                .post(new FormBody.Builder().add("mobile", MOBILE).build()).build()).execute().close();
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + "uaa/oauth/token")
                .post(new FormBody.Builder().add("username", MOBILE).add("password", server.sentCode(MOBILE))
                        .add("auth_type", "sms").add("grant_type", "password").build()).build()).execute()) {
            me = new Gson().fromJson(response.body().string(), UserOauthInfo.class);
            // Storing the token answer through the app's own path makes the screen's calls carry
            // this user's token, while me is kept for the direct server check at the end.
            SaveUserOauthInfoKt.handleOauthInfo(GlobalScope.INSTANCE, me, null);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bindsNewPhoneWithItsSmsCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Navigating through ARouter only records a start on the application, and the recorded
        // intent is then built into the activity, so the route mapping is exercised as well.
        ARouter.getInstance().build("/user/bindingPhone").navigation(app);
        Activity screen = Robolectric.buildActivity(BindingPhoneActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.phoneEt)).setText(NEW_MOBILE);
        screen.findViewById(R.id.codeBtn).performClick();
        // Clicks and network answers complete asynchronously under the paused looper, so waitFor
        // polls until the server holds a code for the new number before that code is typed.
        ActServer.waitFor("the code is sent", () -> server.sentCode(NEW_MOBILE) != null);
        ((EditText) screen.findViewById(R.id.codeEt)).setText(server.sentCode(NEW_MOBILE));
        screen.findViewById(R.id.submitBtn).performClick();

        ActServer.waitFor("the screen closes", screen::isFinishing);
        // The screen reports the bound number back to its caller with RESULT_OK and a
        // result_upd_phone extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(NEW_MOBILE, shadowOf(screen).getResultIntent().getStringExtra("result_upd_phone"));
        // The server is queried directly with the user's token, so this assertion shows the bind
        // was stored and not only echoed back by the screen.
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + "api/users/" + me.getUserId() + "/self")
                .header("Authorization", me.getAccessToken()).build()).execute()) {
            assertEquals(NEW_MOBILE, JsonParser.parseString(response.body().string()).getAsJsonObject().get("phone").getAsString());
        }
    }
}
