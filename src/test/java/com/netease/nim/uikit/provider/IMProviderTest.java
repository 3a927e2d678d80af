/*
 * Tests the IM provider routes against an ActServer created for each test, with a paused main
 * looper. The tests cover sign-in after a login, which stores an IM token in shared preferences;
 * smart login, which fails without a stored user and succeeds from stored values even with the
 * server stopped; shared activities and invites sent through the share route and read back on both
 * sides with lastMessage; recent contacts with their unread counts; and a push notification link
 * that becomes the home screen's intent data. Accounts are switched directly through the NIM
 * AuthService where one device must act as another user.
 */
package com.netease.nim.uikit.provider;

import static com.dorvinix.act.view.ActServer.waitFor;
import static com.netease.nim.uikit.doorView.message.BaseMsgActivityTest.lastMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.act.view.home.HomeTabActivity;
import com.dorvinix.baselibrary.model.RecentMsgModel;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.baselibrary.router.providerImp.IIMProvider;
import com.dorvinix.baselibrary.router.providerImp.IMGroupProvider;
import com.dorvinix.baselibrary.router.providerImp.IMShareProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.netease.nim.uikit.doorView.attachment.ActShareAttachment;
import com.netease.nim.uikit.doorView.attachment.TeamInviteAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.HashMap;
import java.util.List;

import app.user.login.action.SaveUserOauthInfoKt;
import app.util.AppUtils;
import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

/** IM sign-in and out through /im/service, shares and invites through /team/share, recent contacts through /group/groupInfo, pushes opened. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IMProviderTest {
    private ActServer server;

    @Before
    public void setUp() throws Exception {
        server = new ActServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static IIMProvider im() {
        return (IIMProvider) ARouter.getInstance().build("/im/service").navigation();
    }

    /**
     * Returns null when no IM token is stored.
     */
    private static String imToken() {
        return AppUtils.getSharedPreferences().getString("login_user_im_token", null);
    }

    @Test
    public void loggingInSignsInToImWithATokenFromTheServerAndSigningOutLeavesIt() throws Exception {
        JsonObject user = server.signIn("13800000071");
        // The server's sign-in JSON is converted to UserOauthInfo with Gson and handed to the same
        // handler a real login uses.
        SaveUserOauthInfoKt.handleOauthInfo(GlobalScope.INSTANCE, new Gson().fromJson(user, UserOauthInfo.class), null);
        String userId = user.get("userId").getAsString();
        waitFor("signed in to IM", () -> userId.equals(NIMClient.getService(AuthService.class).getAccount()));
        // The stored IM token must equal the one the server returns for this user.
        assertEquals(server.get("users/" + userId + "/imToken", user.get("access_token").getAsString()).get("token").getAsString(), imToken());

        im().loginOutIM();
        // After sign-out the account reads as an empty string and the stored token is gone.
        assertEquals("", NIMClient.getService(AuthService.class).getAccount());
        assertNull(imToken());
    }

    @Test
    public void smartLoginUsesTheStoredTokenAndWantsASignedInUser() throws Exception {
        String[] failed = new String[1];
        // Only an error callback is given; failed is read straight after the call, so the error
        // must already have been reported by then.
        im().smartLoginIM(GlobalScope.INSTANCE, null, null, error -> {
            failed[0] = error;
            return Unit.INSTANCE;
        });
        assertEquals("请重新登录～", failed[0]);

        // commit writes synchronously, so the stored user, token and IM token are in place before
        // the next smart login.
        AppUtils.getSharedPreferences().edit().putString("login_online_userid", "u72")
                .putString("login_online_token", "t").putString("login_user_im_token", "stored").commit();
        // With the server stopped, success can only come from the IM token already stored.
        server.stop();
        boolean[] done = new boolean[1];
        im().smartLoginIM(GlobalScope.INSTANCE, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        }, null, null);
        assertTrue(done[0]);
        assertEquals("u72", NIMClient.getService(AuthService.class).getAccount());
    }

    @Test
    public void sharesAndInvitesAreCardsReadBackByTheParserAndListedAsRecentContacts() {
        NIMClient.getService(AuthService.class).login(new LoginInfo("u73", "token"));
        IMShareProvider share = (IMShareProvider) ARouter.getInstance().build("/team/share").navigation();
        // The activity share goes to the team session team9, as the read-back below shows.
        share.shareActivity("team9", "a1", "Lake swim", "", "周六", "湖边");
        share.shareTeamInvite("u74", "g1", "Swimmers", "Every Saturday", "");

        IMMessage sent = lastMessage("u73", "u74", SessionTypeEnum.P2P);
        IMMessage received = lastMessage("u74", "u73", SessionTypeEnum.P2P);
        TeamInviteAttachment card = (TeamInviteAttachment) received.getAttachment();
        // The received card is a different object from the sent one, so its id, title and intro
        // were parsed back from the message.
        assertNotSame(sent.getAttachment(), card);
        assertEquals("g1", card.getId());
        assertEquals("Swimmers", card.getTitle());
        assertEquals("Every Saturday", card.getIntro());
        assertEquals("a1", ((ActShareAttachment) lastMessage("u73", "team9", SessionTypeEnum.Team).getAttachment()).getId());

        IMGroupProvider contacts = (IMGroupProvider) ARouter.getInstance().build("/group/groupInfo").navigation();
        List<RecentMsgModel> mine = contacts.queryUnReadMsgCount();
        // u73 has two recent sessions: the invite is newer, so it comes first, and the activity
        // share is second.
        assertEquals(2, mine.size());
        assertEquals("[门会邀请]", mine.get(0).getContent());
        assertEquals("[活动分享]", mine.get(1).getContent());
        // Signing in as u74 switches the device to the receiver's side.
        NIMClient.getService(AuthService.class).login(new LoginInfo("u74", "token"));
        RecentMsgModel theirs = contacts.queryUnReadMsgCount().get(0);
        assertEquals("u73", theirs.getUid());
        // u74 has one recent contact, u73, with one unread message, and that unread message is the
        // whole total.
        assertEquals(1, theirs.getUnreadCount());
        assertEquals(1, im().getUnReadNum());
    }

    @Test
    public void anOpenedPushsLinkBecomesTheLaunchIntentsData() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        // Idling runs the work the home screen posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        HashMap<String, String> extras = new HashMap<>();
        extras.put("mobpush_link_k", "dorvinix://act/act/detail?activity_id=a1");
        // The link is passed under the mobpush_link_k extra key.
        MobPush.openNotification(home, new MobPushNotifyMessage(extras));
        assertEquals(Uri.parse("dorvinix://act/act/detail?activity_id=a1"), home.getIntent().getData());

        // A push without a link leaves the intent data set by the earlier push unchanged.
        MobPush.openNotification(home, new MobPushNotifyMessage(new HashMap<>()));
        assertEquals(Uri.parse("dorvinix://act/act/detail?activity_id=a1"), home.getIntent().getData());
    }
}
