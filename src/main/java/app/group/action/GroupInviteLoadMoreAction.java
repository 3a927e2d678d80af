/*
 * Requests the next page of invitable members when the list asks to load more. The page to fetch
 * comes from the refresh layout's own page info, advanced by nextPrePageInfo, so the paging
 * position is kept in that layout rather than here.
 */
package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupMemInviteActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupInviteLoadMoreAction extends Lambda implements Function0 {
    public final GroupInviteOwner outer;

    public GroupInviteLoadMoreAction(GroupInviteOwner groupInviteOwner) {
        super(0);
        this.outer = groupInviteOwner;
    }

    @Override
    public Object invoke() {
        GroupMemInviteActivity groupMemInviteActivity = this.outer.outer;
        groupMemInviteActivity.refreshInviteGroupMemList(((CstmSmartRefreshLayout) groupMemInviteActivity._$_findCachedViewById(R.id.groupInviteMemsRefreshView)).getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }
}
