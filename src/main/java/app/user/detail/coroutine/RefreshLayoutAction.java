/*
 * Stops the pull-to-refresh animation by calling finishRefresh on the SmartRefreshLayout found
 * through the owner's cached view lookup.
 */
package app.user.detail.coroutine;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutAction extends Lambda implements Function0 {
    public final VideoListFragment owner;

    @Override
    public final Object invoke() {
        ((SmartRefreshLayout) this.owner.this$0._$_findCachedViewById(com.dorvinix.user.R.id.refreshLayout)).finishRefresh();
        return Unit.INSTANCE;
    }

    /**
     * owner.this$0 supplies the view lookup used in invoke.
     */
    public RefreshLayoutAction(VideoListFragment videoListFragment) {
        super(0);
        this.owner = videoListFragment;
    }
}
