/*
 * Completion callback for a followed-users load. It finishes the pull-to-refresh on the owner
 * activity's refreshLayout, found through the cached view lookup and cast to SmartRefreshLayout.
 */
package app.user.follow.action;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;
import com.dorvinix.user.view.mine.MineFollowActivity.FollowOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshFollowAction extends Lambda<Unit> implements Function0<Unit> {
    public final FollowOwner $owner;

    @Override
    public Unit invoke() {
        ((SmartRefreshLayout) this.$owner.activity._$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        return Unit.INSTANCE;
    }

    public RefreshFollowAction(FollowOwner followOwner) {
        super(0);
        this.$owner = followOwner;
    }
}
