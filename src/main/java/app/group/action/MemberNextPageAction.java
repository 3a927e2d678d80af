/*
 * Load-more callback for the member list. It reads the current page info from the member refresh
 * layout and asks the activity to reload members with the page info that nextPrePageInfo derives
 * from it.
 */
package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupMemListActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemberNextPageAction extends Lambda implements Function0 {
    public final GroupMemListOwner memberPageHolder;

    public MemberNextPageAction(GroupMemListOwner holder) {
        super(0);
        memberPageHolder = holder;
    }

    @Override
    public Object invoke() {
        GroupMemListActivity groupMemListActivity = this.memberPageHolder.activity;
        // The page info is read at call time, so each invocation continues from the layout's
        // current paging state.
        groupMemListActivity.refreshTeamMemList(((CstmSmartRefreshLayout) groupMemListActivity._$_findCachedViewById(R.id.teamMemsRefreshView)).getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }
}
