/*
 * Zero-argument callback that asks the owning CommentReplyListFragment for the next page of
 * replies, taking the paging arguments from the page info kept by the fragment's refresh view.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadNextPageAction extends Lambda implements Function0 {
    public final GroupSearchOwner captured;

    public LoadNextPageAction(GroupSearchOwner $receiver) {
        super(0);
        this.captured = $receiver;
    }

    @Override
    public Object invoke() {
        CommentReplyListFragment commentReplyListFragment = this.captured.outer;
        // The refresh view is looked up by id through the fragment's view cache on every call, so
        // the fragment's view must exist when this runs.
        CommentReplyListFragment.getCommentReplyList(commentReplyListFragment, ((CstmSmartRefreshLayout) commentReplyListFragment._$_findCachedViewById(R.id.commentReplyRefreshView)).getPageInfo().nextPrePageInfo());
        return Unit.INSTANCE;
    }
}
