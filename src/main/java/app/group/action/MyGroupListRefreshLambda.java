/*
 * Callback that stops the pull-to-refresh animation on the my-group list by finding
 * myGroupListRefreshView in the activity and passing it to AppUtils.finishRefresh.
 */
package app.group.action;

import app.util.AppUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.MyGroupListActivity.GroupPageLoader;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyGroupListRefreshLambda extends Lambda implements Function0 {
    public final GroupPageLoader owner;

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout cstmSmartRefreshLayout = (CstmSmartRefreshLayout) this.owner.activity._$_findCachedViewById(R.id.myGroupListRefreshView);
        // The cast above lets null through, so a null lookup result throws here with the view name
        // rather than reaching finishRefresh.
        Intrinsics.checkExpressionValueIsNotNull(cstmSmartRefreshLayout, "myGroupListRefreshView");
        AppUtils.finishRefresh((RefreshLayout) cstmSmartRefreshLayout);
        return Unit.INSTANCE;
    }

    public MyGroupListRefreshLambda(GroupPageLoader groupPageLoader) {
        super(0);
        this.owner = groupPageLoader;
    }
}
