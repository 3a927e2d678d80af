/*
 * No-argument callback that ends the pull-to-refresh animation on the SmartRefreshLayout found by
 * id refreshLayout in the ListHost's fragment. It returns Unit and touches no list data.
 */
package app.user.detail.coroutine;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final ListHost host;

    @Override
    public Object invoke() {
        ((SmartRefreshLayout) host.fragment._$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        return Unit.INSTANCE;
    }

    public RefreshAction(ListHost listHost) {
        super(0);
        this.host = listHost;
    }
}
