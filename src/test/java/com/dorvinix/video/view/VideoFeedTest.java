/*
 * Opens the video detail route against a fresh server and checks the feed: paging, play counting,
 * the like, collect, follow and share buttons, the empty state with its retry, and the avatar
 * opening the author's page. The static helpers open, click, shown and count are also used by the
 * comment and young mode tests. open turns the route's started intent into a laid-out activity,
 * click waits out the debounce, and shown and count read the RecyclerView. Each test publishes its
 * own videos, navigates, then polls with waitFor until server state or views match.
 */
package com.dorvinix.video.view;

import static com.dorvinix.act.view.ActServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent;
import com.dorvinix.baselibrary.view.cstmview.player.TxPlayerView;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.base.ui.widget.ShareDialog;
import app.util.AppUtils;
import com.dorvinix.video.R;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The video page: the recommended videos page by page, each one played and counted, and its buttons. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoFeedTest {
    private VideoServer server;
    private JsonObject author;
    private JsonObject viewer;

    @Before
    public void setUp() throws Exception {
        server = new VideoServer();
        // The author publishes; the viewer reads each video through the server, so likeFlag,
        // collectionFlag and followType are as the viewer sees them.
        author = server.api.signIn("13800000002");
        viewer = server.api.signInApp("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the route the way the app does, and starts the screen it asked for. */
    static DouyinListNewActivity open() {
        // Under Robolectric the navigation is only recorded as a started intent; this pops it, so
        // each navigation must be followed by exactly one open.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The message shows the intent when another screen, or none, was started.
        assertTrue(String.valueOf(intent), intent != null && DouyinListNewActivity.class.getName().equals(intent.getComponent().getClassName()));
        // setup runs create, start and resume before the activity is returned.
        DouyinListNewActivity activity = Robolectric.buildActivity(DouyinListNewActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the window at 720 by 1280 so the RecyclerView has a size to lay
        // its rows out in.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return activity;
    }

    /** Clicks past the debounce of the click before. */
    static void click(View view) throws InterruptedException {
        // Sleeps the app's debounce interval so a click right after another is not dropped; every
        // click through here costs that delay.
        Thread.sleep(AppUtils.DEBOUNCE_TIME);
        view.performClick();
    }

    /** The list's first row is a video (the empty or loading row goes before it). */
    static boolean shown(RecyclerView list) {
        // The empty or loading row has no videoOptionView, so both checks together mean a video
        // row is first.
        return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.videoOptionView) != null;
    }

    static int count(RecyclerView list) {
        // Counts the adapter's data, not attached child views, so rows off screen are included.
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataList().size();
    }

    @Test
    public void theHomesVideoPlaysFirstThenTheRecommendedOnesPageByPage() throws Exception {
        String first = server.publish(author, "v1");
        // 22 videos in all, v1 to v22; the first load is expected to hold 21 rows and scrolling to
        // the end to add one more.
        for (int i = 2; i <= 22; i++) server.publish(author, "v" + i);
        // As the home's recommended video opens it.
        BaseVideoModel homeVideo = new Gson().fromJson(server.video(first, viewer), BaseVideoModel.class);
        ARouter.getInstance().build("/video/detail").withParcelable("video_cover_model", homeVideo).navigation();
        DouyinListNewActivity page = open();
        RecyclerView list = page.findViewById(R.id.douyinRecyclerView);
        // Waits for both the full first page and a bound video row.
        waitFor("first page", () -> count(list) == 21 && shown(list));
        assertEquals("v1", ((TextView) list.getChildAt(0).findViewById(R.id.videoPlayTitle)).getText().toString());
        // Playing the first row is expected to count exactly one play on the server.
        waitFor("played", () -> server.video(first, viewer).get("playNum").getAsInt() == 1);
        assertTrue(((TxPlayerView) list.getChildAt(0).findViewById(R.id.txVideoPlayer)).isPlaying());
        // Scrolling to the last loaded row, index 20, triggers the next page.
        list.scrollToPosition(20);
        waitFor("second page", () -> count(list) == 22);
        // Index 21 is the single row the second page added, and it must be v2.
        assertEquals("v2", ((BaseVideoModel) ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataList().get(21)).getTitle());
    }

    @Test
    public void theButtonsLikeCollectFollowAndShare() throws Exception {
        String videoId = server.publish(author, "clip");
        // No extras: the feed loads only the recommended list, here the one clip.
        ARouter.getInstance().build("/video/detail").navigation();
        DouyinListNewActivity page = open();
        RecyclerView list = page.findViewById(R.id.douyinRecyclerView);
        waitFor("shown", () -> shown(list));
        View options = list.getChildAt(0).findViewById(R.id.videoOptionView);

        // Clicks the loading group inside the custom button, not the button view itself.
        click(((LoadingButtonWithContent) options.findViewById(R.id.videoPlayLike)).getLoadingGroup());
        waitFor("liked", () -> server.video(videoId, viewer).get("likeFlag").getAsBoolean());
        // The like count text is searched only inside the like button.
        waitFor("like count shown", () -> ActServer.withText(options.findViewById(R.id.videoPlayLike), "1") != null);
        // A second click is expected to undo the like on the server.
        click(((LoadingButtonWithContent) options.findViewById(R.id.videoPlayLike)).getLoadingGroup());
        waitFor("unliked", () -> !server.video(videoId, viewer).get("likeFlag").getAsBoolean());

        click(((LoadingButtonWithContent) options.findViewById(R.id.videoPlayCollect)).getLoadingGroup());
        waitFor("collected", () -> server.video(videoId, viewer).get("collectionFlag").getAsBoolean());
        waitFor("collect count shown", () -> ActServer.withText(options.findViewById(R.id.videoPlayCollect), "1") != null);
        click(((LoadingButtonWithContent) options.findViewById(R.id.videoPlayCollect)).getLoadingGroup());
        waitFor("uncollected", () -> !server.video(videoId, viewer).get("collectionFlag").getAsBoolean());

        click(options.findViewById(R.id.videoFollower));
        // Following passes when followType is anything other than none.
        waitFor("followed", () -> !"none".equals(server.video(videoId, viewer).getAsJsonObject("user").get("followType").getAsString()));

        click(options.findViewById(R.id.videoPlayShare));
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        // The share dialog is expected as the last child of the window's decor view.
        waitFor("share dialog", () -> decor.getChildAt(decor.getChildCount() - 1) instanceof ShareDialog);
    }

    @Test
    public void anEmptyListShowsWhyAndItsRetryLoadsAgain() throws Exception {
        // Nothing is published, so the first load comes back empty.
        ARouter.getInstance().build("/video/detail").navigation();
        DouyinListNewActivity page = open();
        RecyclerView list = page.findViewById(R.id.douyinRecyclerView);
        View screen = page.getWindow().getDecorView();
        // Both the empty text and the retry button must be visible.
        waitFor("why", () -> ActServer.withText(screen, "暂时没有视频哦~") != null && screen.findViewById(R.id.emptyRetry).isShown());
        // Published only after the empty state shows, so only the retry can load it.
        server.publish(author, "clip");
        click(screen.findViewById(R.id.emptyRetry));
        waitFor("loaded again", () -> count(list) == 1);
    }

    @Test
    public void theAvatarOpensTheAuthorsPage() throws Exception {
        server.publish(author, "clip");
        ARouter.getInstance().build("/video/detail").navigation();
        DouyinListNewActivity page = open();
        RecyclerView list = page.findViewById(R.id.douyinRecyclerView);
        waitFor("shown", () -> shown(list));
        // The first click in this test, so it needs no debounce wait.
        list.getChildAt(0).findViewById(R.id.videoPlayUserHead).performClick();
        // The author's page is a fragment added to the activity's fragment manager.
        waitFor("author's page", () -> page.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.ui.tab.callback.OtherDetailFragment));
        // The fragment's userId must match the author's, proving the avatar of the right video was
        // used.
        assertEquals(author.get("userId").getAsString(), page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.ui.tab.callback.OtherDetailFragment).map(f -> ((app.ui.tab.callback.OtherDetailFragment) f).userId)
                .findFirst().get());
    }
}
