/*
 * Runnable posted by PicChooseDelayedPost that presses back on the picture choose activity, but
 * only while that activity's isResumed flag is set.
 */
package app.image.preview;

public final class PicChooseBackTask implements Runnable {
    public final PicChooseDelayedPost delayedPost;

    @Override
    public final void run() {
        if (this.delayedPost.activity.isResumed) {
            this.delayedPost.activity.onBackPressed();
        }

    }

    public PicChooseBackTask(PicChooseDelayedPost delayedPost) {
        super();
        this.delayedPost = delayedPost;
    }
}
