/*
 * Handles a loaded page of comments. It appends the page to the list adapter and then tells the
 * refresh layout the load has finished, passing the page's first and last flags.
 */
package app.coroutine.tasks;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.api.error.ActListResult;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RefreshCommentRowAction extends Lambda implements Function2 {
    public final RegisterActivityRef this$0;

    public RefreshCommentRowAction(RegisterActivityRef commentModel) {
        super(2);
        this.this$0 = commentModel;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ActListResult actListResult = (ActListResult) o;
        // A null result skips both the adapter update and the finishLoad call.
        if (actListResult != null) {
            // When addDatas returns false, the default empty view is set. finishLoad still runs
            // afterwards in either case.
            if (!VideoCommentListFragment.access$getCommentListAdapter(this.this$0.this$0).addDatas(actListResult.content, actListResult.first, null, actListResult.last, true, true)) {
                VideoCommentListFragment.setEmptyView$default(this.this$0.this$0, null, 1);
            }
            ((CstmSmartRefreshLayout) this.this$0.this$0._$_findCachedViewById(R.id.videoCommentRefreshView))
                    .finishLoad(actListResult.first, actListResult.last);
        }
        return Unit.INSTANCE;
    }
}
