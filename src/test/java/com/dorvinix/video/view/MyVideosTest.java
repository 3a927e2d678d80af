/*
 * Tests the 我的视频 page of the mine tab inside HomeTabActivity against a VideoServer. setUp
 * publishes 21 videos, one more than the first page of 20 the tests wait for, so a second page
 * exists. Each test opens the page with openMyVideos, then drives its RecyclerView through paging,
 * a tap into DouyinListNewActivity, or edit-mode deletion. Outcomes are checked on the server
 * through count(), server.video and the activity API. Views are found by their text with withText,
 * and waitFor polls while the paused main looper runs.
 */
package com.dorvinix.video.view;

import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.ActServer.withText;
import static com.dorvinix.video.view.VideoFeedTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvinix.act.R;
import com.dorvinix.act.view.home.HomeTabActivity;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.model.UserVideoToDouyinModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import okhttp3.FormBody;

/** The mine tab's 我的视频: the user's videos page by page, opened in the video page, and deleted in edit mode. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyVideosTest {
    private VideoServer server;
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        server = new VideoServer();
        me = server.api.signInApp("13800000001");
        // Publishes v1 to v21. The list shows the newest first, so v1 is the 21st row and sits on
        // the second page.
        for (int i = 1; i <= 21; i++) server.publish(me, "v" + i);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app from its start, on the mine tab's 我的视频, with the first page shown. */
    private HomeTabActivity openMyVideos() throws Exception {
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.homeNavView)).setSelectedItemId(R.id.item_mine);
        // Draining the looper after choosing the tab lets the pager exist before it is moved to
        // page 2.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager2) home.findViewById(R.id.userViewPager)).setCurrentItem(2, false);
        // list(home) stays null until the page is inflated, so it is checked before the adapter.
        waitFor("first page", () -> list(home) != null && list(home).getAdapter().getItemCount() >= 20);
        return home;
    }

    /**
     * Finds the page by its 上传视频 text and climbs two parents to the container that holds
     * recyclerView. This depends on that nesting, and it returns null while the text is not yet in
     * the tree.
     */
    private static RecyclerView list(HomeTabActivity home) {
        View page = withText(home.getWindow().getDecorView(), "上传视频");
        return page == null ? null : ((View) page.getParent().getParent()).findViewById(R.id.recyclerView);
    }

    /**
     * Counts the user's videos straight from the server in one request of size 50, which covers
     * the 21 or 22 videos used here.
     */
    private int count() throws Exception {
        return server.call("GET", "api/users/" + me.get("userId").getAsString() + "/videos?page=0&size=50", me, null)
                .getAsJsonArray("content").size();
    }

    @Test
    public void theListPagesAndATapOpensTheVideoPageThere() throws Exception {
        HomeTabActivity home = openMyVideos();
        RecyclerView list = list(home);
        // Scrolling to the last row makes the list load its next page, which brings v1 in.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("second page", () -> withText(list, "v1") != null);
        // Earlier starts are cleared so that peek returns the one caused by this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Position 20 is the 21st row, so it comes from the second page.
        list.findViewHolderForAdapterPosition(20).itemView.performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        UserVideoToDouyinModel model = intent.getParcelableExtra("user_video_to_douyin");
        // The intent carries all 21 loaded models, not only the tapped one.
        assertEquals(21, model.getList().size());
        String tapped = model.getList().get(20).getVideoId();
        DouyinListNewActivity page = VideoFeedTest.open();
        // Only the tapped video's playNum reaches 1 while the first stays at 0, so playback began
        // at position 20.
        waitFor("the tapped video played", () -> server.video(tapped, me).get("playNum").getAsInt() == 1);
        assertEquals(0, server.video(model.getList().get(0).getVideoId(), me).get("playNum").getAsInt());
    }

    @Test
    public void theVideoPageOpenedFromTheFirstPageFetchesTheNextThroughTheUserService() throws Exception {
        HomeTabActivity home = openMyVideos();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        DouyinListNewActivity page = VideoFeedTest.open();
        RecyclerView feed = page.findViewById(R.id.douyinRecyclerView);
        // The feed opens with the list's first 20. Scrolling to index 19, its last row, must fetch
        // one more, and the title v1 at index 20 shows it continues this user's list.
        waitFor("the list's first page", () -> VideoFeedTest.count(feed) == 20);
        feed.scrollToPosition(19);
        waitFor("the next page", () -> VideoFeedTest.count(feed) == 21);
        assertEquals("v1", ((BaseVideoModel) ((BaseRecyclerAdapter<?>) feed.getAdapter()).getDataList().get(20)).getTitle());
    }

    @Test
    public void editModeSelectsAllAndDeletes() throws Exception {
        HomeTabActivity home = openMyVideos();
        View screen = home.getWindow().getDecorView();
        // both pages in, so that no page is on its way while deleting; then one video the list has not seen
        list(home).scrollToPosition(list(home).getAdapter().getItemCount() - 1);
        // Both pages are loaded first, so no page is still loading during the delete.
        waitFor("second page", () -> withText(list(home), "v1") != null);
        // v22 is published after loading, so the list does not hold it. 全选 ticks the 21 loaded
        // rows, and the server is left with v22 alone.
        server.publish(me, "v22");
        click(withText(screen, "编辑"));
        click(withText(screen, "全选"));
        // The delete label carries the number of ticked rows.
        waitFor("all ticked", () -> withText(screen, "删除(21)") != null);
        click(withText(screen, "删除(21)"));
        waitFor("asked", () -> withText(screen, "确认删除所选的21个动态？") != null);
        click(withText(screen, "确定"));
        waitFor("deleted", () -> count() == 1);
        // After deleting, the list reloads from page 0, which now holds v22. The check accepts up
        // to two rows rather than exactly one.
        waitFor("reloaded from the first page", () -> withText(list(home), "v22") != null && list(home).getAdapter().getItemCount() <= 2);
    }

    /** An activity's cover video is ticked only after the warning; deleted, it leaves the activity with no video. */
    @Test
    public void anActivitysCoverVideoIsTickedAfterTheWarningAndDeletedFromTheActivity() throws Exception {
        // An activity created with a video adds a 22nd video, which becomes the first row with the
        // activity's title.
        String activityId = server.call("POST", "api/activities", me, new FormBody.Builder().add("title", "Canoe trip").add("address", "Riverside")
                .add("fileId", "canoe").add("fileUrl", "http://127.0.0.1/canoe.mp4").build()).get("activityId").getAsString();
        HomeTabActivity home = openMyVideos();
        View screen = home.getWindow().getDecorView();
        click(withText(screen, "编辑"));
        // Reads the model straight from the adapter, so its selected flag can be watched without
        // relying on the row's views.
        BaseVideoModel cover = (BaseVideoModel) ((BaseQuickAdapter<?, ?>) list(home).getAdapter()).getData().get(0);
        assertEquals("Canoe trip", cover.getTitle());
        // Entering edit mode lays the rows out again; each poll idles the looper 20 ms until row 0
        // has a holder once more.
        waitFor("rows laid out again", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list(home).findViewHolderForAdapterPosition(0) != null;
        });
        // Tapping the cover row first shows a warning instead of ticking the row.
        list(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("warned", () -> withText(screen, "该视频是活动封面视频，如果删除则该活动将以静态图展示封面，是否确认删除？") != null);
        assertFalse("not ticked yet", cover.isSelected());
        click(withText(screen, "确定"));
        // Only after 确定 on the warning is the row ticked.
        waitFor("ticked", cover::isSelected);
        click(withText(screen, "删除"));
        waitFor("asked", () -> withText(screen, "确认删除所选的1个动态？") != null);
        click(withText(screen, "确定"));
        // From 22 videos down to 21.
        waitFor("deleted", () -> count() == 21);
        // The activity itself no longer has a video field.
        assertFalse(server.call("GET", "api/activities/" + activityId, me, null).has("video"));
    }
}
