/*
 * Checks the whole review path against a live backend, with the app acting as a visitor who joined
 * an activity that has since ended. The test uses plain HTTP calls to set up the organizer, the
 * activity, the visitor's sign-up and the end time. It then seeds comment tags into the local
 * database and opens the detail screen through its own start method. From there it follows the
 * review button into the write screen, fills ratings, tags and text, and submits. Finally it reads
 * the comment back from the server to check what was stored.
 */
package com.dorvinix.act.view.detail;

import static com.dorvinix.act.view.ActServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.CommentTagModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;
import java.util.concurrent.Executors;

import app.api.error.ApiClient;
import app.util.AppUtils;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A visitor who attended an activity that has ended reviews it from its detail. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActWriteCommentActivityTest {
    /**
     * One shared client serves every direct HTTP call the test makes; the app's own requests go
     * through ApiClient instead.
     */
    private final OkHttpClient http = new OkHttpClient();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a backend started here and stopped in tearDown, so data from one test
        // never reaches another.
        server = BackendServer.start();
        // Points the app's API client at this backend so the screens under test talk to the same
        // server the test seeds.
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends one request and returns its body parsed as a JSON object, so it only fits endpoints
     * that answer with an object.
     */
    private JsonObject call(String path, FormBody form, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        // With a form the request becomes a POST; with null it stays OkHttp's default GET, which
        // is how the comment list is read.
        if (form != null) request.post(form);
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = http.newCall(request.build()).execute()) {
            // try-with-resources closes the response once the body string has been read.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Signs in by SMS: it asks for a code, then trades the code the backend recorded for that
     * number at the token endpoint. It returns the whole token reply, which carries both
     * access_token and userId.
     */
    private JsonObject signIn(String mobile) throws Exception {
        call("message/sms/code", new FormBody.Builder().add("mobile", mobile).build(), null);
        // The code goes in as the password of a password grant, with auth_type marking it as an
        // SMS login.
        return call("uaa/oauth/token", new FormBody.Builder().add("username", mobile).add("password", server.sentCode(mobile))
                .add("auth_type", "sms").add("grant_type", "password").build(), null);
    }


    @Test
    public void reviewWithRatingsTagsAndTextIsPostedAndReturned() throws Exception {
        String organizer = signIn("13800000001").get("access_token").getAsString();
        String id = call("api/activities", new FormBody.Builder().add("title", "Hill walk").add("address", "Park").build(), organizer)
                .get("activityId").getAsString();
        JsonObject visitor = signIn("13800000005");
        String token = visitor.get("access_token").getAsString();
        // An empty POST to the activity's users path signs the visitor up, so the visitor counts
        // as a participant.
        call("api/activities/" + id + "/users", new FormBody.Builder().build(), token);
        long now = System.currentTimeMillis(); // the activity then ends
        // The organizer moves the activity two hours into the past: it begins at now minus 7200000
        // ms and ends at now minus 3600000 ms. This is what lets the detail screen offer a review.
        // The response is closed unread.
        http.newCall(new Request.Builder().url(server.baseUrl() + "api/activities/" + id).header("Authorization", "Bearer " + organizer)
                .put(new FormBody.Builder().add("title", "Hill walk").add("beginTime", String.valueOf(now - 7200000))
                        .add("endTime", String.valueOf(now - 3600000)).build()).build()).execute().close();
        // commit() writes the visitor's token and id at once, before any screen reads them, so the
        // app acts as the visitor.
        AppUtils.getSharedPreferences().edit().putString("login_online_token", token)
                .putString("login_online_userid", visitor.get("userId").getAsString()).commit();
        // Seeds one activity tag (type FOR_ACT) and one organizer tag (FOR_USER) on a worker
        // thread, since Room refuses main-thread queries by default. get() blocks until the insert
        // is done.
        Executors.newSingleThreadExecutor().submit(() -> DatabaseFactory.getInstance().commentTagDao().insert(Arrays.asList(
                new CommentTagModel(0, "2", "有趣", "false", 5, "FOR_ACT"), new CommentTagModel(0, "4", "热情", "false", 5, "FOR_USER")))).get();

        // A bare host activity exists only so that ActDetailActivity.start can be called and the
        // intent it builds captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActDetailActivity.start(host, id);
        // Builds the detail screen from the exact intent start produced, so its extras match real
        // use.
        ActDetailActivity detail = Robolectric.buildActivity(ActDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls until the option button shows the review label, which needs the activity to have
        // loaded as ended.
        waitFor("review offered", () -> "评价活动".contentEquals(((TextView) detail.findViewById(R.id.optionButtonText)).getText()));
        detail.findViewById(R.id.optionButton).performClick();
        // The write screen is started for a result, so its intent is taken from the for-result
        // queue, not the plain one.
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        ActWriteCommentActivity write = Robolectric.buildActivity(ActWriteCommentActivity.class, started).setup().get();

        ViewGroup actTags = write.findViewById(R.id.actCommentTag);
        ViewGroup organizerTags = write.findViewById(R.id.organizerCommentTag);
        // Each container should hold one tag, matching the one FOR_ACT row and the one FOR_USER
        // row seeded above.
        waitFor("tags shown", () -> actTags.getChildCount() == 1 && organizerTags.getChildCount() == 1);
        // Clicks toggle the tag: three clicks leave it checked, so its id "2" is expected in
        // activityTagIds.
        actTags.getChildAt(0).performClick(); // checked, unchecked, checked again
        actTags.getChildAt(0).performClick();
        actTags.getChildAt(0).performClick();
        organizerTags.getChildAt(0).performClick();
        ((RatingBar) write.findViewById(R.id.actScoreView).findViewById(R.id.scoreRatingBar)).setRating(4);
        ((RatingBar) write.findViewById(R.id.organizerScoreView).findViewById(R.id.scoreRatingBar)).setRating(5);
        ((EditText) write.findViewById(R.id.actCommentContent)).setText("Lovely views");
        write.findViewById(R.id.actSubmitComment).performClick();

        // Submitting posts the comment and finishes the screen; waiting for isFinishing keeps the
        // asserts after the upload.
        waitFor("screen closed", write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // The result intent must carry the posted comment under result_act_msg for the detail
        // screen to use.
        assertNotNull(shadowOf(write).getResultIntent().getSerializableExtra("result_act_msg"));
        // Reads the comments without a token; the comments sit under page.content.
        JsonArray listed = call("api/activities/" + id + "/comments", null, null).getAsJsonObject("page").getAsJsonArray("content");
        assertEquals(1, listed.size());
        JsonObject comment = listed.get(0).getAsJsonObject();
        assertEquals("Lovely views", comment.get("content").getAsString());
        // The server holds twice the bar's rating: 4 stars are stored as 8 here, and 5 are stored
        // as 10 on the next line.
        assertEquals(8, comment.get("activityStar").getAsInt());
        assertEquals(10, comment.get("organizerStar").getAsInt());
        // Only tags left checked are sent; both tags were checked once the clicks above were done.
        assertEquals("[\"2\"]", comment.getAsJsonArray("activityTagIds").toString());
        assertEquals("[\"4\"]", comment.getAsJsonArray("organizerTagIds").toString());
        // The review screen's anonymous option was never touched, so the comment carries the
        // anonymous nickname.
        assertEquals("anonymous by default", "匿名用户", comment.getAsJsonObject("user").get("nickname").getAsString());
    }
}
