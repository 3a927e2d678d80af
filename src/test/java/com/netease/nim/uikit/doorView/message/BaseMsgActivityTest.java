/*
 * Drives the app's private and team chat screens under Robolectric with a paused main looper,
 * against an ActServer created for each test. Two accounts are set up: `me` is the account the app
 * itself runs as, and `peer` is the other side. The helpers sendAs and lastMessage briefly switch
 * the NIM signed-in account to send or read as another user, then switch back, so each test can
 * check both what the chat shows and what the other device holds. started pulls the newest
 * launched intent for a chat class out of the application's queue and builds that activity, and
 * row scrolls and idles so a row's view exists before it is read.
 */
package com.netease.nim.uikit.doorView.message;

import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.ActServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.baselibrary.map.view.ChooseMapAddrActivity;
import com.dorvinix.baselibrary.router.providerImp.IIMProvider;
import com.dorvinix.user.view.otherDetail.OtherDetailActivity;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.activity.WatchMessagePictureActivity;
import com.netease.nim.uikit.business.session.activity.WatchVideoActivity;
import com.netease.nim.uikit.doorView.attachment.ActShareAttachment;
import com.netease.nim.uikit.doorView.attachment.TeamInviteAttachment;
import com.netease.nim.uikit.doorView.attachment.VideoShareAttachment;
import com.netease.nim.uikit.doorView.message.adapter.MessageModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.user.login.action.SaveUserOauthInfoKt;
import kotlinx.coroutines.GlobalScope;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The chat screens: reached from the other user's page and after signing up, sending every kind of message, history and rows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BaseMsgActivityTest {
    /**
     * One server per test, created in setUp and stopped in tearDown.
     */
    private ActServer server;
    /**
     * The JSON returned for the app's own sign-in; its userId becomes `me` and its access_token
     * authorizes the follow request in the first test.
     */
    private JsonObject user;
    private String me;
    /**
     * The peer is signed in with the server only, and just its id is kept; it acts through sendAs
     * and lastMessage.
     */
    private String peer;

    @Before
    public void setUp() throws Exception {
        server = new ActServer();
        user = server.signInApp("13800000061");
        me = user.get("userId").getAsString();
        peer = server.signIn("13800000062").get("userId").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Another account's device sends the message; this device stays signed in as it was. */
    public static void sendAs(String from, IMMessage message) {
        AuthService auth = NIMClient.getService(AuthService.class);
        // The current account is kept so that the device is left as it was after the send.
        String signedIn = auth.getAccount();
        auth.login(new LoginInfo(from, "token"));
        // The false argument marks a first send rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // An empty account means nobody was signed in, so the helper signs out instead of signing
        // in with an empty id.
        if (signedIn.isEmpty()) {
            auth.logout();
        } else {
            auth.login(new LoginInfo(signedIn, "token"));
        }
    }

    /** The newest message of the session as the account's device holds it. */
    public static IMMessage lastMessage(String account, String sessionId, SessionTypeEnum type) {
        AuthService auth = NIMClient.getService(AuthService.class);
        String signedIn = auth.getAccount();
        auth.login(new LoginInfo(account, "token"));
        List<IMMessage> found = new ArrayList<>();
        // The anchor is an empty message of the session with time 0, and the query looks toward
        // older messages with a limit of 1; the true flag asks for ascending order, which does not
        // matter for a single result.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, type, 0),
                QueryDirectionEnum.QUERY_OLD, 1, true).setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                // found is read straight after setCallback, so it holds the result only if the
                // callback has already run by then; otherwise the method returns null.
                found.addAll(result);
            }
        });
        // The previous account is logged back in even when it is empty, unlike in sendAs.
        auth.login(new LoginInfo(signedIn, "token"));
        return found.isEmpty() ? null : found.get(0);
    }

    private static IIMProvider im() {
        // Resolves the IM provider through the ARouter path and casts it to the interface the
        // tests call.
        return (IIMProvider) ARouter.getInstance().build("/im/service").navigation();
    }

    /** The chat screen the app started last, set up. */
    private static <T extends BaseMsgActivity> T started(Class<T> screen) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor("the chat is opened", () -> {
            // Intents queued for other screens are dropped from the head of the queue, so a chat
            // launched after other activities is still found.
            while (app.peekNextStartedActivity() != null && !app.peekNextStartedActivity().getComponent().getClassName().equals(screen.getName())) {
                app.getNextStartedActivity();
            }
            // The wait ends once an intent for the wanted screen is at the head of the queue.
            return app.peekNextStartedActivity() != null;
        });
        // That intent is taken off the queue, and setup runs the activity through its start-up
        // lifecycle so its views exist.
        return Robolectric.buildActivity(screen, app.getNextStartedActivity()).setup().get();
    }

    /** Signs in to IM and opens the chat with the peer through /im/service. */
    private P2PMsgActivity openChat() throws Exception {
        // The chat is opened from the success callback, so it starts only once the IM sign-in has
        // completed; the lambda returns Unit because the callback is a Kotlin function.
        im().smartLoginIM(GlobalScope.INSTANCE, () -> {
            im().startP2PIM(peer);
            return kotlin.Unit.INSTANCE;
        }, null, null);
        return started(P2PMsgActivity.class);
    }

    private static void idle(long millis) {
        // In paused looper mode, posted main-thread work runs only when the looper is idled;
        // idleFor also moves the looper clock forward, which timed UI such as recording depends
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<MessageModel> rows(BaseMsgActivity chat) {
        RecyclerView list = chat.findViewById(R.id.messageRvView);
        // The adapter's data is in list order, with the oldest message at index 0, as the history
        // test checks.
        return ((com.netease.nim.uikit.doorView.message.adapter.MessageRvAdapter) list.getAdapter()).getData();
    }

    private static View row(BaseMsgActivity chat, int index) {
        RecyclerView list = chat.findViewById(R.id.messageRvView);
        // A view holder exists only for laid-out positions, so the list is scrolled there and the
        // looper idled before the holder is looked up.
        list.scrollToPosition(index);
        idle(100);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Taps the shown item with the text (or the row holding it). */
    private static void tap(Activity chat, String item) {
        // Idling first lets pending layout, such as a panel just opened, appear before the text is
        // searched for.
        idle(100);
        View view = withText(chat.getWindow().getDecorView(), item);
        // The matched text view is often only a label, so the code climbs to the nearest ancestor
        // that has a click listener and clicks that instead.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(100);
    }

    @Test
    public void privateChatFromTheOtherUsersPageShowsHistoryAndNewMessagesAndSends() throws Exception {
        // A follow is posted from me to peer through the server API; the send-message button
        // checked below appears only for a followed user.
        new OkHttpClient().newCall(new Request.Builder().url(server.server.baseUrl() + "api/users/" + me + "/followers")
                .header("Authorization", user.get("access_token").getAsString())
                .post(new FormBody.Builder().add("followedUserId", peer).build()).build()).execute().close();
        // Twenty-five messages, m0 to m24, make the history longer than one page.
        for (int i = 0; i < 25; i++) {
            sendAs(peer, MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "m" + i));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherDetailActivity.start(host, peer);
        // The profile page is built from the intent that start queued on the plain host activity.
        Activity page = Robolectric.buildActivity(OtherDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View send = page.findViewById(com.dorvinix.user.R.id.sendMsgBtn);
        waitFor("私信 is offered to a followed user", () -> send.getVisibility() == View.VISIBLE);
        send.performClick();
        P2PMsgActivity chat = started(P2PMsgActivity.class);
        assertEquals(peer, chat.getIntent().getStringExtra("account"));
        // Opening the chat left the app's IM session signed in as me.
        assertEquals(me, NIMClient.getService(AuthService.class).getAccount());

        // the newest page of history; the chat being open reads it; the top row fetches the older page
        assertEquals(20, rows(chat).size());
        // Twenty rows are the newest page; the unread count is zero because the open chat reads
        // the session.
        assertEquals(0, im().getUnReadNum());
        ((RecyclerView) chat.findViewById(R.id.messageRvView)).scrollToPosition(0);
        // Scrolling to the top row loads the remaining older page: 20 + 5 = 25 rows.
        waitFor("older messages are fetched", () -> rows(chat).size() == 25);
        // After the older page loads, index 0 holds the oldest message.
        assertEquals("m0", rows(chat).get(0).getMessage().getContent());

        // a new message arrives while the list is scrolled up: its row and the tip show
        sendAs(peer, MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "还在吗"));
        // With history at indexes 0 to 24, the incoming message takes index 25.
        assertEquals("还在吗", rows(chat).get(25).getMessage().getContent());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.newMsgTipLayout).getVisibility());

        ((EditText) chat.findViewById(R.id.messageInputEt)).setText("你好");
        chat.findViewById(R.id.sendMessageBtn).performClick();
        idle(100);
        // The message sent from this device takes the next index, 26, and the same text must reach
        // the peer's copy of the session.
        assertEquals("你好", ((TextView) row(chat, 26).findViewById(R.id.messageTv)).getText().toString());
        assertEquals("你好", lastMessage(peer, me, SessionTypeEnum.P2P).getContent());
    }

    @Test
    public void sendsEmojiAndHoldToTalkVoiceAndASlideUpCancels() throws Exception {
        // The audio permission is granted before the record button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        P2PMsgActivity chat = openChat();
        chat.findViewById(R.id.emojiButton).performClick();
        // The code point lies above U+FFFF, so toChars gives a two-char string; the same string is
        // built again below for the comparison.
        tap(chat, new String(Character.toChars(0x1F600)));
        chat.findViewById(R.id.sendMessageBtn).performClick();
        assertEquals(new String(Character.toChars(0x1F600)), lastMessage(peer, me, SessionTypeEnum.P2P).getContent());

        chat.findViewById(R.id.buttonAudioMessage).performClick();
        idle(100);
        View record = chat.findViewById(R.id.audioRecordBtn);
        int[] at = new int[2];
        record.getLocationOnScreen(at);
        // The touch point is the centre of the record button in screen coordinates; the same x and
        // y are used for the down and up events.
        float x = at[0] + record.getWidth() / 2f;
        float y = at[1] + record.getHeight() / 2f;
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        // Pressing shows the recording overlay.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layoutPlayAudio).getVisibility());
        // Three seconds on the looper clock are held before lifting, which the row shows as a
        // duration of 3".
        idle(3000);
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
        IMMessage voice = lastMessage(peer, me, SessionTypeEnum.P2P);
        assertEquals(MsgTypeEnum.audio, voice.getMsgType());
        // Index 1 is the voice message, because index 0 is the emoji text sent first.
        assertEquals("3\"", ((TextView) row(chat, 1).findViewById(R.id.audioDuration)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.layoutPlayAudio).getVisibility());

        // sliding up off the button shows the cancel tip; lifting there sends nothing
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving 300 pixels above the press point takes the finger off the button.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - 300, 0));
        assertEquals(chat.getString(R.string.recording_cancel_tip), ((TextView) chat.findViewById(R.id.timerTip)).getText().toString());
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - 300, 0));
        idle(100);
        // Only the emoji and the first voice message are listed, so the cancelled recording added
        // no row.
        assertEquals(2, rows(chat).size());
        // The peer's newest message is still the first voice message, so nothing was sent.
        assertTrue(voice.isTheSame(lastMessage(peer, me, SessionTypeEnum.P2P)));
    }

    @Test
    public void sendsPicturesVideosAndLocationsAndRefusesOtherFiles() throws Exception {
        // Storage permissions are granted before the gallery picker is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        P2PMsgActivity chat = openChat();
        File picture = new File(chat.getCacheDir(), "sea.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40 by 30 PNG is written so the picked path points to a decodable image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.MoreFunBtn).performClick();
        tap(chat, "图片");
        tap(chat, "从手机相册选择");
        // The picker is the activity the chat started for a result.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(picture.getPath()));
        // The picker's answer is simulated by returning the chosen path under the picker's result
        // key.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
        assertEquals(MsgTypeEnum.image, lastMessage(peer, me, SessionTypeEnum.P2P).getMsgType());
        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.picIv).getVisibility());

        File notVideo = new File(chat.getCacheDir(), "notes.txt");
        notVideo.createNewFile();
        File video = new File(chat.getCacheDir(), "trip.mp4");
        video.createNewFile();
        // The text file is picked first and then the mp4, so only the second pick should be sent.
        for (File file : new File[]{notVideo, video}) {
            tap(chat, "视频");
            tap(chat, "从相册中选择视频");
            shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(file)));
        }
        // This is read after both picks, so the mp4 pick must not have raised a toast of its own.
        assertEquals("请选择3GP MP4格式的视频文件", ShadowToast.getTextOfLatestToast());
        // The image and the video are the only two rows, so the text file added nothing.
        assertEquals(2, rows(chat).size());
        assertEquals(MsgTypeEnum.video, lastMessage(peer, me, SessionTypeEnum.P2P).getMsgType());
        assertEquals(View.VISIBLE, row(chat, 1).findViewById(R.id.videoIcIv).getVisibility());

        tap(chat, "位置");
        tap(chat, "发送位置");
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(30.66);
        here.setLongitude(104.06);
        // The location is set before the chooser is built, so it is in place when the chooser
        // starts.
        AMapLocationClient.setLocation(here);
        // The chooser is built from the chat's request intent; the result code and intent it sets
        // are handed back to the chat below.
        ChooseMapAddrActivity chooser = Robolectric.buildActivity(ChooseMapAddrActivity.class, request).setup().get();
        idle(100);
        ((EditText) chooser.findViewById(R.id.chooseAddrText)).setText("春熙路");
        chooser.findViewById(R.id.chooseAddrConfirm).performClick();
        shadowOf(chat).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The location row is index 2, after the image and the video.
        assertEquals("春熙路", ((TextView) row(chat, 2).findViewById(R.id.addressTv)).getText().toString());
    }

    @Test
    public void rowsOpenTheViewersTheCardsAndTheSender() throws Exception {
        // The activity created here is the one the shared activity card points to.
        String activityId = server.createActivity("Hill walk", "1");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hill.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hill.mp4");
        video.createNewFile();
        ActShareAttachment act = new ActShareAttachment();
        act.setId(activityId);
        act.setTitle("Hill walk");
        TeamInviteAttachment invite = new TeamInviteAttachment();
        invite.setId("g7");
        invite.setTitle("Walkers");
        // The peer sends four messages in order, so rows 0 to 3 are the image, the video, the
        // activity card and the invite card.
        sendAs(peer, MessageBuilder.createImageMessage(me, SessionTypeEnum.P2P, picture, "hill.png"));
        // The duration, width and height are all passed as 0.
        sendAs(peer, MessageBuilder.createVideoMessage(me, SessionTypeEnum.P2P, video, 0, 0, 0, "hill.mp4"));
        sendAs(peer, MessageBuilder.createCustomMessage(me, SessionTypeEnum.P2P, act));
        sendAs(peer, MessageBuilder.createCustomMessage(me, SessionTypeEnum.P2P, invite));
        P2PMsgActivity chat = openChat();

        row(chat, 0).findViewById(R.id.picIv).performClick();
        assertEquals(WatchMessagePictureActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // The video row also uses picIv as its tap target and opens the video viewer.
        row(chat, 1).findViewById(R.id.picIv).performClick();
        assertEquals(WatchVideoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Hill walk", ((TextView) row(chat, 2).findViewById(R.id.actTitle)).getText().toString());
        row(chat, 2).findViewById(R.id.shareActContainer).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(ActDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The activity card opens the detail screen with the card's activity id.
        assertEquals(activityId, detail.getStringExtra("activity_id"));

        // the invite card calls the group detail's route with the group id
        ShadowLog.clear();
        // The log is cleared just before, so only log lines from this tap count.
        row(chat, 3).findViewById(R.id.teamInviteContainer).performClick();
        Intent group = shadowOf(chat).getNextStartedActivity();
        // The check passes either when an intent carrying g7 was started or, when none was, when a
        // log line names the group detail route.
        assertTrue(group != null ? "g7".equals(group.getStringExtra("intent_group_id"))
                : ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("[/groupAct/detail]")));

        row(chat, 3).findViewById(R.id.avatarIv).performClick();
        // The profile is launched through the application rather than the chat, so it is read from
        // the application's queue.
        Intent user = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OtherDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(peer, user.getStringExtra("user_id"));

        // a shared video's card is read back as one
        VideoShareAttachment shared = new VideoShareAttachment();
        shared.setTitle("Lake swim");
        sendAs(peer, MessageBuilder.createCustomMessage(me, SessionTypeEnum.P2P, shared));
        // The card is read from me's device, so the attachment is rebuilt from the received
        // message and must come back as a video share card with its title.
        assertEquals("Lake swim", ((VideoShareAttachment) lastMessage(me, peer, SessionTypeEnum.P2P).getAttachment()).getTitle());
    }

    @Test
    public void signingUpForAnActivityOffersItsTeamChat() throws Exception {
        String activityId = server.createActivity("Lake swim", "1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActDetailActivity.start(host, activityId);
        ActDetailActivity detail = Robolectric.buildActivity(ActDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView option = detail.findViewById(com.dorvinix.act.R.id.optionButtonText);
        // The sign-up button's text changes to 立即报名 once the detail has loaded.
        waitFor("sign-up offered", () -> "立即报名".contentEquals(option.getText()));
        detail.findViewById(com.dorvinix.act.R.id.optionButton).performClick();
        // The button labelled 进入群聊 appears only after the sign-up succeeds.
        waitFor("signed up", () -> withText(detail.getWindow().getDecorView(), "进入群聊") != null);
        withText(detail.getWindow().getDecorView(), "进入群聊").performClick();

        TeamMsgActivity team = started(TeamMsgActivity.class);
        // The team session id is the activity id with the prefix act.
        assertEquals("act" + activityId, team.getIntent().getStringExtra("account"));
        ((EditText) team.findViewById(R.id.messageInputEt)).setText("大家好");
        team.findViewById(R.id.sendMessageBtn).performClick();
        assertEquals("大家好", lastMessage(me, "act" + activityId, SessionTypeEnum.Team).getContent());
        // get(0) throws if the list is empty, so this requires at least one row in the team chat.
        assertNotNull(rows(team).get(0));
    }
}
