/*
 * Checks the fans list screen against a BackendServer started for each test. Two users sign in by
 * SMS over raw HTTP, and the second follows the first through the followers endpoint. The first
 * user's id and token are then written into the shared preferences the app reads for its session.
 * The screen loads the single fan, and the test lays out its list to reach the row's follow
 * button. It clicks that button and waits for both the label and the row model to show mutual
 * following.
 */
package com.dorvinix.user.view.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.user.model.UserFollowFansModel;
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

/** The signed-in user's fans list shows who follows them, and its button follows a fan back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineFansActivityTest {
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
     * Reads the whole body as one JSON object and closes the response before returning.
     */
    private JsonObject call(Request.Builder request) throws Exception {
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Signs in by SMS code and gives back the token answer (userId, access_token). */
    private JsonObject signIn(String mobile) throws Exception {
        // The token request below uses the code just sent as its password, with auth_type sms.
        http.newCall(new Request.Builder().url(server.baseUrl() + "message/sms/code")
                .post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
        return call(new Request.Builder().url(server.baseUrl() + "uaa/oauth/token").post(new FormBody.Builder()
                .add("username", mobile).add("password", server.sentCode(mobile)).add("auth_type", "sms")
                .add("grant_type", "password").build()));
    }

    @Test
    public void listsFansAndFollowsOneBack() throws Exception {
        JsonObject me = signIn("13800000002");
        JsonObject fan = signIn("13800000003");
        String myId = me.get("userId").getAsString();
        String fanId = fan.get("userId").getAsString();
        // The fan follows me, so me has exactly one fan when the screen loads.
        call(new Request.Builder().url(server.baseUrl() + "api/users/" + fanId + "/followers")
                .header("Authorization", fan.get("access_token").getAsString())
                .post(new FormBody.Builder().add("followedUserId", myId).build()));
        // commit writes synchronously, so the session is in place before the activity is built.
        AppUtils.getSharedPreferences().edit().putString("login_online_userid", myId)
                .putString("login_online_token", me.get("access_token").getAsString()).commit();

        MineFansActivity screen = Robolectric.buildActivity(MineFansActivity.class).setup().get();
        ActServer.waitFor("the fan is listed", () -> screen.getMAdapter().getData().size() == 1);
        assertEquals(fanId, screen.getMAdapter().getData().get(0).getUserId());

        // A RecyclerView creates no child views until it is laid out, so measuring it and laying
        // it out at 1080x1920 makes row 0 reachable through getChildAt.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView button = list.getChildAt(0).findViewById(R.id.followTv);
        assertEquals("关注", button.getText().toString());
        // The click goes to followGroup, while the label is read from followTv.
        list.getChildAt(0).findViewById(R.id.followGroup).performClick();
        // contentEquals compares against the CharSequence without converting it, and the label
        // changes only once the follow call has answered.
        ActServer.waitFor("the fan is followed back", () -> "互相关注".contentEquals(button.getText()));
        UserFollowFansModel row = screen.getMAdapter().getData().get(0);
        // The row model changes as well as the label, to the each flag.
        assertEquals("each", row.getFollowFlag());
    }
}
