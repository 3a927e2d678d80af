/*
 * Loads the next page of comments. It asks the refresh view's page info for the next page and
 * passes that to the fragment's comment-list request.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoCommentLoadMoreAction extends Lambda implements Function0 {
    public final MemberListLoader this$0;

    public VideoCommentLoadMoreAction(MemberListLoader showLoadingLiveData) {
        super(0);
        this.this$0 = showLoadingLiveData;
    }

    @Override
    public Object invoke() {
        VideoCommentListFragment videoCommentListFragment = this.this$0.this$0;
        // The paging state lives in the refresh layout's page info, and nextPrePageInfo is read at
        // the moment of the call.
        VideoCommentListFragment.access$getVideoCommentList(videoCommentListFragment,
                ((CstmSmartRefreshLayout) videoCommentListFragment._$_findCachedViewById(R.id.videoCommentRefreshView))
                        .getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }
}
