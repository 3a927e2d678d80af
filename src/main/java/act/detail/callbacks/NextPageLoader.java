/*
 * Load-more callback for the sign-up member list: it asks the activity to fetch members for the
 * page that follows the one the refresh layout last recorded.
 */
package act.detail.callbacks;

import com.dorvinix.act.R;
import com.dorvinix.act.view.detail.ActApplyPersonListActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NextPageLoader extends Lambda implements Function0 {
    public final ActApplyPersonListActivity owner;

    public NextPageLoader(ActApplyPersonListActivity g) {
        super(0);
        owner = g;
    }

    @Override
    public Object invoke() {
        // It reads the page state of the same signUpRefresh view that ApplyListLoadHandler reports
        // first and last flags to.
        ActApplyPersonListActivity activity = owner;
        // Loads members using nextPrePageInfo from the refresh layout's paging state, which
        // finishLoad sets after each successful load.
        ActApplyPersonListActivity.getActMembers(activity,
                ((CstmSmartRefreshLayout) activity._$_findCachedViewById(R.id.signUpRefresh))
                        .getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }
}
