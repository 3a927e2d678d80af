/*
 * Ends the refresh state of the comment list's refresh view through AppUtils.finishRefresh.
 */
package app.coroutine.tasks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutAction extends Lambda implements Function0 {
    public final RegisterActivityRef this$0;

    public RefreshLayoutAction(RegisterActivityRef commentModel) {
        super(0);
        this.this$0 = commentModel;
    }

    @Override
    public Object invoke() {
        VideoCommentListFragment videoCommentListFragment = this.this$0.this$0;
        CstmSmartRefreshLayout videoCommentRefreshView = (CstmSmartRefreshLayout) videoCommentListFragment._$_findCachedViewById(R.id.videoCommentRefreshView);
        // The cached view lookup returns null when the fragment has no view. In that case the
        // Kotlin check throws, naming videoCommentRefreshView, rather than passing null to
        // finishRefresh.
        Intrinsics.checkExpressionValueIsNotNull(videoCommentRefreshView, "videoCommentRefreshView");
        AppUtils.finishRefresh((RefreshLayout) videoCommentRefreshView);
        return Unit.INSTANCE;
    }
}
