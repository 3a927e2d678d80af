/*
 * Zero-argument callback that ends the pull-to-refresh animation on the activity's refresh layout,
 * found by view id through the activity's cached view lookup.
 */
package app.leavemsg.ui;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomePageListAdapter extends Lambda implements Function0 {
    public final LeaveMsgPageHolder pageHolder;

    @Override
    public Object invoke() {
        ((SmartRefreshLayout) this.pageHolder.activity._$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        return Unit.INSTANCE;
    }

    public HomePageListAdapter(LeaveMsgPageHolder holder) {
        super(0);
        this.pageHolder = holder;
    }
}
