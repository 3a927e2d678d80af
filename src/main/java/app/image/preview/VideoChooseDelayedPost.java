/*
 * No-argument Kotlin callback that posts a VideoChooseBackTask to the main looper, delayed by the
 * activity_in_out_time integer resource, so the video choose screen closes after that delay and
 * only if still resumed.
 */
package app.image.preview;

import android.os.Handler;
import android.os.Looper;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.view.act.VideoChooseActivity;

public final class VideoChooseDelayedPost extends Lambda implements Function0 {
    public final VideoChooseActivity activity;

    @Override
    public Object invoke() {
        // leave the screen once the transition animation is over
        (new Handler(Looper.getMainLooper())).postDelayed(new VideoChooseBackTask(this), (long)AppUtils.getInteger(com.dorvinix.baselibrary.R.integer.activity_in_out_time));
        return Unit.INSTANCE;
    }

    public VideoChooseDelayedPost(VideoChooseActivity activity) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}
