package com.dorvinix.act.view.group;

import static com.dorvinix.act.view.group.GroupServer.next;
import static com.dorvinix.act.view.group.GroupServer.waitFor;
import static com.dorvinix.act.view.group.GroupServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The group page: a visitor likes the group, follows its owner, joins and leaves it; its owner edits it from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupDetailActivityTest {
    private GroupServer api;
    private String[] owner;
    private String groupId;

    @Before
    public void setUp() throws Exception {
        api = new GroupServer();
        owner = api.signIn("13800000001");
        groupId = api.createGroup(owner, "Riders", false);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private GroupDetailActivity open() throws Exception {
        ARouter.getInstance().build("/groupAct/detail").withString("intent_group_id", groupId).navigation();
        GroupDetailActivity page = next(GroupDetailActivity.class);
        waitFor("group shown", () -> withText(page.getWindow().getDecorView(), "Riders intro") != null);
        return page;
    }

    @Test
    public void aVisitorLikesFollowsJoinsAndLeaves() throws Exception {
        String[] visitor = api.signIn("13800000002");
        api.useAccount(visitor, "Visitor");
        GroupDetailActivity page = open();
        View screen = page.getWindow().getDecorView();

        withText(screen, "点赞").performClick();
        waitFor("liked", () -> withText(screen, "已赞") != null);
        assertEquals(true, api.group(groupId, visitor).get("alreadyLikeFlag").getAsBoolean());

        ((View) withText(screen, "关注").getParent()).performClick();
        waitFor("owner followed", () -> withText(screen, "已关注") != null);
        assertTrue(api.call("GET", "api/users/" + visitor[0] + "/followers", visitor[1], null).toString().contains(owner[0]));

        withText(screen, "加入门会").performClick();
        waitFor("joined", () -> withText(screen, "退出门会") != null);
        assertEquals(true, api.group(groupId, visitor).get("groupMemberFlag").getAsBoolean());
        assertEquals(2, api.group(groupId, visitor).get("membersNum").getAsInt());

        ((View) withText(screen, "退出门会").getParent()).performClick();
        waitFor("asked to confirm", () -> withText(screen, "确定") != null);
        withText(screen, "确定").performClick();
        waitFor("left", () -> withText(screen, "加入门会") != null);
        assertEquals(false, api.group(groupId, visitor).get("groupMemberFlag").getAsBoolean());
    }

    @Test
    public void theOwnersBottomBarOpensTheEditForm() throws Exception {
        api.useAccount(owner, "Owner");
        GroupDetailActivity page = open();
        waitFor("owner's bar", () -> withText(page.getWindow().getDecorView(), "编辑门会") != null);
        ((View) withText(page.getWindow().getDecorView(), "编辑门会").getParent()).performClick();
        GroupUpdateActivity form = next(GroupUpdateActivity.class);
        assertEquals("Riders", ((android.widget.TextView) form.findViewById(com.dorvinix.act.R.id.updateGroupName)).getText().toString());
    }
}
