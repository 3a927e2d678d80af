/*
 * Drives the group member list and the invite screen under Robolectric against a local backend
 * reached through GroupServer. setUp signs in an owner and a member, has the owner create "Riders"
 * without approval and has the member join it, so every test starts with a two-member group. Each
 * test picks the account the app runs as with useAccount, opens the group page with detail(), taps
 * into a screen and builds it from the intent the page started, using opened(). With the looper
 * paused, waitFor polls until the screen's asynchronous loads have landed.
 */
package com.dorvinix.act.view.group;

import static com.dorvinix.act.view.group.GroupServer.layout;
import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.group.GroupServer.withText;
import static com.netease.nim.uikit.doorView.message.BaseMsgActivityTest.lastMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import com.netease.nim.uikit.doorView.attachment.TeamInviteAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.team.adapter.MemberInviteAdapter;
import app.team.adapter.TeamMemsAdapter;
import okhttp3.FormBody;

/** The members of a group, reached from the group page: the owner removes one, then two in a row, a member follows one; inviting fans. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupMembersTest {
    /**
     * One wrapper per test; setUp creates it and tearDown stops it.
     */
    private GroupServer api;
    /**
     * Each user is a pair from signIn: [0] is the user id and [1] is the access token sent as the
     * Authorization header.
     */
    private String[] owner;
    private String[] member;
    private String groupId;

    @Before
    public void setUp() throws Exception {
        // This must come first, because signIn and createGroup talk to the backend it starts.
        api = new GroupServer();
        owner = api.signIn("13800000001");
        member = api.signIn("13800000002");
        // With approval false, the member's join below takes effect at once, without the owner's
        // consent.
        groupId = api.createGroup(owner, "Riders", false);
        // The member joins under its own token with the nickname "Member", which the removal test
        // uses to find its row.
        api.call("POST", "api/group/" + groupId, member[1], new FormBody.Builder().add("groupNickname", "Member").build());
    }

    @After
    public void tearDown() {
        // Stops the backend and the wrapper's database thread.
        api.stop();
    }

    /** The group page, laid out, with its members row shown. */
    private GroupDetailActivity detail() throws Exception {
        // The group id goes in the extra the page reads, and the wait is for "Riders intro", the
        // introduction createGroup derives from the title. The layout then gives the members row a
        // size so it can be clicked.
        GroupDetailActivity page = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("intent_group_id", groupId)).setup().get();
        waitFor("group shown", () -> withText(page.getWindow().getDecorView(), "Riders intro") != null);
        layout(page);
        return page;
    }

    /**
     * Reads the page's next started intent, checks its target class, and builds that screen from
     * the same intent so its extras reach it.
     */
    private <T extends android.app.Activity> T opened(GroupDetailActivity page, Class<T> type) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theOwnerRemovesAMemberFromTheList() throws Exception {
        // Runs as the owner, so the list offers the edit mode with its remove buttons.
        api.useAccount(owner, "Owner");
        GroupDetailActivity page = detail();
        page.findViewById(R.id.joinNum).performClick();
        GroupMemListActivity list = opened(page, GroupMemListActivity.class);
        TeamMemsAdapter adapter = (TeamMemsAdapter) ((RecyclerView) list.findViewById(R.id.teamMemsRecyclerView)).getAdapter();
        waitFor("members listed", () -> adapter.getData().size() == 2);

        // Tapping "编辑" switches the rows to edit mode, and the layout rebinds them so the remove
        // views exist.
        withText(list.getWindow().getDecorView(), "编辑").performClick();
        layout(list);
        RecyclerView rows = list.findViewById(R.id.teamMemsRecyclerView);
        // The adapter's order is not fixed here, so the row is found by nickname: if row 0 is
        // "Member" the row is 0, otherwise it is 1.
        int memberRow = "Member".equals(adapter.getData().get(0).getUser().getNickname()) ? 0 : 1;
        rows.findViewHolderForAdapterPosition(memberRow).itemView.findViewById(R.id.teamMemRemoveLoadingView).performClick();
        // Removal first asks for confirmation, and the 确定 button appears only once the dialog is
        // shown.
        waitFor("asked to confirm", () -> withText(list.getWindow().getDecorView(), "确定") != null);
        withText(list.getWindow().getDecorView(), "确定").performClick();
        // The list drops to the owner alone, and the server's membersNum confirms it.
        waitFor("removed", () -> adapter.getData().size() == 1);
        assertEquals(1, api.group(groupId, owner).get("membersNum").getAsInt());

        // Going back sets the result intent, whose result_remove_ids holds the removed member's
        // id.
        list.onBackPressed();
        assertEquals(member[0], shadowOf(list).getResultIntent().getStringArrayListExtra("result_remove_ids").get(0));
    }

    @Test
    public void theOwnerRemovesTwoMembersOneAfterTheOther() throws Exception {
        // A third user joins, so the list starts with three rows.
        String[] second = api.signIn("13800000003");
        api.call("POST", "api/group/" + groupId, second[1], new FormBody.Builder().add("groupNickname", "Second").build());
        api.useAccount(owner, "Owner");
        GroupDetailActivity page = detail();
        page.findViewById(R.id.joinNum).performClick();
        GroupMemListActivity list = opened(page, GroupMemListActivity.class);
        TeamMemsAdapter adapter = (TeamMemsAdapter) ((RecyclerView) list.findViewById(R.id.teamMemsRecyclerView)).getAdapter();
        waitFor("members listed", () -> adapter.getData().size() == 3);
        withText(list.getWindow().getDecorView(), "编辑").performClick();
        layout(list);
        RecyclerView rows = list.findViewById(R.id.teamMemsRecyclerView);
        // The members' rows as they were laid out: the later one is tapped after the earlier is gone.
        List<View> removes = new ArrayList<>();
        // All three positions are scanned and the owner's row is skipped by user id, which leaves
        // exactly two remove views.
        for (int i = 0; i < 3; i++) {
            if (!owner[0].equals(adapter.getData().get(i).getUser().getUserId())) {
                removes.add(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.teamMemRemoveLoadingView));
            }
        }
        // left is the list size expected after each removal: the first pass waits for 2 rows and
        // the second for 1.
        for (int left = 2; left >= 1; left--) {
            removes.remove(0).performClick();
            waitFor("asked to confirm", () -> withText(list.getWindow().getDecorView(), "确定") != null);
            withText(list.getWindow().getDecorView(), "确定").performClick();
            // The lambda needs an effectively final copy of left.
            int size = left;
            waitFor("removed", () -> adapter.getData().size() == size);
        }
        // Only the owner's row is left.
        assertEquals(owner[0], adapter.getData().get(0).getUser().getUserId());
        assertEquals(1, api.group(groupId, owner).get("membersNum").getAsInt());
    }

    @Test
    public void aMemberFollowsAnotherAndSearchesTheList() throws Exception {
        // Running as the plain member, the rows offer follow buttons instead of remove buttons.
        api.useAccount(member, "Member");
        GroupDetailActivity page = detail();
        page.findViewById(R.id.joinNum).performClick();
        GroupMemListActivity list = opened(page, GroupMemListActivity.class);
        TeamMemsAdapter adapter = (TeamMemsAdapter) ((RecyclerView) list.findViewById(R.id.teamMemsRecyclerView)).getAdapter();
        waitFor("members listed", () -> adapter.getData().size() == 2);
        layout(list);
        RecyclerView rows = list.findViewById(R.id.teamMemsRecyclerView);
        // The owner's row is found by user id, whatever order the adapter holds.
        int ownerRow = owner[0].equals(adapter.getData().get(0).getUser().getUserId()) ? 0 : 1;
        rows.findViewHolderForAdapterPosition(ownerRow).itemView.findViewById(R.id.teamMemFollowLoadingView).performClick();
        // The row's user flips to followType "follow" once the server accepts the follow.
        waitFor("followed", () -> "follow".equals(adapter.getData().get(ownerRow).getUser().getFollowType()));
        // The member's followers path is the same one the invite test posts to in order to record
        // a follow, and here it must list the owner's id.
        JsonObject following = api.call("GET", "api/users/" + member[0] + "/followers", member[1], null);
        assertTrue(following.toString(), following.toString().contains(owner[0]));
        // The row tap must start a screen whose user_id is the owner's.
        rows.findViewHolderForAdapterPosition(ownerRow).itemView.performClick(); // a row opens the member's page
        assertEquals(owner[0], shadowOf(list).getNextStartedActivity().getStringExtra("user_id"));

        // The text is set and the IME search action is fired, as the keyboard's search key would
        // do, which narrows the list to the member alone.
        EditText search = list.findViewById(R.id.teamMemsSearchBar);
        search.setText("Member");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("searched", () -> adapter.getData().size() == 1);
        assertEquals(member[0], adapter.getData().get(0).getUser().getUserId());
        // A pull to refresh must return the refresh view to RefreshState.None, meaning the
        // indicator stopped after the reload.
        CstmSmartRefreshLayout pull = list.findViewById(R.id.teamMemsRefreshView);
        pull.autoRefresh();
        waitFor("the list refreshed and its indicator stopped", () -> pull.getState() == RefreshState.None);
    }

    @Test
    public void aFailedLoadOfTheMembersShowsTheNetworkError() throws Exception {
        // The backend is stopped before the screen loads, so the members request fails. The screen
        // is built directly with the intent_team_id extra.
        api.server.stop();
        GroupMemListActivity list = Robolectric.buildActivity(GroupMemListActivity.class,
                new Intent().putExtra("intent_team_id", groupId)).setup().get();
        layout(list);
        // The failure shows up as this network-error text on the screen.
        waitFor("network error", () -> withText(list.getWindow().getDecorView(), "网络开小差了，请检查网络后重试") != null);
    }

    @Test
    public void aMemberPicksFansToInvite() throws Exception {
        // The fan follows the member through followedUserId, so the member has exactly one fan to
        // invite.
        String[] fan = api.signIn("13800000003");
        api.call("POST", "api/users/" + fan[0] + "/followers", fan[1], new FormBody.Builder().add("followedUserId", member[0]).build());
        api.useAccount(member, "Member");
        GroupDetailActivity page = detail();
        // The invite entry on the group page opens GroupMemInviteActivity.
        page.findViewById(R.id.inviteMem).performClick();
        GroupMemInviteActivity invite = opened(page, GroupMemInviteActivity.class);
        MemberInviteAdapter adapter = (MemberInviteAdapter) ((RecyclerView) invite.findViewById(R.id.groupInviteMemsRecyclerView)).getAdapter();
        waitFor("fans listed", () -> adapter.getModels().size() == 1);

        // Sending before choosing anyone only shows this toast.
        invite.findViewById(R.id.selectMems).performClick();
        assertEquals("您还没有选择好友", ShadowToast.getTextOfLatestToast());
        // The layout binds row 0, and tapping it selects the fan.
        layout(invite);
        ((RecyclerView) invite.findViewById(R.id.groupInviteMemsRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(fan[0], adapter.getSelectedUsers().get(0).getUserId());

        // The invite goes out as a P2P chat message, which needs the NIM client logged in as the
        // member.
        NIMClient.getService(AuthService.class).login(new LoginInfo(member[0], "token")); // as signing in does
        Thread.sleep(600); // the button takes one tap in half a second
        invite.findViewById(R.id.selectMems).performClick();
        // The confirmation text appears once the invite has been sent.
        waitFor("sent", () -> withText(invite.getWindow().getDecorView(), "等待对方确认后即可入会～") != null);
        // The last P2P message between the fan and the member carries an invite card that names
        // the group by id and title.
        TeamInviteAttachment card = (TeamInviteAttachment) lastMessage(fan[0], member[0], SessionTypeEnum.P2P).getAttachment();
        assertEquals(groupId, card.getId());
        assertEquals("Riders", card.getTitle());
    }
}
