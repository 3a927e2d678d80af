/*
 * Zero-argument callback that ends the pull-to-refresh state of the activity's signUpRefresh
 * layout through AppUtils.finishRefresh.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActApplyPersonListActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutFinisher extends Lambda implements Function0 {
    public final ActApplyPersonListActivity owner;

    public RefreshLayoutFinisher(ActApplyPersonListActivity a) {
        super(0);
        owner = a;
    }

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout refresh = (CstmSmartRefreshLayout) owner._$_findCachedViewById(R.id.signUpRefresh);
        // If the view lookup returned null, this throws instead of passing null on.
        Intrinsics.checkExpressionValueIsNotNull(refresh, "signUpRefresh");

        AppUtils.finishRefresh((RefreshLayout) refresh);
        return Unit.INSTANCE;
    }
}
