/*
 * Handles a loaded page of the act list: for a non-null result it logs the load, formats each
 * item's user follow status, hands the page to the fragment's list adapter, stores the page's
 * first and last flags on the view model, then finishes the pull-to-refresh. A null result skips
 * all of this, and the method always returns Unit.
 */
package app.act.list.callback;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.R;
import com.dorvinix.act.view.list.ActListFragment;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import java.util.Iterator;

import app.api.error.ActListResult;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.core.Logger;

public final class ActListLoadHandler extends Lambda implements Function2 {

    public final ActListHolder parent;

    @Override
    public Object invoke(Object p1, Object p) {
        ActListResult result = (ActListResult) p1;
        if (result != null) {
            ActListFragment actListFragment = this.parent.fragment;

            Logger.log("活动列表->获取活动列表", actListFragment.TAG);

            Iterable iterable = result.content;

            // Prepare the follow status of each item's user before showing the page
            Iterator it = iterable.iterator();
            // Follow status is formatted before addDatas so the adapter gets items already
            // prepared.
            while (it.hasNext()) {
                ((BaseActModel) it.next()).getUser().formatFollowStatus();
            }

            // When addDatas returns false, the fragment's empty-list handler runs instead.
            if (!actListFragment.getListAdapter().addDatas(result.content, result.first, null, result.last, true, true)) {
                ActListFragment.onEmptyList(actListFragment);
            }

            ActListFragment.getViewModel(actListFragment).setLoadDataResult(result.first, result.last);

            CstmSmartRefreshLayout refreshLayout = (CstmSmartRefreshLayout) this.parent.fragment._$_findCachedViewById(R.id.actListRefresh);
            AppUtils.finishRefresh(refreshLayout);
        }
        return Unit.INSTANCE;
    }

    public ActListLoadHandler(ActListHolder owner) {
        // Arity two for Kotlin's Lambda; invoke ignores the second argument.
        super(2);
        this.parent = owner;
    }

}
