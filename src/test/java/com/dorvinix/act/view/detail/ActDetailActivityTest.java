/*
 * Robolectric tests that drive ActDetailActivity against a BackendServer started before each test
 * and stopped after it, with the app's API client pointed at that server. Helpers sign users in by
 * SMS code, post form requests over OkHttp, and store a token in shared preferences so the app
 * treats that user as signed in. Each test opens the detail through ActDetailActivity.start,
 * clicks its views, and polls with waitFor until the screen changes. It then asks the server
 * directly to confirm that the change reached it. Under paused looper mode, main-thread work
 * queues until the test idles the looper, so several steps idle it on purpose before asserting.
 */
package com.dorvinix.act.view.detail;

import static com.dorvinix.act.view.ActServer.waitFor;
import static com.netease.nim.uikit.doorView.message.BaseMsgActivityTest.lastMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.act.view.group.GroupServer;
import com.dorvinix.act.view.group.GroupShareSelectActivity;
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.view.cstmview.player.TxPlayerView;
import com.dorvinix.titlebarlib.CustomTitleBar;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.user.view.loginReg.BindingPhoneActivity;
import com.dorvinix.user.view.loginReg.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.doorView.attachment.ActShareAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import app.api.error.ApiClient;
import app.constant.permission.PlatformType;
import app.base.ui.widget.ShareDialog;
import app.base.ui.widget.BDConfirmDialog;
import app.util.AppUtils;
import backend.BackendServer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The detail screen loads an activity from the server and shows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActDetailActivityTest {
    /**
     * The test's own HTTP client, separate from whatever the app uses, for arranging data on the
     * server and checking what the server recorded.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Assigned in setUp, so it is set before any test body or helper runs.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Started before each test, so activities, users and records created in one test are kept
        // apart from the next one's.
        server = BackendServer.start();
        // Must run before any detail is opened, because the activity starts loading as soon as it
        // is set up.
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        // Stopped after each test, including failed ones, because JUnit runs @After either way.
        server.stop();
    }

    /**
     * The path is appended directly to baseUrl, so callers pass it without a leading slash. A null
     * token sends no Authorization header, which the sign-in calls rely on. The body is parsed as
     * a JSON object, so a non-object reply throws and fails the test. try-with-resources closes
     * the response.
     */
    private JsonObject post(String path, FormBody form, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(form);
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Signs in by SMS code; returns the token response. */
    private JsonObject signIn(String mobile) throws Exception {
        // Asks for a code first. The server keeps it, so sentCode can hand it back for the token
        // request.
        post("message/sms/code", new FormBody.Builder().add("mobile", mobile).build(), null);
        // Exchanges the code in a password grant with auth_type sms. The reply carries
        // access_token and userId, which callers read.
        return post("uaa/oauth/token", new FormBody.Builder().add("username", mobile)
                .add("password", server.sentCode(mobile)).add("auth_type", "sms").add("grant_type", "password").build(), null);
    }

    /** An organizer publishes an activity; returns its id. */
    private String publish(String title) throws Exception {
        // The organizer's token is used only for this request and is not written to preferences,
        // so the app's signed-in user is unchanged.
        String token = signIn("13800000001").get("access_token").getAsString();
        return post("api/activities", new FormBody.Builder().add("title", title).add("address", "Riverside")
                .build(), token).get("activityId").getAsString();
    }


    /** Opens the detail the way the app's callers do, through ActDetailActivity.start. */
    private ActDetailActivity open(String activityId) {
        // A plain host activity is needed because start launches through it. The shadow records
        // the intent instead of launching anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActDetailActivity.start(host, activityId);
        // getNextStartedActivity takes the intent off the shadow's queue, so later checks do not
        // see it again.
        Intent started = shadowOf(host).getNextStartedActivity();
        // setup runs create, start and resume, which is where the detail begins loading its
        // activity.
        return Robolectric.buildActivity(ActDetailActivity.class, started).setup().get();
    }

    /** Signs a visitor in as the app keeps it; returns the token. */
    private String signInApp(String mobile) throws Exception {
        // Uses the same SMS sign-in as the organizer helpers, but also keeps the result for the
        // app.
        JsonObject user = signIn(mobile);
        String token = user.get("access_token").getAsString();
        // Writes the token and user id under the keys the app reads. commit is synchronous, so a
        // detail opened right after already sees the user. It must be called before open for the
        // screen to know who is viewing.
        AppUtils.getSharedPreferences().edit().putString("login_online_token", token)
                .putString("login_online_userid", user.get("userId").getAsString()).commit();
        return token;
    }

    /**
     * The confirm dialog is attached as a child view of the decor view rather than as a separate
     * window. The scan runs from the last child back, so the most recently added dialog wins.
     * Returns null when no such dialog is present.
     */
    private static BDConfirmDialog<?> shownDialog(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
            if (decorView.getChildAt(i) instanceof BDConfirmDialog) return (BDConfirmDialog<?>) decorView.getChildAt(i);
        }
        return null;
    }

    /** What the server tells the given user about the activity. */
    private JsonObject detailFor(String token, String activityId) throws Exception {
        // A GET carrying the user's token, because flags such as alreadyLikeFlag and
        // alreadyAttentFlag describe the given user, not the activity.
        Request request = new Request.Builder().url(server.baseUrl() + "api/activities/" + activityId)
                .header("Authorization", "Bearer " + token).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Throws if the id is missing or is not a TextView, which fails the test at that point.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void likeAndCollectFromTheDetailReachTheServerAndTurnBack() throws Exception {
        // An organizer publishes, then a separate visitor views the activity in the app, so the
        // like and collect come from someone other than the owner.
        String id = publish("Night run");
        String token = signInApp("13800000002");
        ActDetailActivity detail = open(id);
        // A freshly published activity starts with zero likes, so the count reads 0 once the
        // detail is in the view model.
        waitFor("detail loaded", () -> detail.getViewModel().getActDetail().getValue() != null);
        assertEquals("0", text(detail, R.id.actDetailLikeNum));

        // The count turns to 1 only after the screen has handled the like, so this wait covers the
        // server round trip as well as the redraw.
        detail.findViewById(R.id.actDetailLike).performClick();
        waitFor("liked", () -> "1".equals(text(detail, R.id.actDetailLikeNum)));
        detail.findViewById(R.id.actDetailCollect).performClick();
        waitFor("collected", () -> "1".equals(text(detail, R.id.actDetailCollectNum)));
        // Checked with the visitor's token, because the already-liked and already-collected flags
        // are per user.
        JsonObject seen = detailFor(token, id);
        assertTrue(seen.get("alreadyLikeFlag").getAsBoolean());
        assertTrue(seen.get("alreadyCollectionFlag").getAsBoolean());
        assertEquals(1, seen.get("likeNumber").getAsInt());

        // A second click on each button reverses the first, taking the counts from 1 back to 0.
        detail.findViewById(R.id.actDetailLike).performClick();
        waitFor("unliked", () -> "0".equals(text(detail, R.id.actDetailLikeNum)));
        detail.findViewById(R.id.actDetailCollect).performClick();
        waitFor("uncollected", () -> "0".equals(text(detail, R.id.actDetailCollectNum)));
        seen = detailFor(token, id);
        assertFalse(seen.get("alreadyLikeFlag").getAsBoolean());
        assertFalse(seen.get("alreadyCollectionFlag").getAsBoolean());
    }

    @Test
    public void startedDetailShowsTheActivityFromTheServer() throws Exception {
        String id = publish("River walk");
        ActDetailActivity detail = open(id);
        CustomTitleBar titleBar = detail.findViewById(R.id.actDetailTitleBar);
        // getTitle may return any CharSequence, so contentEquals compares by characters.
        // String.valueOf turns a null title into the text null, which never matches, so the wait
        // keeps polling.
        waitFor("title shown", () -> "River walk".contentEquals(String.valueOf(titleBar.getTitle())));
        assertEquals(id, detail.getViewModel().getActDetail().getValue().getActivityId());
        // The loading view stays hidden after a successful load.
        assertEquals(View.GONE, detail.findViewById(R.id.actDetailLoading).getVisibility());
        // The description tab's list may not be inflated yet, hence the null check. rows lays the
        // list out so its rows exist to count.
        waitFor("description shown", () -> detail.findViewById(R.id.contentRecyclerView) != null
                && rows(detail.findViewById(R.id.contentRecyclerView), R.id.actListTitle).size() == 1);
        // With no pictures, the spinner is either absent from the list or not visible.
        View spinner = detail.findViewById(R.id.contentRecyclerView).findViewById(R.id.loadingView);
        assertTrue("no pictures, no spinner", spinner == null || spinner.getVisibility() != View.VISIBLE);
    }

    @Test
    public void missingActivityShowsTheErrorWithRetry() throws Exception {
        // An id the server does not know, so the load fails and the error text is expected to
        // include the id.
        ActDetailActivity detail = open("no-such-activity");
        View cover = detail.findViewById(R.id.emptyContainer); // the tabs' lists have views with the same ids
        waitFor("error shown", () -> ((TextView) cover.findViewById(R.id.emptyTextView)).getText().toString().contains("no-such-activity"));
        // Retry is offered on a failed load.
        assertEquals(View.VISIBLE, cover.findViewById(R.id.emptyRetry).getVisibility());
        cover.findViewById(R.id.emptyRetry).performClick();
        // The loading view shows as soon as retry is clicked, before the looper runs. The id is
        // still unknown, so the same error and retry come back.
        assertEquals(View.VISIBLE, cover.findViewById(R.id.loadingView).getVisibility());
        waitFor("error shown again", () -> cover.findViewById(R.id.emptyRetry).getVisibility() == View.VISIBLE);
    }

    /** Another user has signed up for two; the header counts people, and 分享活动 opens the share dialog. */
    @Test
    public void visitorSignsUpAndCancelsFromTheDetail() throws Exception {
        // The activity allows twelve members, which sets the denominator in the header count.
        String id = post("api/activities", new FormBody.Builder().add("title", "Lake swim").add("address", "Riverside")
                .add("maxMembersNum", "12").build(), signIn("13800000001").get("access_token").getAsString())
                .get("activityId").getAsString();
        // A different user signs up for two people, so the header starts at 2/12 before the app's
        // visitor acts.
        post("api/activities/" + id + "/users", new FormBody.Builder().add("userNumber", "2").build(),
                signIn("13800000004").get("access_token").getAsString());
        String token = signInApp("13800000003");
        ActDetailActivity detail = open(id);
        // A visitor who has not signed up is offered 立即报名.
        waitFor("sign-up offered", () -> "立即报名".equals(text(detail, R.id.optionButtonText)));

        detail.findViewById(R.id.optionButton).performClick();
        // After signing up, the button turns into 取消报名.
        waitFor("signed up", () -> "取消报名".equals(text(detail, R.id.optionButtonText)));
        assertTrue(detailFor(token, id).get("alreadyAttentFlag").getAsBoolean());
        // Worked example: two people from the earlier sign-up plus this visitor's one gives 3,
        // shown as 3/12.
        waitFor("header counts three", () -> "3/12(报名人数)".equals(text(detail, R.id.actIntroApplyNum)));
        assertNull("正在报名中... closed", ActDetailActivity.getLoadingDialog(detail));
        // The success dialog is found by scanning the decor view, and its title confirms the
        // sign-up.
        assertEquals("报名成功", ((TextView) shownDialog(detail).findViewById(R.id.alertTitle)).getText().toString());
        shownDialog(detail).findViewById(R.id.rightBtn).performClick();
        ViewGroup decorView = (ViewGroup) detail.getWindow().getDecorView();
        // The share dialog is added as the decor view's last child, so only that child is checked.
        waitFor("share dialog shown", () -> decorView.getChildAt(decorView.getChildCount() - 1) instanceof ShareDialog);

        detail.findViewById(R.id.optionButton).performClick();
        // Cancelling asks for confirmation first; the right button confirms it.
        shownDialog(detail).findViewById(R.id.rightBtn).performClick();
        waitFor("sign-up cancelled", () -> "立即报名".equals(text(detail, R.id.optionButtonText)));
        assertFalse(detailFor(token, id).get("alreadyAttentFlag").getAsBoolean());
        // Cancelling removes the visitor's one person, taking 3/12 back to 2/12.
        waitFor("header counts two", () -> "2/12(报名人数)".equals(text(detail, R.id.actIntroApplyNum)));
    }

    /** Signs the app's user up from the detail; 报名成功's 分享活动 opens the share dialog, given back. */
    private static ShareDialog signUpAndOpenShare(ActDetailActivity detail) throws Exception {
        // Expects a visitor who has not signed up yet, otherwise the wait times out.
        waitFor("sign-up offered", () -> "立即报名".equals(text(detail, R.id.optionButtonText)));
        detail.findViewById(R.id.optionButton).performClick();
        // Waits for any confirm dialog rather than its title, since only the success dialog
        // follows this click.
        waitFor("signed up", () -> shownDialog(detail) != null);
        shownDialog(detail).findViewById(R.id.rightBtn).performClick();
        ViewGroup decorView = (ViewGroup) detail.getWindow().getDecorView();
        waitFor("share dialog shown", () -> decorView.getChildAt(decorView.getChildCount() - 1) instanceof ShareDialog);
        // The same last child the wait just checked, cast for the caller.
        return (ShareDialog) decorView.getChildAt(decorView.getChildCount() - 1);
    }

    /** A share through an installed WeChat completes, and the server records it. */
    @Test
    public void aCompletedShareIsRecordedWithTheServer() throws Exception {
        String id = post("api/activities", new FormBody.Builder().add("title", "Lake swim").add("address", "Riverside")
                .add("maxMembersNum", "12").build(), signIn("13800000001").get("access_token").getAsString())
                .get("activityId").getAsString();
        // Only the app's signed-in state is needed here; the token itself is not used.
        signInApp("13800000009");
        ShareDialog share = signUpAndOpenShare(open(id));
        // The share platform is looked up by the name the app's platform enum gives for WeChat.
        Platform wechat = ShareSDK.getPlatform(PlatformType.WX.getPlatformName());
        // Marked as installed so that tapping WeChat goes ahead with the share. It is reset in
        // finally so a failed wait does not leave the flag set.
        wechat.setClientInstalled(true);
        try {
            share.findViewById(R.id.shareWechat).performClick();
            // server.records lists what the server stored for shares. A match needs both this
            // activity's id and the wechatF platform flag.
            waitFor("share recorded", () -> server.records("share").stream().anyMatch(record ->
                    id.equals(record.get("objId").getAsString()) && "wechatF".equals(record.get("shareFlatType").getAsString())));
        } finally {
            wechat.setClientInstalled(false);
        }
    }

    /** 分享活动's 门会: the groups picked get the activity's card in their chats, and the server lists the share. */
    @Test
    public void sharingToMyGroupsSendsTheCardToTheirChats() throws Exception {
        String id = post("api/activities", new FormBody.Builder().add("title", "Lake swim").add("address", "Riverside")
                .add("maxMembersNum", "12").build(), signIn("13800000001").get("access_token").getAsString())
                .get("activityId").getAsString();
        // The visitor owns a new group, which later becomes the only entry in the group picker.
        String token = signInApp("13800000008");
        String groupId = post("api/group", new FormBody.Builder().add("title", "Swimmers").add("introduction", "Every Saturday")
                .add("agreeFlag", "false").build(), token).get("groupId").getAsString();
        // Logs the chat client in as the app's user, so the card can be sent from that user's
        // account.
        NIMClient.getService(AuthService.class).login(new LoginInfo(AppUtils.getUserId(), "token"));
        ActDetailActivity detail = open(id);
        // 门会 in the share dialog opens the group picker for a result.
        signUpAndOpenShare(detail).findViewById(R.id.shareTeam).performClick();

        // The picker is started for a result, so its intent is read from the for-result queue.
        Intent pickIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(GroupShareSelectActivity.class.getName(), pickIntent.getComponent().getClassName());
        GroupShareSelectActivity pick = Robolectric.buildActivity(GroupShareSelectActivity.class, pickIntent).setup().get();
        // Exactly one group, the one created above, is expected in the list.
        waitFor("my groups listed", () -> GroupShareSelectActivity.getAdapterOf(pick).getItems().size() == 1);
        // The picker's list must be laid out before findViewHolderForAdapterPosition can return
        // the first row to click.
        GroupServer.layout(pick);
        ((RecyclerView) pick.findViewById(R.id.teamSelectRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirming the selection sets the picker's result.
        pick.findViewById(R.id.selectTeams).performClick();
        // The result is handed back by hand, because Robolectric does not route results between
        // activities that were built separately.
        shadowOf(detail).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        // The team session id is "group" followed by the group id. The last message there must
        // carry the activity's share card.
        ActShareAttachment card = (ActShareAttachment) lastMessage(AppUtils.getUserId(), "group" + groupId, SessionTypeEnum.Team).getAttachment();
        assertEquals(id, card.getId());
        assertEquals("Lake swim", card.getTitle());
        // Polls the group's news until it mentions the activity, which shows the server also
        // recorded the share.
        waitFor("share recorded", () -> {
            Request request = new Request.Builder().url(server.baseUrl() + "api/group/" + groupId + "/news").build();
            try (Response response = http.newCall(request).execute()) {
                return response.body().string().contains(id);
            }
        });
    }

    @Test
    public void organizerSeesTheCancelOfTheActivityInsteadOfSignUp() throws Exception {
        // The organizer's token is kept to query the activity after it has been cancelled.
        String token = signIn("13800000001").get("access_token").getAsString();
        String id = publish("Hill climb");
        // The app's user is the organizer, so the option button should offer 取消活动 instead of
        // sign-up.
        signInApp("13800000001");
        ActDetailActivity detail = open(id);
        waitFor("cancel offered", () -> "取消活动".equals(text(detail, R.id.optionButtonText)));
        waitFor("description shown", () -> detail.findViewById(R.id.contentRecyclerView) != null
                && rows(detail.findViewById(R.id.contentRecyclerView), R.id.actListTitle).size() == 1);
        ArrayList<View> follow = new ArrayList<>();
        detail.findViewById(R.id.contentRecyclerView).findViewsWithText(follow, "关注", View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches on contained text. Either nothing matches, or the first
        // match is not visible beside the organizer's own name.
        assertTrue("no 关注 beside their own name", follow.isEmpty() || !follow.get(0).isShown());
        detail.findViewById(R.id.optionButton).performClick();
        shownDialog(detail).findViewById(R.id.rightBtn).performClick();
        // The same confirm dialog is reused, so the wait checks its content for 活动已成功取消 and not
        // just its presence.
        waitFor("cancelled", () -> shownDialog(detail) != null
                && "活动已成功取消".equals(((TextView) shownDialog(detail).findViewById(R.id.alertContent)).getText().toString()));
        Request request = new Request.Builder().url(server.baseUrl() + "api/activities/" + id)
                .header("Authorization", "Bearer " + token).build();
        try (Response response = http.newCall(request).execute()) {
            // Once cancelled, the server answers 404 for the activity.
            assertEquals(404, response.code());
        }
    }

    /** The texts a list's rows show in the given view. */
    private static List<String> rows(RecyclerView list, int textId) {
        // measure(0, 0) passes unspecified specs, and the fixed 1080 by 1920 layout makes the list
        // create rows. Only rows that fit in that height are attached and read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        // Rows without the given text view, such as headers or picture rows, are skipped, so the
        // result lists only matching rows in order.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void commentTabFiltersByTagAndMessageTabListsTheMessages() throws Exception {
        // One visitor writes every comment and the message, so the lists have known contents.
        String id = publish("Harbour tour");
        JsonObject visitor = signIn("13800000004");
        String token = visitor.get("access_token").getAsString();
        String comments = "api/users/" + visitor.get("userId").getAsString() + "/comments";
        // Three comments: two carry tag 3, and one carries tag 2 with activityStar 6. The first
        // has two pictures and each of the others has one.
        post(comments, new FormBody.Builder().add("activityId", id).add("content", "Lovely views").add("activityTagIds", "3")
                .add("urls", "images/e.png").add("urls", "images/f.png").build(), token);
        post(comments, new FormBody.Builder().add("activityId", id).add("content", "Great fun").add("activityTagIds", "2")
                .add("activityStar", "6").add("urls", "images/c.png").build(), token);
        post(comments, new FormBody.Builder().add("activityId", id).add("content", "Too pricey").add("activityTagIds", "3")
                .add("urls", "images/d.png").build(), token);
        // A single message, expected as the only row of the message tab.
        post("api/activities/" + id + "/messages", new FormBody.Builder().add("userMsgInfo", "See you there").build(), token);

        ActDetailActivity detail = open(id);
        // The tabs are switched only after the detail has loaded.
        waitFor("detail loaded", () -> detail.getViewModel().getActDetail().getValue() != null);
        ((ViewPager2) detail.findViewById(R.id.actDetailViewPager)).setCurrentItem(1, false);
        // Page 1 of the pager is the comment tab, which must list all three comments before
        // filtering.
        waitFor("comments listed", () -> detail.findViewById(R.id.actDetailCommentList) != null
                && rows(detail.findViewById(R.id.actDetailCommentList), R.id.commentContent).size() == 3);
        RecyclerView all = detail.findViewById(R.id.actDetailCommentList);
        // The first row's picture container, which is checked again after the row has been
        // rebound.
        ViewGroup first = all.getChildAt(0).findViewById(R.id.commentImgContainer);
        // The first row is expected to show a single picture.
        waitFor("the first comment's picture shown", () -> first.getChildCount() == 1);
        RecyclerView.ViewHolder holder = all.getChildViewHolder(all.getChildAt(0));
        all.getAdapter().onBindViewHolder(holder, 2); // bound to the two-picture comment and back before either shows
        all.getAdapter().onBindViewHolder(holder, 0);
        // Idling runs any picture work queued by both bindings. The count must stay at 1, so work
        // from the two-picture binding does not land in the row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.getChildCount());
        ViewGroup tags = detail.findViewById(R.id.actDetailCommentTag);
        // The two distinct tags from the three comments each get a view.
        waitFor("tags shown", () -> tags.getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a layout pass with the tags shown
        // A zero height would mean the tags took all the room and left the list invisible.
        assertTrue("the list has room under the tags", detail.findViewById(R.id.commentRefreshView).getHeight() > 0);
        tags.getChildAt(0).performClick();
        // Clicking the first tag must leave only the tag-2 comment.
        waitFor("filtered by the tag", () -> rows(detail.findViewById(R.id.actDetailCommentList), R.id.commentContent)
                .equals(Collections.singletonList("Great fun")));
        // After filtering, the first row is the only one.
        RecyclerView list = detail.findViewById(R.id.actDetailCommentList);
        assertEquals("6 of 10 is three stars", 3, ((UserRatingBar) list.getChildAt(0).findViewById(R.id.actScore)).getRatingNum());
        ViewGroup pictures = list.getChildAt(0).findViewById(R.id.commentImgContainer);
        // This row may have shown another comment's pictures before, so the test waits for exactly
        // one picture.
        waitFor("the comment's picture shown", () -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick(); // this comment's pictures, in a row that showed the other's
        // The preview gets only this comment's picture, not those of a comment the row showed
        // earlier.
        assertEquals(Collections.singletonList("images/c.png"), shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("preview_urls"));

        ((ViewPager2) detail.findViewById(R.id.actDetailViewPager)).setCurrentItem(2, false);
        // Page 2 of the pager is the message tab.
        waitFor("messages listed", () -> detail.findViewById(R.id.actDetailMsgList) != null
                && rows(detail.findViewById(R.id.actDetailMsgList), R.id.msgContent).equals(Collections.singletonList("See you there")));
    }

    @Test
    public void descriptionTabShowsTheActivityWithItsImagesAndFollowsTheOrganizer() throws Exception {
        String token = signIn("13800000001").get("access_token").getAsString();
        // The activity has an info text and two info images, which appear as rows under the
        // header.
        String id = post("api/activities", new FormBody.Builder().add("title", "Garden day").add("address", "Old mill")
                .add("info", "Bring gloves").add("infoFile", "images/a.png").add("infoFile", "images/b.png").build(), token)
                .get("activityId").getAsString();
        String visitorToken = signInApp("13800000005");
        ActDetailActivity detail = open(id);
        waitFor("description shown", () -> detail.findViewById(R.id.contentRecyclerView) != null
                && rows(detail.findViewById(R.id.contentRecyclerView), R.id.actListTitle).equals(Collections.singletonList("Garden day")));
        RecyclerView content = detail.findViewById(R.id.contentRecyclerView);
        // startsWith allows for text shown after the address.
        assertTrue(text(detail, R.id.actLocation).startsWith("Old mill"));
        assertEquals("Bring gloves", text(detail, R.id.actDetailInfo));
        assertEquals(3, content.getChildCount()); // the header and the two images

        // The first match of 关注 is the follow label; its parent is the clickable button that is
        // clicked below.
        ArrayList<View> follow = new ArrayList<>();
        content.findViewsWithText(follow, "关注", View.FIND_VIEWS_WITH_TEXT);
        ((View) follow.get(0).getParent()).performClick();
        // The view model's copy of the organizer changes to follow once the server replies.
        waitFor("followed", () -> detail.getViewModel().getActDetail().getValue().getUser().getFollowType().equals("follow"));
        // withText searches the decor view for the confirmation text.
        assertTrue("关注成功 shown", ActServer.withText(detail.getWindow().getDecorView(), "关注成功") != null);
        // posted for the lists that show the organizer, as the home feed's rows
        waitFor("follow posted", () -> Executors.newSingleThreadExecutor().submit(() -> DatabaseFactory.getInstance().userFollowRecordDao()
                .getRecordList()).get().stream().anyMatch(record -> record.getFollowType().equals("follow")));
        // The server's view for the visitor agrees with the screen.
        assertEquals("follow", detailFor(visitorToken, id)
                .getAsJsonObject("user").get("followType").getAsString());

        ((View) follow.get(0).getParent()).performClick();
        // A second click on the same button unfollows, and followType becomes none.
        waitFor("unfollowed", () -> detail.getViewModel().getActDetail().getValue().getUser().getFollowType().equals("none"));
        assertTrue("已取消关注 shown", ActServer.withText(detail.getWindow().getDecorView(), "已取消关注") != null);
        // The label goes back to 关注 after the unfollow.
        assertEquals("关注", ((TextView) follow.get(0)).getText().toString());
    }

    /** The header plays the activity's video; paused by a tap, its full-screen button opens the video page on it. */
    @Test
    public void headerPlaysTheActivitysVideoAndOpensItFullScreen() throws Exception {
        // fileId, fileUrl and coverFileUrl give the activity a video. Its id is used later for the
        // play count and the full-screen page.
        String id = post("api/activities", new FormBody.Builder().add("title", "Canoe trip").add("address", "Riverside")
                .add("fileId", "video7").add("fileUrl", "http://127.0.0.1/canoe.mp4").add("coverFileUrl", "images/canoe.png").build(),
                signIn("13800000001").get("access_token").getAsString()).get("activityId").getAsString();
        ActDetailActivity detail = open(id);
        // The player lives in the header and may be attached later, hence the null check.
        waitFor("video shown", () -> detail.findViewById(R.id.txVideoPlayer) != null && detail.findViewById(R.id.txVideoPlayer).isShown());
        TxPlayerView player = detail.findViewById(R.id.txVideoPlayer);
        // the header plays once loading has settled, and counts the play
        waitFor("playing", () -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return player.isPlaying(); });
        // The server's count for this video must reach exactly 1, one play from this header.
        waitFor("play counted", () -> { shadowOf(Looper.getMainLooper()).idle(); return playNum("video7") == 1; });

        View video = player.findViewById(R.id.pauseControllView);
        // A down and an up at the same point make a single tap on the pause control.
        video.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // a single tap, not a double one
        assertFalse(player.isPlaying());
        // After the pause, the full-screen button is visible.
        assertTrue(player.findViewById(R.id.fullScreen).isShown());
        player.findViewById(R.id.fullScreen).performClick();
        // The video page is started through the application, so the application's shadow holds the
        // intent, not the activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page receives the video id of the one playing in the header.
        assertEquals("video7", started.getStringExtra("default_video_id"));
    }

    /**
     * Reads playNum from the server's video endpoint with no token.
     */
    private int playNum(String videoId) throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + "api/video/" + videoId).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("playNum").getAsInt();
        }
    }

    /** Signed out, 关注 on the organizer opens the sign-in page and stops loading; signed in, the same button follows. */
    @Test
    public void followingTheOrganizerSignedOutOpensTheSignInPage() throws Exception {
        // The app has no signed-in user here, so 关注 should send the visitor to sign in.
        String id = publish("Pond walk");
        ActDetailActivity detail = open(id);
        waitFor("description shown", () -> detail.findViewById(R.id.contentRecyclerView) != null
                && rows(detail.findViewById(R.id.contentRecyclerView), R.id.actListTitle).equals(Collections.singletonList("Pond walk")));
        ArrayList<View> follow = new ArrayList<>();
        detail.findViewById(R.id.contentRecyclerView).findViewsWithText(follow, "关注", View.FIND_VIEWS_WITH_TEXT);
        // The label's parent is the loading button, whose loading field is checked below.
        LoadingButtonGroup button = (LoadingButtonGroup) follow.get(0).getParent();
        button.performClick();
        // peek leaves the intent in place, so the next line can still take and check it.
        waitFor("sign-in opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Once the sign-in page is opened, the button stops loading and shows its label again.
        waitFor("loading stopped", () -> !button.loading && follow.get(0).isShown());

        // Signs in without reopening the detail; the same button click must now follow.
        String token = signInApp("13800000005");
        button.performClick();
        // The server's followType for the new user confirms the follow.
        waitFor("followed", () -> detailFor(token, id).getAsJsonObject("user").get("followType").getAsString().equals("follow"));
    }

    /**
     * Returns null while the description list is not inflated, so callers can poll safely.
     */
    private static View contact(ActDetailActivity detail) {
        View content = detail.findViewById(R.id.contentRecyclerView);
        // Finds the 联系 view inside the description list only.
        return content == null ? null : ActServer.withText(content, "联系");
    }

    /** 联系: not signed up it says so; signed up with no own phone it offers 去验证, then dials the relation number for the bound one. */
    @Test
    public void contactingTheOrganizerNeedsASignUpAndAPhoneThenDialsTheRelationNumber() throws Exception {
        // The visitor is signed in but has not signed up yet.
        String id = publish("Hill run");
        String token = signInApp("13800000005");
        ActDetailActivity detail = open(id);
        waitFor("contact shown", () -> contact(detail) != null && contact(detail).isShown());
        contact(detail).performClick();
        // The toast is shown at once on the click, without waiting.
        assertEquals("您还没有报名哦", ShadowToast.getTextOfLatestToast());

        // Signed up through the API, so a new detail is opened to load the activity with the
        // sign-up.
        post("api/activities/" + id + "/users", new FormBody.Builder().add("userNumber", "1").build(), token);
        ActDetailActivity signedUp = open(id);
        waitFor("contact shown", () -> contact(signedUp) != null && contact(signedUp).isShown());
        View contact = contact(signedUp);
        contact.performClick();
        // A user without their own phone is asked to verify one; the right button, 去验证, opens
        // phone binding.
        shownDialog(signedUp).findViewById(R.id.rightBtn).performClick();
        Intent binding = shadowOf(signedUp).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), binding.getComponent().getClassName());
        // Simulates the binding page returning the bound phone number.
        shadowOf(signedUp).receiveResult(binding, Activity.RESULT_OK, new Intent().putExtra("result_upd_phone", "13800000005"));

        // The same view is clicked again; now the screen dials.
        contact.performClick();
        waitFor("dialed", () -> shadowOf(signedUp).peekNextStartedActivity() != null);
        Intent dial = shadowOf(signedUp).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The test expects the server to give the same relation number for the same caller and
        // callee, so it asks again and compares.
        String relation = post("api/bind", new FormBody.Builder().add("areaCode", "").add("callerNum", "13800000005")
                .add("calleeNum", "13800000001").build(), token).get("relationNum").getAsString();
        assertEquals("tel:" + relation, dial.getDataString());
        // The progress text disappears once the number is fetched.
        waitFor("正在获取联系方式 closed", () -> ActServer.withText(signedUp.getWindow().getDecorView(), "正在获取联系方式") == null);
    }

    @Test
    public void moreMenuLeadsHome() throws Exception {
        // Only the title bar's menu is used here; no sign-in is needed.
        ActDetailActivity detail = open(publish("Book swap"));
        CustomTitleBar titleBar = detail.findViewById(R.id.actDetailTitleBar);
        ArrayList<View> buttons = new ArrayList<>();
        // Only touchables with click listeners are kept, and the last one is taken as the more
        // button.
        for (View view : titleBar.getTouchables()) if (view.hasOnClickListeners()) buttons.add(view);
        buttons.get(buttons.size() - 1).performClick();
        ArrayList<View> home = new ArrayList<>();
        // The menu opens as a dialog, so the 首页 item is searched in its window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(home, "首页", View.FIND_VIEWS_WITH_TEXT);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most a hundred queued tasks. If the menu kept posting work, the looper would
        // never go idle and the next assert fails.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) looper.runOneTask();
        assertTrue("the open menu lets the looper go idle", looper.isIdle());
        home.get(0).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.dorvinix.act.view.home.HomeTabActivity", started.getComponent().getClassName());
        // The home screen is started with clearAllTask set to true.
        assertTrue(started.getBooleanExtra("clearAllTask", false));
    }

    @Test
    public void writtenMessageReachesTheServerAndTopsTheMessageTab() throws Exception {
        String id = publish("Kite day");
        // Writing a message is done by a signed-in user.
        signInApp("13800000006");
        ActDetailActivity detail = open(id);
        waitFor("detail loaded", () -> detail.getViewModel().getActDetail().getValue() != null);
        // Two messages are written in turn, so each must move to the top of the list.
        for (String message : new String[]{"Bring string", "Bring snacks"}) {
            detail.findViewById(R.id.actDetailWriteMsg).performClick();
            // The writer is started for a result, so its intent comes from the for-result queue.
            Intent write = shadowOf(detail).getNextStartedActivityForResult().intent;
            ActWriteMsgActivity writer = Robolectric.buildActivity(ActWriteMsgActivity.class, write).setup().get();
            ((TextView) writer.findViewById(R.id.actMsgContent)).setText(message);
            writer.findViewById(R.id.actSubmitMsg).performClick();
            // The writer finishes once its post succeeds.
            waitFor("message posted", writer::isFinishing);
            // The writer's result is passed back so the detail can insert the new message.
            shadowOf(detail).receiveResult(write, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
            // Each new message must appear at index 0, the top of the list.
            waitFor("message listed", () -> detail.findViewById(R.id.actDetailMsgList) != null
                    && rows(detail.findViewById(R.id.actDetailMsgList), R.id.msgContent).indexOf(message) == 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the insert's animation ends
        // Newest first: the second message sits above the first.
        assertEquals(Arrays.asList("Bring snacks", "Bring string"), rows(detail.findViewById(R.id.actDetailMsgList), R.id.msgContent));
        Request request = new Request.Builder().url(server.baseUrl() + "api/activities/" + id + "/messages").build();
        try (Response response = http.newCall(request).execute()) {
            // The server lists the first message too, so it was posted and not only shown.
            assertTrue(response.body().string().contains("Bring string"));
        }
    }
}
