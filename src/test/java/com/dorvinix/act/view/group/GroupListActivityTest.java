/*
 * Tests the group list page and the screens it leads to against a GroupServer. setUp signs in two
 * accounts and creates 22 groups owned by the second, which is enough for a full first page and a
 * partial second one. The app is signed in as the first account. The tests cover paging, joining
 * from a row, the unread notice badge, the my-groups page and its chat preview, search, and group
 * selection for sharing. They also cover the my-groups fragment reached by route and the network
 * error shown when the server is down. Rows are reached by laying the page out first and then
 * clicking view holders.
 */
package com.dorvinix.act.view.group;

import static com.dorvinix.act.view.group.GroupServer.layout;
import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.group.GroupServer.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.model.BaseGroupModel;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.team.adapter.GroupListAdapter;
import app.util.AppUtils;
import app.team.adapter.MyGroupListAdapter;
import okhttp3.FormBody;

/** The groups page the home header's "more" opens: recommended groups to join, my groups, the unread badge and search. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupListActivityTest {
    private GroupServer api;
    private String[] me;
    /**
     * The account that owns the 22 open groups, so the signed-in user can join them.
     */
    private String[] other;
    private GroupListActivity page;

    @Before
    public void setUp() throws Exception {
        api = new GroupServer();
        me = api.signIn("13800000001");
        other = api.signIn("13800000002");
        api.useAccount(me, "Me");
        // 22 groups against a page size of 20 gives one full page and a second page of 2.
        for (int i = 0; i < 22; i++) {
            api.createGroup(other, "Open " + i, false);
            // The short pause keeps consecutive groups from sharing a creation millisecond.
            Thread.sleep(2);
        }
        page = Robolectric.buildActivity(GroupListActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private GroupListAdapter list() {
        return (GroupListAdapter) ((RecyclerView) page.findViewById(R.id.groupListRecyclerView)).getAdapter();
    }

    @Test
    public void recommendedGroupsPageAndOneIsJoinedFromItsRow() throws Exception {
        waitFor("first page", () -> list().getDataList().size() == 20);
        // The refresh layout's page info yields the next page, so loading it appends the remaining
        // 2 groups for a total of 22.
        page.refreshGroupList(((com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout) page.findViewById(R.id.groupListRefreshView)).getPageInfo().nextPrePageInfo());
        waitFor("second page", () -> list().getDataList().size() == 22);

        BaseGroupModel first = (BaseGroupModel) list().getDataList().get(0);
        // Rows only exist after layout, so the first group's row is created here before the
        // clicks.
        layout(page);
        RecyclerView rows = page.findViewById(R.id.groupListRecyclerView);
        rows.findViewHolderForAdapterPosition(list().getHeaderCount()).itemView.performClick(); // a row opens its group's page
        // A row's own click opens the group page keyed by intent_group_id.
        assertEquals(first.getGroupId(), shadowOf(page).getNextStartedActivity().getStringExtra("intent_group_id"));
        rows.findViewHolderForAdapterPosition(list().getHeaderCount()).itemView.findViewById(R.id.joinTeamLoadingGroup).performClick();
        // A joined group leaves the recommended list, taking it from 22 to 21.
        waitFor("joined and gone from the list", () -> list().getDataList().size() == 21);
        assertEquals(true, api.group(first.getGroupId(), me).get("groupMemberFlag").getAsBoolean());
        // onResume refreshes the header, which now counts one group of mine.
        page.onResume();
        waitFor("my groups in the header", () -> withText(page.getWindow().getDecorView(), "我的门会（1）") != null);
    }

    @Test
    public void signedOutTheListAsksForNoGroupsOfMine() throws Exception {
        // Removing the stored id and token signs the app out before the page is built.
        AppUtils.getSharedPreferences().edit().remove("login_online_userid").remove("login_online_token").commit();
        GroupListActivity signedOut = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        GroupListAdapter rows = (GroupListAdapter) ((RecyclerView) signedOut.findViewById(R.id.groupListRecyclerView)).getAdapter();
        waitFor("recommended groups", () -> rows.getDataList().size() == 20);
        // The pause plus a main looper idle lets every start-up request come back and post its
        // result. A null latest toast then shows that none of them failed.
        Thread.sleep(500); // what the page asks for at its start has come back by now
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBadgeCountsGroupNoticesAndMyGroupsOpenFromMore() throws Exception {
        String mine = api.createGroup(me, "Mine", true);
        // The other account applies to join the group mine owns, which creates one group notice
        // for me.
        api.call("POST", "api/group/" + mine, other[1], new FormBody.Builder().add("groupNickname", "Applicant").build());
        page.onResume();
        // The badge shows the count of unhandled notices, which is 1 here.
        waitFor("badge", () -> withText(page.getWindow().getDecorView(), "门会消息 1") != null);

        // More opens the full my-groups list, built from the intent the page started.
        withText(page.getWindow().getDecorView(), "更多").performClick();
        Intent more = shadowOf(page).getNextStartedActivity();
        MyGroupListActivity myGroups = Robolectric.buildActivity(MyGroupListActivity.class, more).setup().get();
        MyGroupListAdapter rows = (MyGroupListAdapter) ((RecyclerView) myGroups.findViewById(R.id.myGroupListRecyclerView)).getAdapter();
        waitFor("my groups listed", () -> rows.getDataList().size() == 1);
        assertEquals("Mine", rows.getDataList().get(0).getTitle());
    }

    @Test
    public void myGroupsRowShowsItsChatsLastMessage() throws Exception {
        String mine = api.createGroup(me, "Mine", false);
        // Signs the IM service in as me so the message below is sent from my account.
        NIMClient.getService(AuthService.class).login(new LoginInfo(me[0], "token"));
        // The group's chat session id is "group" followed by the group id, the same form the share
        // selection returns.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("group" + mine, SessionTypeEnum.Team, "Hello riders"), false);
        MyGroupListActivity myGroups = Robolectric.buildActivity(MyGroupListActivity.class).setup().get();
        MyGroupListAdapter rows = (MyGroupListAdapter) ((RecyclerView) myGroups.findViewById(R.id.myGroupListRecyclerView)).getAdapter();
        waitFor("my groups listed", () -> rows.getDataList().size() == 1);
        layout(myGroups);
        // Idling the looper for a second gets past the list's half-second delay before its unread
        // and last-message lookup.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the list asks for unread counts after half a second
        waitFor("the chat's last message on the row", () -> withText(myGroups.getWindow().getDecorView(), "Hello riders") != null);
    }

    @Test
    public void searchFindsGroupsByName() throws Exception {
        withText(page.getWindow().getDecorView(), "搜索").performClick();
        GroupSearchActivity search = Robolectric.buildActivity(GroupSearchActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        GroupListAdapter found = GroupSearchActivity.getAdapterFrom(search);
        // With no query typed, search lists the recommended groups: a full page of 20.
        waitFor("everything before a query", () -> found.getDataList().size() == 20);
        EditText bar = search.findViewById(R.id.groupSearchBar);
        bar.setText("Open 21");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Among "Open 0" to "Open 21", only "Open 21" matches the query, so one result is left.
        waitFor("searched", () -> found.getDataList().size() == 1);
        assertEquals("Open 21", ((BaseGroupModel) found.getDataList().get(0)).getTitle());
        CstmSmartRefreshLayout pull = search.findViewById(R.id.groupSearchRefreshView);
        pull.autoRefresh();
        // A pull refresh on the search results must end back in the None state, not stay
        // refreshing.
        waitFor("the search refreshed and its indicator stopped", () -> pull.getState() == RefreshState.None);
    }

    @Test
    public void pickingMyGroupsReturnsTheirChatIds() throws Exception {
        String mine = api.createGroup(me, "Mine", false);
        GroupShareSelectActivity pick = Robolectric.buildActivity(GroupShareSelectActivity.class).setup().get();
        app.team.adapter.GroupSelectAdapter rows = GroupShareSelectActivity.getAdapterOf(pick);
        waitFor("my groups listed", () -> rows.getItems().size() == 1);
        // Confirming with nothing selected shows the no-group toast and returns no result.
        pick.findViewById(R.id.selectTeams).performClick();
        assertEquals("您还没有选择门会", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        layout(pick);
        ((RecyclerView) pick.findViewById(R.id.teamSelectRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Thread.sleep(600); // the button takes one tap in half a second
        pick.findViewById(R.id.selectTeams).performClick();
        // The result carries two lists: IM chat ids ("group" plus the group id) and plain group
        // ids.
        assertEquals("group" + mine, shadowOf(pick).getResultIntent().getStringArrayListExtra("result_group_im_ids").get(0));
        assertEquals(mine, shadowOf(pick).getResultIntent().getStringArrayListExtra("result_group_ids").get(0));
    }

    @Test
    public void theMineTabsGroupsPageListsMyGroups() throws Exception {
        api.createGroup(me, "Mine", false);
        // As the mine tab asks for its 我的门会 page.
        androidx.fragment.app.Fragment door = (androidx.fragment.app.Fragment) com.alibaba.android.arouter.launcher.ARouter
                .getInstance().build("/im/mineDoor").navigation();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, door).commitNow();
        waitFor("my group listed", () -> withText(door.requireView(), "Mine") != null);
    }

    @Test
    public void aFailedLoadShowsTheNetworkError() throws Exception {
        // With the server stopped, both the my-groups page and the search page fail to load.
        api.server.stop();
        MyGroupListActivity myGroups = Robolectric.buildActivity(MyGroupListActivity.class).setup().get();
        layout(myGroups);
        // Layout puts each page's views on screen so the network error text can be found.
        waitFor("network error", () -> withText(myGroups.getWindow().getDecorView(), "网络开小差了，请检查网络后重试") != null);
        GroupSearchActivity search = Robolectric.buildActivity(GroupSearchActivity.class).setup().get();
        layout(search);
        waitFor("network error on search", () -> withText(search.getWindow().getDecorView(), "网络开小差了，请检查网络后重试") != null);
    }
}
