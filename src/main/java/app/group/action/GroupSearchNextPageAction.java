/*
 * Load-more callback for group search. It reads the current page info from the search refresh
 * layout and asks the activity to search again with the page info that nextPrePageInfo derives
 * from it.
 */
package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupSearchActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupSearchNextPageAction extends Lambda implements Function0 {
    public final GroupSearchOwner searchPageHolder;

    public GroupSearchNextPageAction(GroupSearchOwner holder) {
        super(0);
        searchPageHolder = holder;
    }

    @Override
    public Object invoke() {
        GroupSearchActivity groupSearchActivity = this.searchPageHolder.activity;
        // The page info is read from the layout each time the callback runs, so every invocation
        // pages from whatever state the layout holds at that moment.
        groupSearchActivity.refreshSearchGroups(((CstmSmartRefreshLayout) groupSearchActivity._$_findCachedViewById(R.id.groupSearchRefreshView)).getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }
}
