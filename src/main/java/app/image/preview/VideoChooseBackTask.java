/*
 * Runnable posted by VideoChooseDelayedPost that presses back on the video choose activity, but
 * only while that activity's isResumed flag is set.
 */
package app.image.preview;

public final class VideoChooseBackTask implements Runnable {
    public final VideoChooseDelayedPost delayedPost;

    @Override
    public final void run() {
        if (this.delayedPost.activity.isResumed) {
            this.delayedPost.activity.onBackPressed();
        }

    }

    public VideoChooseBackTask(VideoChooseDelayedPost delayedPost) {
        super();
        this.delayedPost = delayedPost;
    }
}
