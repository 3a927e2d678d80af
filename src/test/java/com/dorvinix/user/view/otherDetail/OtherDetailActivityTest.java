/*
 * Drives OtherDetailActivity under Robolectric against a local BackendServer that each test starts
 * fresh. Each test signs two users in over HTTP with SMS codes and sets up server state through
 * the REST API. It then opens the screen through OtherDetailActivity.start on a bare activity and
 * polls the views until server data reaches them. The first test checks the header counts, the
 * follow tap and the relationship the server stores afterwards, plus the AppUtils route into the
 * same screen. The second test checks that a comment posted on an organiser's activity turns up on
 * the page's fourth tab.
 */
package com.dorvinix.user.view.otherDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.act.view.ActServer;
import com.dorvinix.user.R;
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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Another user's page shows that user's header from the server, its follow button follows them there, and its 评论 tab lists the reviews of their activities. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OtherDetailActivityTest {
    /**
     * Client the helpers use to talk to the server directly, apart from the app's own networking,
     * both to prepare state and to check it afterwards.
     */
    private final OkHttpClient http = new OkHttpClient();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // ApiClient has to point at this server before any activity is built, or the screen would
        // call another base URL.
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so the next test starts its own.
        server.stop();
    }

    /**
     * Builds and runs the request synchronously and parses the whole body as one JSON object;
     * try-with-resources closes the response, and a body that is not an object throws.
     */
    private JsonObject call(Request.Builder request) throws Exception {
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * SMS sign-in in two calls: asking for a code makes the server hold one for this mobile, and
     * sentCode reads it back as the password of the token request. The first response is closed
     * unread; the returned JSON carries userId and access_token.
     */
    private JsonObject signIn(String mobile) throws Exception {
        http.newCall(new Request.Builder().url(server.baseUrl() + "message/sms/code")
                .post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
        return call(new Request.Builder().url(server.baseUrl() + "uaa/oauth/token").post(new FormBody.Builder()
                .add("username", mobile).add("password", server.sentCode(mobile)).add("auth_type", "sms")
                .add("grant_type", "password").build()));
    }

    @Test
    public void showsTheUsersHeaderAndFollowsThem() throws Exception {
        JsonObject me = signIn("13800000031");
        JsonObject other = signIn("13800000032");
        String myId = me.get("userId").getAsString();
        String otherId = other.get("userId").getAsString();
        String otherToken = other.get("access_token").getAsString();
        // Gives the other user a nickname so their header can be recognised on screen; this API
        // takes the raw token with no Bearer prefix.
        call(new Request.Builder().url(server.baseUrl() + "api/users/" + otherId).header("Authorization", otherToken)
                .post(RequestBody.create("{\"nickname\":\"溪边人\"}", MediaType.get("application/json"))));
        // The other user follows me first, so their 关注 count reads 1 and my follow later makes the
        // relationship mutual.
        call(new Request.Builder().url(server.baseUrl() + "api/users/" + otherId + "/followers")
                .header("Authorization", otherToken).post(new FormBody.Builder().add("followedUserId", myId).build()));
        // Signs the app in as me; commit() writes synchronously, so the values are stored before
        // the screen is built.
        AppUtils.getSharedPreferences().edit().putString("login_online_userid", myId)
                .putString("login_online_token", me.get("access_token").getAsString()).commit();

        // start() only records the intent on this bare caller, and the next line builds the real
        // screen from that intent.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OtherDetailActivity.start(list, otherId);
        Activity screen = Robolectric.buildActivity(OtherDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView nickname = screen.findViewById(R.id.nickNameTv);
        // The main looper is paused, so waitFor keeps polling until the network result reaches the
        // nickname view.
        ActServer.waitFor("the user's header is shown", () -> "溪边人".contentEquals(nickname.getText()));
        // One 关注 because they follow me; 0 门徒 because nobody follows them yet.
        assertEquals("1 关注", ((TextView) screen.findViewById(R.id.followTv)).getText().toString());
        assertEquals("0 门徒", ((TextView) screen.findViewById(R.id.fansTv)).getText().toString());
        TextView button = screen.findViewById(R.id.followBtn);
        assertEquals("关注", button.getText().toString());

        // The tap goes to the group holding the button, not to followBtn itself.
        screen.findViewById(R.id.followGroup).performClick();
        ActServer.waitFor("the user is followed", () -> "互相关注".contentEquals(button.getText()));
        // My follow raises their follower count from 0 to 1.
        assertEquals("1 门徒", ((TextView) screen.findViewById(R.id.fansTv)).getText().toString());
        TextView sendMessage = screen.findViewById(R.id.sendMsgBtn);
        // Both isShown and a non-zero width are required, so a button that is visible but not yet
        // laid out does not pass.
        ActServer.waitFor("the 私信 button can be seen", () -> sendMessage.isShown() && sendMessage.getWidth() > 0);
        assertEquals("私信", sendMessage.getText().toString());
        // Cross-checks on the server with my token: the first content entry of their user page
        // must record the relationship as each.
        JsonObject page = call(new Request.Builder().url(server.baseUrl() + "api/users/" + otherId)
                .header("Authorization", me.get("access_token").getAsString()));
        assertEquals("each", page.getAsJsonArray("content").get(0).getAsJsonObject().get("focusRelationship").getAsString());

        // list rows open the same page through AppUtils.openUserHome (/user/detail/detail)
        AppUtils.openUserHome(list, otherId);
        // openUserHome records its intent on the same caller; that intent must target
        // OtherDetailActivity and carry the id under user_id.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OtherDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(otherId, next.getStringExtra("user_id"));
    }

    @Test
    public void theReviewsTabListsTheCommentsOnTheActivitiesTheUserOrganised() throws Exception {
        JsonObject organiser = signIn("13800000033");
        JsonObject visitor = signIn("13800000034");
        String organiserId = organiser.get("userId").getAsString();
        String visitorId = visitor.get("userId").getAsString();
        // The organiser creates an activity, and the visitor posts a comment that names it by its
        // returned activityId.
        String activityId = call(new Request.Builder().url(server.baseUrl() + "api/activities")
                .header("Authorization", organiser.get("access_token").getAsString())
                .post(new FormBody.Builder().add("title", "Lake walk").add("address", "Lakeside").build()))
                .get("activityId").getAsString();
        call(new Request.Builder().url(server.baseUrl() + "api/users/" + visitorId + "/comments")
                .header("Authorization", visitor.get("access_token").getAsString())
                .post(new FormBody.Builder().add("activityId", activityId).add("content", "A kind host").build()));

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OtherDetailActivity.start(list, organiserId);
        Activity screen = Robolectric.buildActivity(OtherDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((ViewPager2) screen.findViewById(R.id.userViewPager)).setCurrentItem(3, false);
        // Pager index 3 is the reviews tab. The search covers the whole window because the tab's
        // list is not reached by id from here.
        ActServer.waitFor("the review is listed", () -> shows(screen.getWindow().getDecorView(), "A kind host"));
    }

    /**
     * Depth-first search that stops at the first contentTv whose text equals the given text. Any
     * view with that id is cast to TextView. The loop checks instanceof before casting, so a leaf
     * view ends the walk at once.
     */
    private static boolean shows(View view, String text) {
        if (view.getId() == R.id.contentTv && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
