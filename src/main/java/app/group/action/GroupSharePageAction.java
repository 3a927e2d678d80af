/*
 * Load-more callback for the share selection screen. It reads the current page info from the
 * team-select refresh layout and asks the activity to reload its team list with the page info that
 * nextPrePageInfo derives from it.
 */
package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupShareSelectActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupSharePageAction extends Lambda implements Function0 {
    public final GroupShareOwner sharePageHolder;

    public GroupSharePageAction(GroupShareOwner holder) {
        super(0);
        sharePageHolder = holder;
    }

    @Override
    public Object invoke() {
        GroupShareSelectActivity groupShareSelectActivity = this.sharePageHolder.activity;
        // The page info is read at call time, so every invocation continues from the layout's
        // current paging state.
        groupShareSelectActivity.refreshMyTeamList(((CstmSmartRefreshLayout) groupShareSelectActivity._$_findCachedViewById(R.id.teamSelectRefreshView)).getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }
}
