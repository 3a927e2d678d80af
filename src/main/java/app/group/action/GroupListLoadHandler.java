package app.group.action;

import app.api.error.ActListResult;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.core.Logger;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupListActivity.GroupListQueryConfigurer;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles one page of the group list. The second argument is ignored. A null result leaves the
 * adapter and the refresh view untouched, so the loading state is not finished here.
 */
public final class GroupListLoadHandler extends Lambda implements Function2 {
    public final GroupListQueryConfigurer activity;

    public GroupListLoadHandler(GroupListQueryConfigurer groupListQueryConfigurer) {
        super(2);
        this.activity = groupListQueryConfigurer;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        ActListResult actListResult = (ActListResult) o;
        if (actListResult != null) {
            Logger.d("门会->获取门会列表", this.activity.outer.logTag);
            // the trailing mask marks which arguments take their defaults
            if (!BaseRecyclerAdapter.updateItems$default(this.activity.outer.getMAdapter(), actListResult.items, actListResult.hasMore, null, actListResult.total, false, false, 52, null)) {
                // A false return from updateItems leads here: the loading header is dropped and an
                // empty view is set using the screen margin.
                this.activity.outer.getMAdapter().removeHeaderView(this.activity.outer.getLoadingHeader());
                BaseRecyclerAdapter.setEmptyView$default(this.activity.outer.getMAdapter(), null, null, null, 0, 0, (int) AppUtils.getDimension(R.dimen.screen_margin), 0, 95, null);
            } else {
                // When the update succeeds, the loading header is added back, so it returns after
                // an empty state.
                BaseRecyclerAdapter.addHeaderView$default(this.activity.outer.getMAdapter(), this.activity.outer.getLoadingHeader(), 0, false, 6, null);
            }
            ((CstmSmartRefreshLayout) this.activity.outer._$_findCachedViewById(R.id.groupListRefreshView)).finishLoad(actListResult.hasMore, actListResult.total);
        }
        return Unit.INSTANCE;
    }
}
