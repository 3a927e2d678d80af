/*
 * Exercises the group detail page against a GroupServer, seeded in setUp with one group, "Riders",
 * owned by one account. open routes to the page with the group's id and waits for its intro text,
 * which marks a finished load. The tests act through on-screen labels, poll the page until it
 * reflects a change, and then confirm the same state on the server. RecyclerView rows only exist
 * after a measure and layout, so the list tests lay the list out before touching rows.
 */
package com.dorvinix.act.view.group;

import static com.dorvinix.act.view.group.GroupServer.next;
import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.group.GroupServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.act.R;
import com.dorvinix.titlebarlib.widget.UIAlphaImageButton;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The group page: a visitor likes the group, follows its owner, joins and leaves it; collects and likes its activities; its owner edits it from the bottom bar; a reload keeps one share button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupDetailActivityTest {
    private GroupServer api;
    private String[] owner;
    /**
     * The id of the group created in setUp, passed to the page as intent_group_id.
     */
    private String groupId;

    @Before
    public void setUp() throws Exception {
        api = new GroupServer();
        owner = api.signIn("13800000001");
        // The group's intro reads "Riders intro", which open waits for.
        groupId = api.createGroup(owner, "Riders", false);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private GroupDetailActivity open() throws Exception {
        // Navigates the same route the app uses, then takes the page that navigation started.
        ARouter.getInstance().build("/groupAct/detail").withString("intent_group_id", groupId).navigation();
        GroupDetailActivity page = next(GroupDetailActivity.class);
        // The intro text only shows once the group has loaded, so later steps see real data.
        waitFor("group shown", () -> withText(page.getWindow().getDecorView(), "Riders intro") != null);
        return page;
    }

    @Test
    public void aVisitorLikesFollowsJoinsAndLeaves() throws Exception {
        // The owner likes the group first, so the visitor sees one like before tapping.
        api.call("POST", "api/users/" + owner[0] + "/group/like", owner[1], new okhttp3.FormBody.Builder().add("groupId", groupId).build());
        String[] visitor = api.signIn("13800000002");
        api.useAccount(visitor, "Visitor");
        GroupDetailActivity page = open();
        View screen = page.getWindow().getDecorView();

        // One like before the tap becomes two after it: the owner's and the visitor's.
        withText(screen, "点赞 1").performClick(); // the owner's like
        waitFor("liked", () -> withText(screen, "已赞 2") != null);
        assertEquals(true, api.group(groupId, visitor).get("alreadyLikeFlag").getAsBoolean());

        ((View) withText(screen, "关注").getParent()).performClick();
        waitFor("owner followed", () -> withText(screen, "已关注") != null);
        // The test reads the visitor's followers path and expects the owner's id in it.
        assertTrue(api.call("GET", "api/users/" + visitor[0] + "/followers", visitor[1], null).toString().contains(owner[0]));

        withText(screen, "加入门会").performClick();
        waitFor("joined", () -> withText(screen, "退出门会") != null);
        assertEquals(true, api.group(groupId, visitor).get("groupMemberFlag").getAsBoolean());
        // Two members means the owner plus the visitor who just joined.
        assertEquals(2, api.group(groupId, visitor).get("membersNum").getAsInt());

        ((View) withText(screen, "退出门会").getParent()).performClick();
        waitFor("asked to confirm", () -> withText(screen, "确定") != null);
        withText(screen, "确定").performClick();
        waitFor("left", () -> withText(screen, "加入门会") != null);
        assertEquals(false, api.group(groupId, visitor).get("groupMemberFlag").getAsBoolean());
    }

    @Test
    public void anActivityOfTheGroupIsCollectedAndLikedFromItsRow() throws Exception {
        String act = api.act.createActivity("Lake walk", "1");
        // Sharing the activity into the group as the owner is what makes it appear on the group
        // page.
        api.call("POST", "api/shared/" + act + "/group", owner[1], new okhttp3.FormBody.Builder().add("groupId", groupId).build());
        String[] visitor = api.signIn("13800000002");
        api.useAccount(visitor, "Visitor");
        GroupDetailActivity page = open();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.dorvinix.act.R.id.groupDetailRecyclerView);
        com.dorvinix.act.adapter.GroupDetailAdapter rows = (com.dorvinix.act.adapter.GroupDetailAdapter) list.getAdapter();
        // The adapter keeps the activities apart from its header rows, so the count is 1 even with
        // a header shown.
        waitFor("the activity listed", () -> rows.getActList().size() == 1);
        // The page's list is tall enough for the group's header and its activity.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        // RecyclerView only creates and binds view holders during layout, so without this step the
        // row lookup below returns null.
        list.layout(0, 0, 720, 3000);
        // The first activity row sits right after the header rows, at position getHeaderCount().
        View row = list.findViewHolderForAdapterPosition(rows.getHeaderCount()).itemView;
        LoadingButtonWithContent collect = row.findViewById(com.dorvinix.act.R.id.actListCollect);
        collect.getLoadingGroup().performClick();
        // The adapter's model flag flips when the collect request comes back.
        waitFor("collected", () -> rows.getActList().get(0).getAlreadyCollectionFlag());
        // A second layout rebinds the row so the collect count shows the new value.
        list.layout(0, 0, 720, 3000);
        assertTrue(withText(collect, "1") != null);
        ((LoadingButtonWithContent) row.findViewById(com.dorvinix.act.R.id.actListLike)).getLoadingGroup().performClick();
        waitFor("liked", () -> rows.getActList().get(0).getAlreadyLikeFlag());
        com.google.gson.JsonObject seen = api.call("GET", "api/activities/" + act, visitor[1], null);
        // The server must agree for this visitor that both the collect and the like were stored.
        assertTrue(seen.toString(), seen.get("alreadyCollectionFlag").getAsBoolean() && seen.get("alreadyLikeFlag").getAsBoolean());
    }

    @Test
    public void theTitleBarFadesInAsTheListScrolls() throws Exception {
        GroupDetailActivity page = open();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.dorvinix.act.R.id.groupDetailRecyclerView);
        // A list shorter than the group's banner, so it scrolls.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // At 200 px tall the list is shorter than its header, so scrollBy can really scroll it.
        list.layout(0, 0, 720, 200);
        list.scrollBy(0, app.common.util.DimenUtils.dp2px(page, 60)); // half of the 120dp the bar takes to show fully
        com.dorvinix.titlebarlib.CustomTitleBar bar = page.findViewById(com.dorvinix.act.R.id.groupDetailTitleBar);
        // The title's alpha is the scroll distance divided by 120dp: 60dp over 120dp gives 0.5,
        // within a tolerance of 0.01.
        assertEquals(0.5f, bar.getTitleView().getAlpha(), 0.01f);
    }

    /**
     * Creates an activity and shares it into the test group as the owner, adding one to the
     * group's news count.
     */
    private void shareActivity(String title) throws Exception {
        String act = api.act.createActivity(title, "1");
        api.call("POST", "api/shared/" + act + "/group", owner[1], new okhttp3.FormBody.Builder().add("groupId", groupId).build());
    }

    @Test
    public void theNewsHeadersChangeReloadsTheActivitiesEachTimeItIsTapped() throws Exception {
        for (int i = 0; i < 4; i++) shareActivity("Walk " + i);
        GroupDetailActivity page = open();
        View screen = page.getWindow().getDecorView();
        // Each poll lays out the page first, so the news header is bound with the current count
        // before its text is checked.
        waitFor("the news header", () -> { GroupServer.layout(page); return withText(screen, "门会动态(4)") != null && withText(screen, "换一换") != null; });
        shareActivity("Walk 4");
        // The server now has five activities, and a tap on the reload control must fetch them
        // again to show (5).
        withText(screen, "换一换").performClick();
        waitFor("reloaded", () -> { GroupServer.layout(page); return withText(screen, "门会动态(5)") != null && withText(screen, "换一换") != null; });
        shareActivity("Walk 5");
        // Without the pause, the second tap would fall inside the half-second window and be
        // dropped.
        Thread.sleep(600); // the control takes one tap in half a second
        withText(screen, "换一换").performClick();
        // The count reaching (6) proves the control works again on a later tap, not just the
        // first.
        waitFor("reloaded again", () -> { GroupServer.layout(page); return withText(screen, "门会动态(6)") != null; });
    }

    @Test
    public void aGroupThatFailsToLoadShowsAnEmptyPage() throws Exception {
        // With the server down before the page is built, the group request fails from the start.
        api.server.stop();
        GroupDetailActivity page = org.robolectric.Robolectric.buildActivity(GroupDetailActivity.class,
                new android.content.Intent().putExtra("intent_group_id", groupId)).setup().get();
        // Laying out the page puts its list and empty view on screen, so the empty text can be
        // found.
        GroupServer.layout(page);
        waitFor("empty", () -> withText(page.getWindow().getDecorView(), "暂无数据") != null);
    }

    @Test
    public void theOwnersBottomBarOpensTheEditForm() throws Exception {
        // As the owner, the page shows the owner's bottom bar with its edit entry instead of join
        // and leave.
        api.useAccount(owner, "Owner");
        GroupDetailActivity page = open();
        waitFor("owner's bar", () -> withText(page.getWindow().getDecorView(), "编辑门会") != null);
        ((View) withText(page.getWindow().getDecorView(), "编辑门会").getParent()).performClick();
        GroupUpdateActivity form = next(GroupUpdateActivity.class);
        // The edit form opens filled in with the group's current name.
        assertEquals("Riders", ((android.widget.TextView) form.findViewById(com.dorvinix.act.R.id.updateGroupName)).getText().toString());
    }

    /**
     * Counts UIAlphaImageButton views in a view tree, walking children recursively. It counts a
     * button as one and does not look inside it, and any other non-group view adds zero.
     */
    private static int imageButtons(View view) {
        if (view instanceof UIAlphaImageButton) return 1;
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count += imageButtons(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    @Test
    public void reloadingTheGroupKeepsOneShareButton() throws Exception {
        GroupDetailActivity page = open();
        View bar = page.findViewById(R.id.groupDetailTitleBar);
        // The count before reloading; back and share are expected.
        int buttons = imageButtons(bar); // back and share
        // The owner renames the group on the server, so the reload can be seen in the title bar.
        api.call("PUT", "api/group/" + groupId, owner[1], new okhttp3.FormBody.Builder().add("title", "Riders 2")
                .add("introduction", "Riders intro").add("agreeFlag", "false").add("userId", owner[0]).add("attachment", "http://127.0.0.1/g.png").build());
        // onLoginInOut reloads the group, which rebuilds the title bar's contents.
        page.onLoginInOut();
        waitFor("reloaded", () -> withText(bar, "Riders 2") != null);
        // An equal count after the reload shows the share button was not added a second time.
        assertEquals(buttons, imageButtons(bar));
    }
}
