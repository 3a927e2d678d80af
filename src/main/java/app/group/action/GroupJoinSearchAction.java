/*
 * Runs after a join from the group search list goes through. It shows a toast that depends on the
 * holder's needAudit flag: one text when the request waits for review and another for an immediate
 * join. It then checks whether the search adapter still holds the group id. If it does not, the
 * adapter's empty view is set to the no-data state with the screen_margin offset.
 */
package app.group.action;

import app.common.util.DimenUtils;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupSearchActivity;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupJoinSearchAction extends Lambda implements Function2 {
    public final ButtonGroupRef holder;

    public GroupJoinSearchAction(ButtonGroupRef buttonGroupRef) {
        super(2);
        this.holder = buttonGroupRef;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        ButtonGroupHolder buttonGroupHolder = this.holder.outer;
        AppUtils.showToast(buttonGroupHolder.outer, buttonGroupHolder.needAudit ? "加入申请已提交，请等待管理员审核" : "门会加入成功");
        if (!GroupSearchActivity.getAdapterFrom(this.holder.outer.outer).containsGroup(this.holder.outer.groupId)) {
            this.holder.outer.outer.getMAdapter().setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, AppUtils.getString(R.string.no_more_data), AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), (int) AppUtils.getDimension(R.dimen.screen_margin), R.drawable.list_empty_retry_black_bg);
        }
        return Unit.INSTANCE;
    }
}
