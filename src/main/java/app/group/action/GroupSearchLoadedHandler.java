/*
 * Handles a page of group search results. It appends the page content to the search activity's
 * adapter and switches the adapter to a no-more-data empty view when addDatas returns false. It
 * then tells the search refresh layout that loading has finished. The result's first and last
 * flags drive both the adapter update and the layout's finishLoad call.
 */
package app.group.action;

import app.common.util.DimenUtils;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupSearchActivity;
import com.dorvinix.act.view.group.GroupSearchActivity.GroupSearchCallbacks;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import app.api.error.ActListResult;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupSearchLoadedHandler extends Lambda implements Function2 {
    public final GroupSearchCallbacks searchLoadedHolder;

    public GroupSearchLoadedHandler(GroupSearchCallbacks holder) {
        super(2);
        searchLoadedHolder = holder;
    }

    @Override
    public Object invoke(Object result, Object errorMessage) {
        ActListResult actListResult = (ActListResult) result;
        // A null result does nothing at all, so the refresh layout is not told to finish loading
        // in that case.
        if (actListResult != null) {
            // A false return from addDatas leads to the empty view. That view gets the no-message
            // drawable, the no-more-data string, black text, 140 dp converted to pixels, the
            // screen margin truncated to int, and the retry background.
            if (!GroupSearchActivity.getAdapterFrom(this.searchLoadedHolder.activity).addDatas(actListResult.content, actListResult.first, null, actListResult.last, true, true)) {
                this.searchLoadedHolder.activity.getMAdapter().setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, AppUtils.getString(R.string.no_more_data), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), (int) AppUtils.getDimension(R.dimen.screen_margin), R.drawable.list_empty_retry_black_bg);
            }
            ((CstmSmartRefreshLayout) this.searchLoadedHolder.activity._$_findCachedViewById(R.id.groupSearchRefreshView)).finishLoad(actListResult.first, actListResult.last);
        }
        return Unit.INSTANCE;
    }
}
