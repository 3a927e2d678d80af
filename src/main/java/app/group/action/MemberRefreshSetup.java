/*
 * Looks up the member list refresh layout on the member list activity each time it runs and passes
 * it to AppUtils.finishRefresh. It is packaged as a no-argument Kotlin callback.
 */
package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupMemListActivity.GroupMemListCallbacks;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberRefreshSetup extends Lambda implements Function0 {
    public final GroupMemListCallbacks memberRefreshHolder;

    public MemberRefreshSetup(GroupMemListCallbacks holder) {
        super(0);
        memberRefreshHolder = holder;
    }

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout refreshLayout = (CstmSmartRefreshLayout) memberRefreshHolder.activity._$_findCachedViewById(R.id.teamMemsRefreshView);
        // Kotlin's check throws if the view lookup returns null, so finishRefresh never receives a
        // null layout.
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "teamMemsRefreshView");
        AppUtils.finishRefresh(refreshLayout);
        return Unit.INSTANCE;
    }
}
