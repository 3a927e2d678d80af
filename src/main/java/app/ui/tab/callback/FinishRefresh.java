/*
 * Lets the fragment's pull-to-refresh gesture end; without finishRefresh, the refresh layout keeps
 * showing its refreshing state.
 */
package app.ui.tab.callback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;

/**
 * No-argument callback that calls finishRefresh on the outer fragment's refreshLayout and returns Unit.
 */
public final class FinishRefresh extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Fragment whose cached view lookup supplies refreshLayout; the cast expects that id to
     * resolve to a SmartRefreshLayout.
     */
    public final OtherEvaluateDetailFragment owner;

    public FinishRefresh(OtherEvaluateDetailFragment evaluateDetailFragment) {
        super(0);
        this.owner = evaluateDetailFragment;
    }

    @Override
    public Unit invoke() {
        ((SmartRefreshLayout) this.owner._$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        return Unit.INSTANCE;
    }
}
