/*
 * A Robolectric test opens ActApplyPersonListActivity through its ARouter path against a
 * BackendServer started for the test. The call, post and signIn helpers send HTTP requests with a
 * Bearer token when one is given and read the SMS code back from the server. An organizer creates
 * an activity, a visitor signs up for two people, and the organizer is stored as the app's user.
 * The page must then list the visitor's row with the applicant count, and the row's follow button
 * must change the row and the server's followers list.
 */
package com.dorvinix.act.view.detail;

import static com.dorvinix.act.view.ActServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.act.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;


import app.api.error.ApiClient;
import app.util.AppUtils;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The applicants page lists who signed up for an activity and follows them from their rows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActApplyPersonListActivityTest {
    /**
     * One client serves every helper request in the test.
     */
    private final OkHttpClient http = new OkHttpClient();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // ApiClient points at this server before any activity is built, so the page's requests go
        // here.
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(Request.Builder request, String token) throws Exception {
        // No header is sent when the token is null, as for the code and token requests made before
        // sign-in.
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = http.newCall(request.build()).execute()) {
            // The response is closed after its body is read; every reply is parsed as a JSON
            // object.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject post(String path, FormBody form, String token) throws Exception {
        return call(new Request.Builder().url(server.baseUrl() + path).post(form), token);
    }

    private JsonObject signIn(String mobile) throws Exception {
        // The code request's reply is ignored; the code itself is taken from the server's sentCode
        // record.
        post("message/sms/code", new FormBody.Builder().add("mobile", mobile).build(), null);
        return post("uaa/oauth/token", new FormBody.Builder().add("username", mobile)
                .add("password", server.sentCode(mobile)).add("auth_type", "sms").add("grant_type", "password").build(), null);
    }


    @Test
    public void listsTheSignedUpUserAndFollowsThemFromTheRow() throws Exception {
        JsonObject organizer = signIn("13800000001");
        String organizerToken = organizer.get("access_token").getAsString();
        String organizerId = organizer.get("userId").getAsString();
        String id = post("api/activities", new FormBody.Builder().add("title", "Night run").add("address", "Riverside")
                .build(), organizerToken).get("activityId").getAsString();
        JsonObject visitor = signIn("13800000002");
        String visitorId = visitor.get("userId").getAsString();
        // The visitor signs up for two people, so the count label reads 2 while the list holds one
        // row.
        post("api/activities/" + id + "/users", new FormBody.Builder().add("userNumber", "2").build(),
                visitor.get("access_token").getAsString());
        // Storing the organizer as the app's login makes the page load, and the follow click run,
        // as the organizer.
        AppUtils.getSharedPreferences().edit().putString("login_online_token", organizerToken)
                .putString("login_online_userid", organizerId).commit();

        // As the detail header opens it when the applicant count is tapped.
        ARouter.getInstance().build("/act/applyList").withString("intent_act_id", id).withInt("act_status", 1)
                .withString("act_user_id", organizerId).navigation();
        // ARouter starts the activity from the application context, so the intent is taken from
        // the application's shadow and used to build the page with its extras.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActApplyPersonListActivity page = Robolectric.buildActivity(ActApplyPersonListActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.signUpList);
        waitFor("applicants listed", () -> page.getSignUpAdapter2().getDataList().size() == 1);
        assertEquals(visitorId, page.getSignUpAdapter2().getDataList().get(0).getUserId());
        // Rows are bound only after measure and layout; until then findViewById on the list finds
        // no row views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        waitFor("row shown", () -> list.findViewById(R.id.followerButton) != null);
        assertEquals("已报名:2人", ((TextView) list.findViewById(R.id.applyNumTv)).getText().toString());

        list.findViewById(R.id.followerButton).performClick();
        // The follow result is read from the adapter's row model, which the click updates.
        waitFor("followed", () -> "follow".equals(page.getSignUpAdapter2().getDataList().get(0).getFollowType()));
        // The organizer's followers path is read from the server, and the JSON text must contain
        // the visitor's id; the whole JSON is the failure message.
        JsonObject followers = call(new Request.Builder().url(server.baseUrl() + "api/users/" + organizerId + "/followers"), organizerToken);
        assertTrue(followers.toString(), followers.toString().contains(visitorId));
    }
}
