package com.dorvinix.act.view.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorvinix.act.R;
import com.dorvinix.titlebarlib.CustomTitleBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.Callable;

import app.api.error.ApiClient;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The detail screen loads an activity from the server and shows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActDetailActivityTest {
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

    private JsonObject post(String path, FormBody form, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(form);
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** An organizer signs in by SMS code and publishes an activity; returns its id. */
    private String publish(String title) throws Exception {
        String mobile = "13800000001";
        post("message/sms/code", new FormBody.Builder().add("mobile", mobile).build(), null);
        String token = post("uaa/oauth/token", new FormBody.Builder().add("username", mobile)
                .add("password", server.sentCode(mobile)).add("auth_type", "sms").add("grant_type", "password").build(), null)
                .get("access_token").getAsString();
        return post("api/activities", new FormBody.Builder().add("title", title).add("address", "Riverside")
                .build(), token).get("activityId").getAsString();
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(what, condition.call());
    }

    /** Opens the detail the way the app's callers do, through ActDetailActivity.start. */
    private ActDetailActivity open(String activityId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActDetailActivity.start(host, activityId);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ActDetailActivity.class, started).setup().get();
    }

    @Test
    public void startedDetailShowsTheActivityFromTheServer() throws Exception {
        String id = publish("River walk");
        ActDetailActivity detail = open(id);
        CustomTitleBar titleBar = detail.findViewById(R.id.actDetailTitleBar);
        waitFor("title shown", () -> "River walk".contentEquals(String.valueOf(titleBar.getTitle())));
        assertEquals(id, detail.getViewModel().getActDetail().getValue().getActivityId());
    }
}
