/*
 * Robolectric tests drive LoginActivity against a local backend that each test starts in setUp and
 * stops in tearDown. One test taps each platform login button on a device with no platform app and
 * checks that only toasts result. The other signs an account in over HTTP, blanks its phone, and
 * hands its token to OauthLoginAction. It then follows the started BindingPhoneActivity through
 * sending and entering an SMS code until both screens finish and the server holds the new phone.
 * In paused looper mode UI work runs only when ActServer.waitFor idles the main looper.
 */
package app.user.auth.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.user.R;
import com.dorvinix.user.view.loginReg.BindingPhoneActivity;
import com.dorvinix.user.view.loginReg.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The login screen's WeChat, QQ and Weibo sign-in through the ShareSDK stand-in, and the phone an account without one binds after it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThirdPartyLoginActivityTest {
    /**
     * A new server for each test, so accounts and sent codes from one test never reach the next.
     */
    private ActServer server;

    @Before
    public void setUp() throws Exception {
        // Constructing ActServer starts the backend and points ApiClient at its base URL, so every
        // activity built afterwards talks to it.
        server = new ActServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noPlatformAppIsInstalledSoNoButtonSignsIn() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.wxLoginTv).performClick();
        // The first toast is checked before the other two clicks because ShadowToast reports only
        // the latest toast; after the next two clicks the latest is the redirect message.
        assertEquals("未找到受支持的微信客户端，请检查是否安装微信", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.qqLoginTv).performClick();
        screen.findViewById(R.id.weiboLoginTv).performClick();
        assertEquals("正在跳转中，请稍等...", ShadowToast.getTextOfLatestToast());
        // No loading dialog, no stored login and an unfinished screen together show that none of
        // the three taps began a sign-in.
        assertNull(screen.loadingDialog);
        assertFalse(AppUtils.isLogin());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void accountWithoutPhoneBindsOneBeforeTheLoginCloses() throws Exception {
        // signIn goes through the SMS-code flow and returns the token JSON, which Gson maps onto
        // UserOauthInfo for its user id and access token.
        JsonObject token = server.signIn("13900000061");
        UserOauthInfo info = new Gson().fromJson(token, UserOauthInfo.class);
        // An account that came from a platform has no phone.
        new OkHttpClient().newCall(new Request.Builder().url(server.server.baseUrl() + "api/users/" + info.getUserId())
                .header("Authorization", info.getAccessToken())
                .post(RequestBody.create("{\"phone\":\"\"}", MediaType.get("application/json"))).build()).execute().close();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // What a platform's authorization leads to once the server has answered with the account's token.
        new OauthLoginAction(new OauthDialogAction(screen, info.getUserId(), "platform-token", "wechat")).invoke(info, null);
        // The bind screen is started for a result, so it is read from the started-for-result
        // queue; waitFor idles the looper until it appears.
        ActServer.waitFor("the bind screen is started", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(started.getBooleanExtra("is_login_binding", false));
        // A default of -1 makes a missing key fail the check instead of passing as 0.
        assertEquals(1, AppUtils.getSharedPreferences().getInt("SP_LOGIN_MODE", -1));

        // Building from the started intent gives the bind screen the same extras the login screen
        // sent, including is_login_binding.
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, started).setup().get();
        ((TextView) bind.findViewById(R.id.phoneEt)).setText("13900000062");
        bind.findViewById(R.id.codeBtn).performClick();
        // The code is read back from the server's record of sent codes, since no SMS leaves the
        // test.
        ActServer.waitFor("the code is sent", () -> server.server.sentCode("13900000062") != null);
        ((TextView) bind.findViewById(R.id.codeEt)).setText(server.server.sentCode("13900000062"));
        bind.findViewById(R.id.submitBtn).performClick();

        // Submitting the code must finish both the bind screen and the login screen under it.
        ActServer.waitFor("bind and login screens close", () -> bind.isFinishing() && screen.isFinishing());
        assertEquals(info.getUserId(), AppUtils.getUserId());
        // The new phone is checked on the server, by reading the user's self resource with the
        // same access token.
        assertEquals("13900000062", server.get("users/" + info.getUserId() + "/self", info.getAccessToken()).get("phone").getAsString());
    }
}
