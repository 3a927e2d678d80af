/*
 * Completion callback for a fans list load. It ends the pull-to-refresh state on the owner
 * activity's refreshLayout, which it finds through the activity's view cache and casts to
 * SmartRefreshLayout.
 */
package app.user.follow.action;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;
import com.dorvinix.user.view.mine.MineFansActivity.FansOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshFansAction extends Lambda<Unit> implements Function0<Unit> {
    public final FansOwner $owner;

    @Override
    public Unit invoke() {
        ((SmartRefreshLayout) this.$owner.activity._$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        return Unit.INSTANCE;
    }

    public RefreshFansAction(FansOwner fansOwner) {
        super(0);
        this.$owner = fansOwner;
    }
}
