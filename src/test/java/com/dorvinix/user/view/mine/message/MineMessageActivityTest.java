/*
 * Covers the message-center screens against a BackendServer started for each test. applyToMyGroup
 * builds the shared state most tests use. Two users sign in by SMS, the first creates a group that
 * asks for approval, and the second applies to join it. Only then is the first user stored as the
 * app's session, so the screens load that user's notices. Tests build MineMessageActivity,
 * GroupNoticeActivity or DynamicNoticeActivity and force their lists through layout with row
 * before clicking rows. Results are checked on the server through classify or the group details,
 * or through the intents that were started.
 */
package com.dorvinix.user.view.mine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.baselibrary.scheme.SchemeActivity;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.titlebarlib.CustomTitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import app.api.error.ApiClient;
import app.base.ui.widget.ActionSheetDialog;
import app.user.login.action.SaveUserOauthInfoKt;
import backend.BackendServer;
import kotlinx.coroutines.GlobalScope;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The messages screen shows the notice categories with their unread counts; the group category
 * lists a join application and tapping it marks it read on the server and offers to agree to it;
 * tapping an activity notice opens that activity.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineMessageActivityTest {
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
     * Returns the body as text and closes the response, and both raw setup calls and JSON reads go
     * through it.
     */
    private String call(Request.Builder request) throws Exception {
        try (Response response = http.newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    private UserOauthInfo signIn(String mobile) throws Exception {
        call(new Request.Builder().url(server.baseUrl() + "message/sms/code")
                .post(new FormBody.Builder().add("mobile", mobile).build()));
        // The token answer is parsed into UserOauthInfo, the same model that handleOauthInfo
        // stores.
        return new Gson().fromJson(call(new Request.Builder().url(server.baseUrl() + "uaa/oauth/token")
                .post(new FormBody.Builder().add("username", mobile).add("password", server.sentCode(mobile))
                        .add("auth_type", "sms").add("grant_type", "password").build())), UserOauthInfo.class);
    }

    /**
     * Fetches me's per-category unread counts straight from the server.
     */
    private JsonObject classify(UserOauthInfo me) throws Exception {
        return JsonParser.parseString(call(new Request.Builder().header("Authorization", me.getAccessToken())
                .url(server.baseUrl() + "api/users/" + me.getUserId() + "/classify/news"))).getAsJsonObject();
    }

    /**
     * A RecyclerView has no children until it is measured and laid out. getChildAt counts attached
     * children, so position matches the adapter position only while the list is unscrolled.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /**
     * These are set by applyToMyGroup or by the sign-up test and read by later steps of the same
     * test.
     */
    private UserOauthInfo me;
    private UserOauthInfo applicant;
    private String group;

    /** The signed-in user owns a group that asks for approval, and another user applied to join it. */
    private void applyToMyGroup() throws Exception {
        me = signIn("13800000011");
        applicant = signIn("13800000012");
        // agreeFlag true makes joining need the owner's approval, so the applicant's join below
        // becomes an application notice for me.
        group = JsonParser.parseString(call(new Request.Builder().url(server.baseUrl() + "api/group")
                .header("Authorization", me.getAccessToken())
                .post(new FormBody.Builder().add("title", "Hikers").add("agreeFlag", "true").build()))).getAsJsonObject()
                .get("groupId").getAsString();
        call(new Request.Builder().url(server.baseUrl() + "api/group/" + group)
                .header("Authorization", applicant.getAccessToken())
                .post(new FormBody.Builder().add("groupNickname", "Walker").build()));
        // The session is stored after the setup calls and for me rather than the applicant, so the
        // screens show the owner's notices.
        SaveUserOauthInfoKt.handleOauthInfo(GlobalScope.INSTANCE, me, null);
    }

    @Test
    public void showsUnreadGroupNoticeAndMarksItRead() throws Exception {
        applyToMyGroup();

        MineMessageActivity screen = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        CustomTitleBar titleBar = screen.findViewById(R.id.titleBar);
        // The title carries the unread total, which is 1 for the single application.
        ActServer.waitFor("the unread count is shown", () -> "消息(1)".contentEquals(titleBar.getTitle()));
        RecyclerView categories = screen.findViewById(R.id.noticeRecyclerView);
        ActServer.waitFor("three categories", () -> categories.getAdapter().getItemCount() == 3);
        // The group category is the third of the three rows; its count is 1 and its preview shows
        // the applicant's group nickname, Walker.
        View groupRow = row(categories, 2);
        assertEquals("1", ((TextView) groupRow.findViewById(R.id.numTv)).getText().toString());
        assertEquals("Walker", ((TextView) groupRow.findViewById(R.id.contentTv)).getText().toString());

        groupRow.performClick();
        // Clicking the category starts GroupNoticeActivity, which is built here from the recorded
        // intent.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupNoticeActivity.class.getName(), opened.getComponent().getClassName());
        GroupNoticeActivity notices = Robolectric.buildActivity(GroupNoticeActivity.class, opened).setup().get();
        ActServer.waitFor("the application is listed", () -> notices.rvAdapter().getData().size() == 1);
        RecyclerView list = notices.findViewById(R.id.noticeRecyclerView);
        row(list, 0).performClick();
        // Tapping the application marks it read on the server, so groupNewsTotal drops to 0. The
        // row's watched flag then follows, and newsTotal also reaches 0 because this was the only
        // notice.
        ActServer.waitFor("the notice is read on the server",
                () -> classify(me).get("groupNewsTotal").getAsInt() == 0);
        ActServer.waitFor("the row shows it read", () -> notices.rvAdapter().getData().get(0).getWatched());
        assertTrue(classify(me).get("newsTotal").getAsInt() == 0);
    }

    @Test
    public void agreeingToAnApplicationMakesTheApplicantAMember() throws Exception {
        applyToMyGroup();
        GroupNoticeActivity notices = Robolectric.buildActivity(GroupNoticeActivity.class).setup().get();
        ActServer.waitFor("the application is listed", () -> notices.rvAdapter().getData().size() == 1);
        row(notices.findViewById(R.id.noticeRecyclerView), 0).performClick();
        // Idling lets the action sheet opened by the row click be shown before it is looked up by
        // its fragment tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first entry in the sheet's content layout is clicked as the agree option.
        ActionSheetDialog sheet = (ActionSheetDialog) notices.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog");
        ((ViewGroup) sheet.rootView.findViewById(R.id.lLayout_content)).getChildAt(0).performClick();
        ActServer.waitFor("the application is agreed", () -> "2".equals(notices.rvAdapter().getData().get(0).getCheckFlag()));
        JsonObject detail = JsonParser.parseString(call(new Request.Builder().header("Authorization", applicant.getAccessToken())
                .url(server.baseUrl() + "api/group/" + group))).getAsJsonObject();
        // Membership is read with the applicant's own token, from whose side groupMemberFlag is
        // reported.
        assertTrue(detail.get("groupMemberFlag").getAsBoolean());
    }

    @Test
    public void theOpenSheetClosesWhenTheScreenIsRecreated() throws Exception {
        applyToMyGroup();
        ActivityController<GroupNoticeActivity> screen = Robolectric.buildActivity(GroupNoticeActivity.class).setup();
        ActServer.waitFor("the application is listed", () -> screen.get().rvAdapter().getData().size() == 1);
        row(screen.get().findViewById(R.id.noticeRecyclerView), 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // sheet opened before must not come back in the new instance.
        screen.recreate(); // as on a rotation
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ActionSheetDialog"));
    }

    @Test
    public void tappingASignUpNoticeOpensTheActivity() throws Exception {
        me = signIn("13800000011");
        applicant = signIn("13800000012");
        // beginTime is now plus one day in milliseconds, 86,400,000, so the activity starts in the
        // future.
        String act = JsonParser.parseString(call(new Request.Builder().url(server.baseUrl() + "api/activities")
                .header("Authorization", me.getAccessToken()).post(new FormBody.Builder().add("title", "周末徒步")
                        .add("activityTypeId", "1").add("cityCode", "028").add("address", "成都").add("payType", "0")
                        .add("beginTime", String.valueOf(System.currentTimeMillis() + 86_400_000L)).build())))
                .getAsJsonObject().get("activityId").getAsString();
        // The applicant signs up with an empty form, and this sign-up creates the notice listed
        // for me.
        call(new Request.Builder().url(server.baseUrl() + "api/activities/" + act + "/users")
                .header("Authorization", applicant.getAccessToken()).post(new FormBody.Builder().build()));
        SaveUserOauthInfoKt.handleOauthInfo(GlobalScope.INSTANCE, me, null);

        DynamicNoticeActivity notices = Robolectric.buildActivity(DynamicNoticeActivity.class).setup().get();
        ActServer.waitFor("the sign-up is listed", () -> notices.rvAdapter().getData().size() == 1);
        row(notices.findViewById(R.id.noticeRecyclerView), 0).performClick();
        // The notice row starts a link intent, and SchemeActivity resolves it into a start of
        // ActDetailActivity with the activity's id under activity_id.
        Intent link = shadowOf(notices).getNextStartedActivity();
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        Intent opened = shadowOf(scheme).getNextStartedActivity();
        assertEquals(ActDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(act, opened.getStringExtra("activity_id"));
    }
}
