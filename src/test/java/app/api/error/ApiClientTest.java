/*
 * Sends a bind-phone request through ApiClient and request(...) to a local BackendServer and
 * checks which callback each kind of answer reaches. Each test starts its own server and points
 * ApiClient at it. Callbacks write into fields, and bindPhone idles the main looper until the job
 * ends, because callbacks and toasts arrive there. The cases are a signed-in success, a 401
 * answer, a request that needLogin refuses before sending, and a server with nothing listening.
 */
package app.api.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dorvinix.baselibrary.model.BindPhoneModel;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.service.BindPhoneApi;
import app.holder.AppHolder;
import backend.BackendServer;
import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A request built by ApiClient and run from an AccountRequest reaches the stand-in backend, and its answer reaches the callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    /**
     * The one account, used for the SMS sign-in and passed to bindPhone.
     */
    private static final String MOBILE = "13800000000";

    private BackendServer server;
    /**
     * JUnit makes a fresh instance for each test, so these callback results start as null and
     * false.
     */
    private Object body;
    private ApiException error;
    private boolean completed;

    @Before
    public void setUp() throws Exception {
        // Must be set before signIn writes preferences through the application.
        AppHolder.application = RuntimeEnvironment.getApplication();
        server = BackendServer.start();
        // Set again in every test because connectionFailureReachesOnError points the base URL
        // elsewhere.
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in with an SMS code straight against the server and stores the token where TokenInterceptor reads it. */
    private void signIn() throws Exception {
        // A separate OkHttpClient, so the sign-in runs outside ApiClient's interceptors.
        OkHttpClient http = new OkHttpClient();
        // Asks the server to issue a code; the response is only closed.
        post(http, "message/sms/code", new FormBody.Builder().add("mobile", MOBILE).build()).close();
        try (Response response = post(http, "uaa/oauth/token", new FormBody.Builder().add("username", MOBILE)
                .add("password", server.sentCode(MOBILE)).add("auth_type", "sms").add("grant_type", "password").build())) {
            String token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
            // commit writes synchronously, so the next request already finds the token.
            PreferenceManager.getDefaultSharedPreferences(AppHolder.application).edit().putString("login_online_token", token).commit();
        }
    }

    private Response post(OkHttpClient http, String path, FormBody form) throws Exception {
        return http.newCall(new Request.Builder().url(server.baseUrl() + path).post(form).build()).execute();
    }

    private void bindPhone() throws Exception {
        bindPhone(false);
        assertTrue(completed);
    }

    private void bindPhone(boolean needLogin) throws Exception {
        // Each Kotlin function type expects Unit back, hence every lambda returns Unit.INSTANCE.
        Job job = RequestLauncherKt.request(GlobalScope.INSTANCE, request -> {
            request.call = ApiClient.create(BindPhoneApi.class).bindPhone("86", MOBILE, "13900000000");
            request.needLogin = needLogin;
            request.onSuccess = (data, message) -> { body = data; return Unit.INSTANCE; };
            request.onError = e -> { error = e; return Unit.INSTANCE; };
            request.onComplete = () -> { completed = true; return Unit.INSTANCE; };
            return Unit.INSTANCE;
        });
        // Polls for up to ten seconds. Each pass idles the main looper so that posted callbacks
        // run, and the short sleep leaves time for the network threads.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!job.isCompleted() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs anything posted to the main looper as the job finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answerReachesOnSuccess() throws Exception {
        signIn();
        bindPhone();
        assertNull(error);
        assertTrue(((BindPhoneModel) body).relationNum.startsWith("170"));
    }

    @Test
    public void errorBodyReachesOnErrorWithTheHttpStatus() throws Exception {
        // There is no sign-in here, so the server refuses with 401, and its message is both passed
        // to onError and shown as a toast.
        bindPhone();
        assertNull(body);
        assertEquals(401, error.code);
        assertEquals("请先登录", error.message);
        assertEquals(error.message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void needLoginWhileLoggedOutSendsNothingAndEndsAsAFailure() throws Exception {
        // needLogin without a stored token ends the request with a 401 error and onComplete. The
        // request is never sent and no toast is shown.
        bindPhone(true);
        assertNull(body);
        assertEquals(401, error.code);
        assertTrue(completed);
        assertNull("no toast of its own", ShadowToast.getTextOfLatestToast());
        signIn();
        // Cleared so the assertNull below checks only the second request.
        error = null;
        bindPhone(true);
        assertNull(error);
        assertTrue(((BindPhoneModel) body).relationNum.startsWith("170"));
    }

    @Test
    public void connectionFailureReachesOnError() throws Exception {
        // Starting and then stopping a server leaves a base URL with nothing listening, so the
        // call cannot connect and onError gets code -1.
        BackendServer closed = BackendServer.start();
        closed.stop();
        ApiClient.setBaseUrl(closed.baseUrl());
        bindPhone();
        assertNull(body);
        assertNotNull(error);
        assertEquals(-1, error.code);
        assertEquals("网络连接失败，请检查你的网络设置", ShadowToast.getTextOfLatestToast());
    }
}
