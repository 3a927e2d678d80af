/*
 * Ends the pull-to-refresh on the parent's homeListRefreshView and dismisses the parent's loading
 * dialog if one is set. The view is finished first through its own finishRefresh(true) call and
 * then through AppUtils.finishRefresh.
 */
package app.home.baseinfo.coroutine;

import app.widget.dialog.loading.LoadingDialog;
import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshFinishCallback extends Lambda implements Function0 {
    public final RegisterActivityRef parent;

    @Override
    public final Object invoke() {
        ((CstmSmartRefreshLayout) this.parent.this$0._$_findCachedViewById(R.id.homeListRefreshView)).finishRefresh(true);
        // Looks the view up again by id through the cached-view lookup instead of reusing the
        // earlier cast.
        CstmSmartRefreshLayout cstmSmartRefreshLayout = (CstmSmartRefreshLayout) this.parent.this$0._$_findCachedViewById(R.id.homeListRefreshView);
        AppUtils.finishRefresh(cstmSmartRefreshLayout);
        LoadingDialog loadingDialog = this.parent.this$0.loadingDialog;
        // The dialog field is null when no dialog is set, and then dismiss is skipped.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public RefreshFinishCallback(RegisterActivityRef registerActivityRef) {
        super(0);
        this.parent = registerActivityRef;
    }
}
