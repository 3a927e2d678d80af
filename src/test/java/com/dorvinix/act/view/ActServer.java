package com.dorvinix.act.view;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.google.gson.JsonParser;

import java.util.concurrent.Callable;

import app.api.error.ApiClient;
import app.util.AppUtils;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in with a signed-in organizer who creates activities on it; the app points at it. */
public final class ActServer {
    private final OkHttpClient http = new OkHttpClient();
    public final BackendServer server;
    private final String token;

    public ActServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        token = signIn("13800000001").get("access_token").getAsString();
    }

    /** Creates a free activity of the type in Chengdu (028) and gives back its id. */
    public String createActivity(String title, String typeId) throws Exception {
        return createActivity(title, typeId, "0");
    }

    /** Creates an activity of the type and pay way (its value) in Chengdu (028) and gives back its id. */
    public String createActivity(String title, String typeId, String payType) throws Exception {
        return create(new FormBody.Builder().add("title", title).add("activityTypeId", typeId).add("cityCode", "028")
                .add("address", "成都").add("payType", payType).add("beginTime", String.valueOf(System.currentTimeMillis() + 86_400_000L)));
    }

    /** Creates a free activity of type 1 in Chengdu at the place and gives back its id. */
    public String createActivityAt(String title, double latitude, double longitude) throws Exception {
        return create(new FormBody.Builder().add("title", title).add("activityTypeId", "1").add("cityCode", "028").add("address", "成都")
                .add("latitude", String.valueOf(latitude)).add("longitude", String.valueOf(longitude)));
    }

    private String create(FormBody.Builder form) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "api/activities").header("Authorization", token).post(form.build()).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("activityId").getAsString();
        }
    }

    /** Signs a user in by SMS code; gives the token response (userId, access_token). */
    public JsonObject signIn(String mobile) throws Exception {
        post("message/sms/code", new FormBody.Builder().add("mobile", mobile).build()).close();
        try (Response response = post("uaa/oauth/token", new FormBody.Builder().add("username", mobile)
                .add("password", server.sentCode(mobile)).add("auth_type", "sms").add("grant_type", "password").build())) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Signs a user in and keeps them as the app's signed-in user; gives the token response. */
    public JsonObject signInApp(String mobile) throws Exception {
        JsonObject user = signIn(mobile);
        AppUtils.getSharedPreferences().edit().putString("login_online_userid", user.get("userId").getAsString())
                .putString("login_online_token", user.get("access_token").getAsString()).commit();
        return user;
    }

    /** What the server answers the user's GET of the api path. */
    public JsonObject get(String path, String token) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "api/" + path).header("Authorization", token).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The view under root that shows the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Response post(String path, FormBody form) throws Exception {
        return http.newCall(new Request.Builder().url(server.baseUrl() + path).post(form).build()).execute();
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 800 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(what, condition.call());
    }
}
