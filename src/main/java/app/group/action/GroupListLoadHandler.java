/*
 * Applies one page of group-list results to the group list. For a non-null result it logs the
 * query under the activity's log tag and feeds the page to the adapter. The return value of
 * addDatas then picks one of two header states. On false the loading header is removed and the
 * no-data empty view is shown; on true the loading header is added. Last, the refresh layout is
 * given the page's first and last flags.
 */
package app.group.action;

import app.common.util.DimenUtils;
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
            Logger.log("门会->获取门会列表", this.activity.outer.logTag);
            // the trailing mask marks which arguments take their defaults
            if (!this.activity.outer.getMAdapter().addDatas(actListResult.content, actListResult.first, null, actListResult.last, true, true)) {
                this.activity.outer.getMAdapter().removeHeaderView(this.activity.outer.getLoadingHeader());
                this.activity.outer.getMAdapter().setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, AppUtils.getString(R.string.no_more_data), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), (int) AppUtils.getDimension(R.dimen.screen_margin), R.drawable.list_empty_retry_black_bg);
            } else {
                // The header added here is the same getLoadingHeader instance that the other
                // branch removes, so repeated loads add or take off one view. It is passed with
                // index -1 and true.
                this.activity.outer.getMAdapter().addHeaderView(this.activity.outer.getLoadingHeader(), -1, true);
            }
            ((CstmSmartRefreshLayout) this.activity.outer._$_findCachedViewById(R.id.groupListRefreshView)).finishLoad(actListResult.first, actListResult.last);
        }
        return Unit.INSTANCE;
    }
}
