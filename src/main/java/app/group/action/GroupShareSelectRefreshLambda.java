/*
 * Callback that ends the pull-to-refresh animation on the share-select screen by looking up the
 * activity's teamSelectRefreshView and passing it to AppUtils.finishRefresh.
 */
package app.group.action;

import app.util.AppUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupShareSelectActivity.PageLoader;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupShareSelectRefreshLambda extends Lambda implements Function0 {
    public final PageLoader owner;

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout cstmSmartRefreshLayout = (CstmSmartRefreshLayout) this.owner.activity._$_findCachedViewById(R.id.teamSelectRefreshView);
        // The cast above lets null through, so a null lookup result throws here with the view name
        // instead of reaching finishRefresh.
        Intrinsics.checkExpressionValueIsNotNull(cstmSmartRefreshLayout, "teamSelectRefreshView");
        AppUtils.finishRefresh((RefreshLayout) cstmSmartRefreshLayout);
        return Unit.INSTANCE;
    }

    public GroupShareSelectRefreshLambda(PageLoader pageLoader) {
        super(0);
        this.owner = pageLoader;
    }
}
