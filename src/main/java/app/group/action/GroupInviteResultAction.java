/*
 * Applies one page of invite-member results to the invite screen and ignores a null result. For
 * any other result the page goes into the adapter and the empty view is set when addDatas returns
 * false. The right title is reset while more pages remain, and when none remain and select-all is
 * on, the members are marked selected. Last, the refresh layout is given the page bounds.
 */
package app.group.action;

import app.common.util.DimenUtils;
import app.util.AppUtils;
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
            // The result's first and last flags go to the adapter. On a false return the empty
            // view gets the no-data picture and text at a 140 dp size with no side offset.
            if (!GroupMemInviteActivity.adapterOf(this.outer.outer).addDatas(actListResult.content, actListResult.first, null, actListResult.last, true, true)) {
                this.outer.outer.getMAdapter().setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, AppUtils.getString(R.string.no_more_data), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
            }
            // While more pages remain, the right title is put back to its off state.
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
