package com.dorvinix.video.view;

import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.ActServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorvinix.baselibrary.view.act.VideoChooseActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Choosing the video to publish: a short one from the picker, its cover taken from it when none is chosen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoChooseTest {

    private static View last(View root, String text) {
        View found = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? root : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View inner = last(((ViewGroup) root).getChildAt(i), text);
            if (inner != null) found = inner;
        }
        return found;
    }

    @Test
    public void aPickedVideoComesBackWithACoverTakenFromIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // As the publish screen's video slot opens it.
        VideoChooseActivity chooser = Robolectric.buildActivity(VideoChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoChooseActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) chooser.getSupportFragmentManager().findFragmentByTag("ActionSheetDialog");
        // The sheet's title reads 选择视频 too: its item is the last one.
        last(sheet.getDialog().getWindow().getDecorView(), "选择视频").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult picker = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(1002, picker.requestCode);
        shadowOf(chooser).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(clip.getAbsolutePath()))));
        waitFor("asked for a cover", () -> withText(chooser.getWindow().getDecorView(), "是否去选择封面？") != null);
        withText(chooser.getWindow().getDecorView(), "取消").performClick();

        waitFor("handed back", chooser::isFinishing);
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(clip.getAbsolutePath(), result.getStringExtra("result_video_path"));
        assertTrue(new File(result.getStringExtra("result_cover_path")).isFile());
    }
}
