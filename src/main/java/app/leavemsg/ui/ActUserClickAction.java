/*
 * Zero-argument callback that ends the pull-to-refresh animation on the fragment reached through
 * its NoticeFragment.ViewModelBinder, looking the refresh layout up by view id.
 */
package app.leavemsg.ui;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvinix.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActUserClickAction extends Lambda implements Function0 {
    public final NoticeFragment.ViewModelBinder binder;

    @Override
    public Object invoke() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.binder.fragment._$_findCachedViewById(R.id.refreshLayout);
        // The cached lookup can yield null, for example when the view is not present, so finishing
        // the refresh is skipped rather than failing.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        return Unit.INSTANCE;
    }

    public ActUserClickAction(NoticeFragment.ViewModelBinder binder) {
        super(0);
        this.binder = binder;
    }
}
