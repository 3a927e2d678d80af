package app.group.action;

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

/**
 * Callback for one page of the user's own group list. A null result changes nothing.
 */
public final class MyGroupListUpdateLambda extends Lambda implements Function2 {
    public final GroupPageLoader owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ActListResult actListResult = (ActListResult) obj;
        String str = (String) obj2;
        if (actListResult != null) {
            if (BaseRecyclerAdapter.setPageData(MyGroupListActivity.getAdapterOf(this.owner.activity), actListResult.list, actListResult.page, null, actListResult.per, false, false, 52, null)) {
                // data was applied: start the follow-up coroutine on the activity
                BuildersKt.launch(this.owner.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupListRefreshDelay(null, this));
            } else {
                // When there is nothing to show, the empty view keeps its default text but uses
                // the screen margin.
                BaseRecyclerAdapter.showEmptyView(this.owner.activity.getMAdapter(), null, null, null, 0, 0, (int) AppUtils.getDimension(R.dimen.screen_margin), 0, 95, null);
            }
            ((CstmSmartRefreshLayout) this.owner.activity._$_findCachedViewById(R.id.myGroupListRefreshView)).onPageLoaded(actListResult.page, actListResult.per);
        }
        return Unit.INSTANCE;
    }

    public MyGroupListUpdateLambda(GroupPageLoader groupPageLoader) {
        super(2);
        this.owner = groupPageLoader;
    }
}
