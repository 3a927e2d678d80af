/*
 * Looks up the group search refresh layout on the search activity each time it runs and passes it
 * to AppUtils.finishRefresh. It is packaged as a no-argument Kotlin callback.
 */
package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupSearchActivity.GroupSearchCallbacks;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupSearchRefreshSetup extends Lambda implements Function0 {
    public final GroupSearchCallbacks searchRefreshHolder;

    public GroupSearchRefreshSetup(GroupSearchCallbacks holder) {
        super(0);
        searchRefreshHolder = holder;
    }

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout refreshLayout = (CstmSmartRefreshLayout) searchRefreshHolder.activity._$_findCachedViewById(R.id.groupSearchRefreshView);
        // Kotlin's check throws if the view lookup returns null, so finishRefresh never receives a
        // null layout.
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "groupSearchRefreshView");
        AppUtils.finishRefresh(refreshLayout);
        return Unit.INSTANCE;
    }
}
