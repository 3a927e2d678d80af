/*
 * Tests VideoChooseActivity started with no extras: it shows an action sheet, starts the picker or
 * the recorder for a result, and once a video comes back asks whether to choose a cover. It then
 * finishes with result_video_path and result_cover_path. Results of the screens it starts are fed
 * in with receiveResult, so no picker or recorder runs. The clip is a small file in the cache
 * directory. ShadowMediaMetadataRetriever is given metadata or an exception for its path to
 * control what the chooser reads from it.
 */
package com.dorvinix.video.view;

import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.ActServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity;
import com.dorvinix.baselibrary.R;
import com.dorvinix.baselibrary.view.act.VideoChooseActivity;
import com.dorvinix.baselibrary.view.act.VideoCoverChooseActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Choosing the video to publish: a short one from the picker, its cover taken from it when none is chosen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoChooseTest {

    /**
     * Depth-first, with each later match replacing an earlier one, so it returns the last TextView
     * in tree order with exactly this text, or null when none has it.
     */
    private static View last(View root, String text) {
        View found = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? root : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View inner = last(((ViewGroup) root).getChildAt(i), text);
            if (inner != null) found = inner;
        }
        return found;
    }

    /** The chooser as the publish screen's video slot opens it, with the sheet's item tapped; gives the screen it started. */
    private static ShadowActivity.IntentForResult tap(VideoChooseActivity chooser, String item) {
        // Idling first lets the sheet fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) chooser.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog");
        // The sheet's title reads 选择视频 too: its item is the last one.
        last(sheet.getDialog().getWindow().getDecorView(), item).performClick();
        // Idling again runs the tap's work, so the started activity has been recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(chooser).getNextStartedActivityForResult();
    }

    /** Takes no cover when asked; gives what the chooser hands back. */
    private static Intent withoutCover(VideoChooseActivity chooser) throws Exception {
        // Waits for the question in the chooser's window and declines with 取消, then waits for the
        // chooser to finish before reading its result.
        waitFor("asked for a cover", () -> withText(chooser.getWindow().getDecorView(), "是否去选择封面？") != null);
        withText(chooser.getWindow().getDecorView(), "取消").performClick();
        waitFor("handed back", chooser::isFinishing);
        return shadowOf(chooser).getResultIntent();
    }

    /**
     * Grants storage read and write, then writes four bytes to clip.mp4 in the cache directory,
     * replacing any earlier file, so the path exists as a file.
     */
    private static File clip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return clip;
    }

    @Test
    public void aPickedVideoComesBackWithACoverTakenFromIt() throws Exception {
        File clip = clip();
        VideoChooseActivity chooser = Robolectric.buildActivity(VideoChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoChooseActivity.class)).setup().get();
        ShadowActivity.IntentForResult picker = tap(chooser, "选择视频");
        assertEquals(1002, picker.requestCode);
        // Hands the chooser a single path the way the picker does, under Matisse's selection-path
        // extra.
        shadowOf(chooser).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(clip.getAbsolutePath()))));
        Intent result = withoutCover(chooser);
        assertEquals(clip.getAbsolutePath(), result.getStringExtra("result_video_path"));
        // Even with no cover chosen, a cover path comes back, and a file exists there.
        assertTrue(new File(result.getStringExtra("result_cover_path")).isFile());
    }

    @Test
    public void aCoverChosenOnTheCoverScreenComesBackWithTheVideo() throws Exception {
        File clip = clip();
        // Registers width 720, height 1280 and duration 6000 ms for the same data source the
        // chooser opens from the path, before the chooser is built.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(clip.getAbsolutePath()));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        VideoChooseActivity chooser = Robolectric.buildActivity(VideoChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoChooseActivity.class)).setup().get();
        ShadowActivity.IntentForResult picker = tap(chooser, "选择视频");
        shadowOf(chooser).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(clip.getAbsolutePath()))));
        // This time the cover question is answered with 去选择 instead of declined.
        waitFor("asked for a cover", () -> withText(chooser.getWindow().getDecorView(), "去选择") != null);
        withText(chooser.getWindow().getDecorView(), "去选择").performClick();

        ShadowActivity.IntentForResult request = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(1011, request.requestCode);
        VideoCoverChooseActivity covers = Robolectric.buildActivity(VideoCoverChooseActivity.class, request.intent).setup().get();
        // titleCancel turning visible is the test's signal that the frames are shown.
        waitFor("frames shown", () -> covers.findViewById(R.id.titleCancel).getVisibility() == View.VISIBLE);
        covers.findViewById(R.id.titleOk).performClick();
        assertTrue(covers.isFinishing());
        String cover = shadowOf(covers).getResultIntent().getStringExtra("result_cover_path");
        // The cover screen's own result is passed back to the chooser, which must finish with that
        // same cover path and the video path.
        shadowOf(chooser).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(covers).getResultIntent());
        waitFor("handed back", chooser::isFinishing);
        assertEquals(cover, shadowOf(chooser).getResultIntent().getStringExtra("result_cover_path"));
        assertEquals(clip.getAbsolutePath(), shadowOf(chooser).getResultIntent().getStringExtra("result_video_path"));
    }

    @Test
    public void aVideoThatCannotBeOpenedIsRefused() throws Exception {
        File clip = clip();
        // Any retriever opening the clip's data source gets this exception, so reading the video
        // fails.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(clip.getAbsolutePath())), new IllegalArgumentException("unreadable"));
        VideoChooseActivity chooser = Robolectric.buildActivity(VideoChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoChooseActivity.class)).setup().get();
        ShadowActivity.IntentForResult picker = tap(chooser, "选择视频");
        shadowOf(chooser).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(clip.getAbsolutePath()))));
        waitFor("refused", () -> "文件打开失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(chooser.isFinishing());
        // A refused video finishes the chooser without setting any result intent.
        assertNull(shadowOf(chooser).getResultIntent());
    }

    @Test
    public void aRecordedVideoComesBackToo() throws Exception {
        File clip = clip();
        VideoChooseActivity chooser = Robolectric.buildActivity(VideoChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoChooseActivity.class)).setup().get();
        // The sheet's second item starts TxVideoRecordActivity for a result.
        ShadowActivity.IntentForResult recorder = tap(chooser, "录制视频");
        assertEquals(TxVideoRecordActivity.class.getName(), recorder.intent.getComponent().getClassName());
        assertEquals(1003, recorder.requestCode);
        // The recorder's path comes back under video_path. The chooser still asks about a cover
        // before handing the path back.
        shadowOf(chooser).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().putExtra("video_path", clip.getAbsolutePath()));
        assertEquals(clip.getAbsolutePath(), withoutCover(chooser).getStringExtra("result_video_path"));
    }
}
