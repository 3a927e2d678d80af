/*
 * Success callback for one page of the my-group list: it appends the page to the activity's
 * adapter. When the adapter accepts data it launches a GroupListRefreshDelay coroutine; otherwise
 * it shows a no-more-data empty state. In both cases it then ends the loading state on the refresh
 * layout with the page's first and last flags. The String argument is unused, and a null result
 * changes nothing.
 */
package app.group.action;

import app.common.util.DimenUtils;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.MyGroupListActivity;
import com.dorvinix.act.view.group.MyGroupListActivity.GroupPageLoader;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import app.api.error.ActListResult;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MyGroupListUpdateLambda extends Lambda implements Function2 {
    public final GroupPageLoader owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ActListResult actListResult = (ActListResult) obj;
        String str = (String) obj2;
        if (actListResult != null) {
            if (MyGroupListActivity.getAdapterOf(this.owner.activity).addDatas(actListResult.content, actListResult.first, null, actListResult.last, true, true)) {
                // data was applied: start the follow-up coroutine on the activity
                BuildersKt.launch(this.owner.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupListRefreshDelay(null, this));
            } else {
                // Only the adapter's empty view changes here; unlike the share-select screen, no
                // button is hidden.
                this.owner.activity.getMAdapter().setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, AppUtils.getString(R.string.no_more_data), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), (int) AppUtils.getDimension(R.dimen.screen_margin), R.drawable.list_empty_retry_black_bg);
            }
            ((CstmSmartRefreshLayout) this.owner.activity._$_findCachedViewById(R.id.myGroupListRefreshView)).finishLoad(actListResult.first, actListResult.last);
        }
        return Unit.INSTANCE;
    }

    public MyGroupListUpdateLambda(GroupPageLoader groupPageLoader) {
        super(2);
        this.owner = groupPageLoader;
    }
}
