/*
 * Ends the pull-to-refresh animation of the invite list after a member load. It reaches the
 * activity through the LoadInviteMembers instance, looks up the refresh layout by id and hands it
 * to AppUtils.finishRefresh. It reads no result, so the same call fits any outcome.
 */
package app.group.action;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupMemInviteActivity.LoadInviteMembers;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupInviteFinishRefreshAction extends Lambda implements Function0 {
    public final LoadInviteMembers outer;

    public GroupInviteFinishRefreshAction(LoadInviteMembers loadInviteMembers) {
        super(0);
        this.outer = loadInviteMembers;
    }

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout cstmSmartRefreshLayout = (CstmSmartRefreshLayout) this.outer.outer._$_findCachedViewById(R.id.groupInviteMemsRefreshView);
        // Fails at once with the view name if the layout id is not in the current view tree,
        // before finishRefresh could get null.
        Intrinsics.checkNotNullExpressionValue(cstmSmartRefreshLayout, "groupInviteMemsRefreshView");
        AppUtils.finishRefresh(cstmSmartRefreshLayout);
        return Unit.INSTANCE;
    }
}
