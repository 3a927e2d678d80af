/*
 * Drives the publish screen opened through /video/publish, answering each activity it starts for a
 * result by hand through Robolectric's shadow. open gets past the location request by cancelling
 * it. The upload test answers the picker with file paths, fills title and description, and checks
 * the posted video through the user's video list on the server. It then follows the success
 * screen's link back to the feed. The other tests check that nothing is posted without a video,
 * and that a draft kept on leaving is offered and loaded when the screen opens again.
 */
package com.dorvinix.video.view;

import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.ActServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.video.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Publishing a video from /video/publish: chosen, uploaded through the UGC and storage stand-ins, posted; drafts kept. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoPublishActivityTest {
    private VideoServer server;
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        server = new VideoServer();
        // The poster: its id and token are what myVideos reads with.
        me = server.api.signInApp("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The publish screen as the mine tab's upload button opens it, past its location request. */
    private VideoPublishActivity open() throws Exception {
        ARouter.getInstance().build("/video/publish").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoPublishActivity form = Robolectric.buildActivity(VideoPublishActivity.class, intent).setup().get();
        // Drops other starts made during setup, so later checks of the next started activity only
        // see what publishing starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Runs main looper tasks due within 100 ms so the screen gets to issue its location
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor("location asked", () -> shadowOf(form).peekNextStartedActivityForResult() != null);
        // Cancelling the location request leaves the form ready for input.
        answer(form, Activity.RESULT_CANCELED, null);
        return form;
    }

    private static void answer(Activity form, int result, Intent data) {
        // Pops the oldest pending for-result start and delivers the result for its intent, so
        // answers must be given in the order the screen asked.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, result, data);
    }

    private static String file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Eight arbitrary bytes; the tests check only the URLs the server returns.
            out.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        return file.getAbsolutePath();
    }

    private JsonArray myVideos() throws Exception {
        // The user's first page of up to 20 videos; each test posts at most one, so index 0 is the
        // one posted.
        return server.call("GET", "api/users/" + me.get("userId").getAsString() + "/videos?page=0&size=20", me, null).getAsJsonArray("content");
    }

    @Test
    public void aChosenVideoIsUploadedPostedAndShown() throws Exception {
        VideoPublishActivity form = open();
        form.findViewById(R.id.uploadView).performClick();
        // Answers the picker with the video and cover paths under the keys the form reads.
        answer(form, Activity.RESULT_OK, new Intent().putExtra("result_video_path", file("clip.mp4")).putExtra("result_cover_path", file("cover.jpg")));
        // Cleared so the next started activity can only be the success screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((EditText) form.findViewById(R.id.videoTitle)).setText("Sunday ride");
        ((EditText) form.findViewById(R.id.videoDesc)).setText("along the river");
        form.findViewById(R.id.uploadVideo).performClick();

        // The success screen's start is the sign that upload and posting have finished.
        waitFor("published", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        JsonObject video = myVideos().get(0).getAsJsonObject();
        assertEquals("Sunday ride", video.get("title").getAsString());
        assertEquals("along the river", video.get("description").getAsString());
        // The video's URL must point at the test server's base URL, and the cover's URL must keep
        // the chosen file's name.
        assertTrue(video.toString(), video.get("fileUrl").getAsString().startsWith(server.api.server.baseUrl()) && video.get("coverFileUrl").getAsString().endsWith("cover.jpg"));
        assertEquals("028", video.get("cityCode").getAsString());
        assertTrue(form.isFinishing());

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoPublishSuccessActivity success = Robolectric.buildActivity(VideoPublishSuccessActivity.class, intent).setup().get();
        success.findViewById(R.id.viewItNow).performClick();
        Intent feed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The success screen opens the feed with default_video_id, the same extra openComments
        // uses.
        assertEquals(video.get("videoId").getAsString(), feed.getStringExtra("default_video_id"));
    }

    @Test
    public void withoutAVideoNothingIsPosted() throws Exception {
        VideoPublishActivity form = open();
        ((EditText) form.findViewById(R.id.videoTitle)).setText("No clip");
        form.findViewById(R.id.uploadVideo).performClick();
        // The toast is checked right after the click, so the refusal happens during it and nothing
        // is sent.
        assertEquals("请添加视频", ShadowToast.getTextOfLatestToast());
        assertEquals(0, myVideos().size());
    }

    @Test
    public void aDraftIsSavedOnLeavingAndLoadedBack() throws Exception {
        leaveKeeping(open(), "Half done");
        // Reopening offers the kept draft; accepting it must restore the title.
        VideoPublishActivity again = openWithDraft();
        assertEquals("Half done", ((EditText) again.findViewById(R.id.videoTitle)).getText().toString());
        // Keeping again replaces the first draft, so only the latest title comes back.
        leaveKeeping(again, "Second try");
        assertEquals("Second try", ((EditText) openWithDraft().findViewById(R.id.videoTitle)).getText().toString());
    }

    private static void leaveKeeping(VideoPublishActivity form, String title) throws Exception {
        ((EditText) form.findViewById(R.id.videoTitle)).setText(title);
        // Leaving with a title asks whether to keep it instead of finishing at once.
        form.onBackPressed();
        waitFor("asked to keep", () -> withText(form.getWindow().getDecorView(), "保存") != null);
        withText(form.getWindow().getDecorView(), "保存").performClick();
        // Only after keeping does the form finish.
        waitFor("kept and left", form::isFinishing);
    }

    private VideoPublishActivity openWithDraft() throws Exception {
        // open already cancelled the location request, so the draft prompt comes next.
        VideoPublishActivity form = open();
        waitFor("asked to load", () -> withText(form.getWindow().getDecorView(), "您本地有未发布的视频，是否加载？") != null);
        withText(form.getWindow().getDecorView(), "确定").performClick();
        // Waits until the title is filled, which shows the draft was loaded.
        waitFor("loaded", () -> ((EditText) form.findViewById(R.id.videoTitle)).getText().length() > 0);
        return form;
    }
}
