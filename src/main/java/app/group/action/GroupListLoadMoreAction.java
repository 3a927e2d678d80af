/*
 * Loads the next page of groups when the group list asks for more. The page info is read from the
 * groupListRefreshView layout and advanced with nextPrePageInfo before refreshGroupList is called,
 * so the paging position is kept by that layout.
 */
package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupListActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupListLoadMoreAction extends Lambda implements Function0 {
    public final GroupMemListOwner outer;

    public GroupListLoadMoreAction(GroupMemListOwner groupMemListOwner) {
        super(0);
        this.outer = groupMemListOwner;
    }

    @Override
    public Object invoke() {
        GroupListActivity groupListActivity = this.outer.outer;
        groupListActivity.refreshGroupList(((CstmSmartRefreshLayout) groupListActivity._$_findCachedViewById(R.id.groupListRefreshView)).getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }
}
