/*
 * Zero-argument callback that ends the refresh state of the fragment's comment reply refresh view
 * by passing that view to AppUtils.finishRefresh.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshViewAction extends Lambda implements Function0 {
    public final MemberListLoader outer;

    public RefreshViewAction(MemberListLoader $receiver) {
        super(0);
        this.outer = $receiver;
    }

    @Override
    public Object invoke() {
        CstmSmartRefreshLayout cstmSmartRefreshLayout = (CstmSmartRefreshLayout) this.outer.outer._$_findCachedViewById(R.id.commentReplyRefreshView);
        // Throws if the lookup returned null, which happens when the fragment's view is not
        // available, so null is never passed to finishRefresh.
        Intrinsics.checkExpressionValueIsNotNull(cstmSmartRefreshLayout, "commentReplyRefreshView");
        AppUtils.finishRefresh(cstmSmartRefreshLayout);
        return Unit.INSTANCE;
    }
}
