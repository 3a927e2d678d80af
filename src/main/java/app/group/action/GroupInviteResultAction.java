package app.group.action;

import app.api.error.ActListResult;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupMemInviteActivity;
import com.dorvinix.act.view.group.GroupMemInviteActivity.LoadInviteMembers;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

/**
 * Handles one page of invite candidates. The second argument is ignored, and a null result leaves
 * everything unchanged, including the refresh view.
 */
public final class GroupInviteResultAction extends Lambda implements Function2 {
    public final LoadInviteMembers outer;

    public GroupInviteResultAction(LoadInviteMembers loadInviteMembers) {
        super(2);
        this.outer = loadInviteMembers;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        ActListResult actListResult = (ActListResult) o;
        if (actListResult != null) {
            // A false return from updateItems shows the default empty view. No header is involved,
            // unlike the group list.
            if (!BaseRecyclerAdapter.updateItems$default(GroupMemInviteActivity.adapterOf(this.outer.outer), actListResult.items, actListResult.hasMore, null, actListResult.total, false, false, 52, null)) {
                BaseRecyclerAdapter.setEmptyView$default(this.outer.outer.getMAdapter(), null, null, null, 0, 0, 0, 0, 127, null);
            }
            // While more pages remain, the right title status is turned off and nothing is
            // auto-selected. Only the final page gets the select-all pass below.
            if (actListResult.hasMore) {
                GroupMemInviteActivity.setRightTitleStatue(this.outer.outer, false);
            } else if (this.outer.outer.isAllSelectMode) {
                // while select-all is on, the loaded members are selected as well
                for (Iterator iterator = actListResult.items.iterator(); iterator.hasNext(); ) {
                    BaseUserModel baseUserModel = (BaseUserModel) iterator.next();
                    baseUserModel.setSelected(true);
                }
            }
            ((CstmSmartRefreshLayout) this.outer.outer._$_findCachedViewById(R.id.groupInviteMemsRefreshView)).finishLoad(actListResult.first, actListResult.last);
        }
        return Unit.INSTANCE;
    }
}
