/*
 * Handles a loaded page of group members. It formats every member's follow status, appends the
 * page to the member list adapter, and falls back to an empty view when addDatas returns false. On
 * a refresh result, it also leaves edit mode and resets the edit button's text. Finally it stores
 * the total count on the activity, ends loading on the member refresh layout and writes the count
 * into the title bar.
 */
package app.group.action;

import app.common.util.DimenUtils;
import app.util.AppUtils;
import android.widget.Button;

import com.dorvinix.act.R;
import com.dorvinix.act.model.GroupMemsModel;
import com.dorvinix.act.view.group.GroupMemListActivity;
import com.dorvinix.act.view.group.GroupMemListActivity.GroupMemListCallbacks;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.titlebarlib.CustomTitleBar;

import app.api.error.ActListResult;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberListLoadedHandler extends Lambda implements Function2 {
    public final GroupMemListCallbacks memListLoadedHolder;

    public MemberListLoadedHandler(GroupMemListCallbacks holder) {
        super(2);
        memListLoadedHolder = holder;
    }

    @Override
    public Object invoke(Object result, Object errorMessage) {
        ActListResult actListResult = (ActListResult) result;
        // A null result skips everything, including finishLoad and the title update.
        if (actListResult != null) {
            // Every item in list must be a GroupMemsModel, or the cast throws ClassCastException.
            // Each member must also have a non-null user, or formatFollowStatus cannot be called.
            // The loop finishes before the adapter is touched.
            for (Object item : actListResult.list) {
                GroupMemsModel groupMemsModel = (GroupMemsModel) item;
                groupMemsModel.getUser().formatFollowStatus();
            }
            if (!GroupMemListActivity.adapterOf(this.memListLoadedHolder.activity).addDatas(actListResult.content, actListResult.first, null, actListResult.last, true, true)) {
                // The empty view uses a fixed message and a margin of 0, unlike the group search
                // view, which uses the screen margin dimension.
                this.memListLoadedHolder.activity.getMAdapter().setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, "暂时还没有门会成员哦", AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
            }
            // Only a refresh result leaves edit mode, so loaded follow-up pages keep the current
            // mode. If the button is null, only the adapter flag changes.
            if (actListResult.isRefresh) {
                this.memListLoadedHolder.activity.getMAdapter().editMode = false;
                Button button = this.memListLoadedHolder.activity.editButton;
                if (button != null) {
                    button.setText("编辑");
                }
            }
            // total feeds both setCurrentPosition and the title, so both always show the same
            // count for this result.
            GroupMemListActivity.setCurrentPosition(this.memListLoadedHolder.activity, actListResult.total);
            ((CstmSmartRefreshLayout) this.memListLoadedHolder.activity._$_findCachedViewById(R.id.teamMemsRefreshView)).finishLoad(actListResult.first, actListResult.last);
            CustomTitleBar customTitleBar = (CustomTitleBar) this.memListLoadedHolder.activity._$_findCachedViewById(R.id.teamMemListTitleBar);
            // The title is the fixed label followed by the total in parentheses. For example, a
            // total of 12 appends (12).
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("门会成员");
            stringBuilder.append("(");
            stringBuilder.append(actListResult.total);
            stringBuilder.append(")");
            String title = stringBuilder.toString();
            Intrinsics.checkExpressionValueIsNotNull(title, "StringBuilder().apply(builderAction).toString()");
            customTitleBar.setTitle(title);
        }
        return Unit.INSTANCE;
    }
}
