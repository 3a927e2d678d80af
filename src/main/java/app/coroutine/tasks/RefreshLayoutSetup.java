/*
 * Ends the pull-to-refresh state of the comment refresh view found on the owner.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

/**
 * Zero-argument callback that applies the shared refresh-layout setup to the owner's
 * videoCommentRefreshView.
 */
public final class RefreshLayoutSetup extends Lambda implements Function0 {
    public final RegisterActivityRef owner;

    public RefreshLayoutSetup(RegisterActivityRef owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The view comes from the owner's cached view lookup; if it is null, the check below
        // throws rather than passing null on.
        CstmSmartRefreshLayout cstmSmartRefreshLayout = (CstmSmartRefreshLayout) this.owner.this$0._$_findCachedViewById(R.id.videoCommentRefreshView);
        Intrinsics.checkNotNullExpressionValue(cstmSmartRefreshLayout, "videoCommentRefreshView");
        // Cast to the SmartRefreshLayout RefreshLayout interface, the type AppUtils.finishRefresh
        // takes.
        AppUtils.finishRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) cstmSmartRefreshLayout);
        return Unit.INSTANCE;
    }
}
