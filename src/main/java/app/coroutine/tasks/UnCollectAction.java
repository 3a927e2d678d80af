/*
 * Success callback for removing a video from the collection, the counterpart of CollectAddAction.
 * It lowers the target model's collect count, refreshes the stored list position through
 * FavoritesFollowFragment.updateCollectState, and then passes the model to
 * AppUtils.notifyVideoChanged.
 */
package app.coroutine.tasks;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UnCollectAction extends Lambda implements Function2 {
    public final CollectVideoAction captured;

    public UnCollectAction(CollectVideoAction $receiver) {
        super(2);
        this.captured = $receiver;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Unit) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit it, String page) {
        this.captured.targetModel.minusCollectNum();
        CollectVideoAction collectVideoAction = this.captured;
        // Runs after minusCollectNum, so the model passed on already carries the lowered count.
        FavoritesFollowFragment.updateCollectState(collectVideoAction.callback, collectVideoAction.position, collectVideoAction.targetModel);
        AppUtils.notifyVideoChanged(this.captured.targetModel);
    }
}
