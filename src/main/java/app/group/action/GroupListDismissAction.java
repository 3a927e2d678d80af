/*
 * Cleans up after a group-list query finishes. The loading dialog is dismissed if one exists, and
 * the list's pull-to-refresh is ended. Both steps run on every call and read no result, the dialog
 * step only behind its null check.
 */
package app.group.action;

import app.widget.dialog.loading.LoadingDialog;
import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupListActivity;
import com.dorvinix.act.view.group.GroupListActivity.GroupListQueryConfigurer;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupListDismissAction extends Lambda implements Function0 {
    public final GroupListQueryConfigurer activity;

    public GroupListDismissAction(GroupListQueryConfigurer groupListQueryConfigurer) {
        super(0);
        this.activity = groupListQueryConfigurer;
    }

    @Override
    public Object invoke() {
        LoadingDialog loadingDialogOf = GroupListActivity.loadingDialogOf(this.activity.outer);
        // loadingDialogOf may return null, so dismiss is called only when there is a dialog.
        if (loadingDialogOf != null) {
            loadingDialogOf.dismiss();
        }
        CstmSmartRefreshLayout cstmSmartRefreshLayout = (CstmSmartRefreshLayout) this.activity.outer._$_findCachedViewById(R.id.groupListRefreshView);
        // Throws with the view name if the refresh layout is missing, before finishRefresh could
        // be called on null.
        Intrinsics.checkNotNullExpressionValue(cstmSmartRefreshLayout, "groupListRefreshView");
        AppUtils.finishRefresh(cstmSmartRefreshLayout);
        return Unit.INSTANCE;
    }
}
