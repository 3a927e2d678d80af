/*
 * Success callback that records one more collect on the target video. It raises the video's
 * collect count, refreshes the item at the stored position through
 * FavoritesFollowFragment.updateCollectState, and then passes the video to
 * AppUtils.notifyVideoChanged, reading every input from the captured VideoRequestInitializer.
 */
package app.coroutine.tasks;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CollectAddAction extends Lambda implements Function2 {
    public final VideoRequestInitializer captured;

    public CollectAddAction(VideoRequestInitializer $receiver) {
        super(2);
        this.captured = $receiver;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Unit) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit it, String page) {
        this.captured.targetVideo.addCollectNum();
        VideoRequestInitializer videoRequestInitializer = this.captured;
        // Called after addCollectNum, so the state passed on already carries the raised count.
        FavoritesFollowFragment.updateCollectState(videoRequestInitializer.model, videoRequestInitializer.position, videoRequestInitializer.targetVideo);
        AppUtils.notifyVideoChanged(this.captured.targetVideo);
    }
}
