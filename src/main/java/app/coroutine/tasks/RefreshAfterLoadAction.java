package app.coroutine.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RefreshAfterLoadAction extends Lambda implements Function2 {
    public final DeletedCommentHolder this$0;

    public RefreshAfterLoadAction(DeletedCommentHolder comment) {
        super(2);
        this.this$0 = comment;
    }

    /**
     * The empty view is shown once the adapter has no items left. The title count becomes 0
     * for an empty list, otherwise total minus one, e.g. 12 becomes 11.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        if (this.this$0.this$0.getCommentListAdapter().isEmpty()) {
            VideoCommentListFragment.setEmptyView$default(this.this$0.this$0, null, 1);
        }
        if (this.this$0.this$0.getCommentListAdapter().isEmpty()) {
            VideoCommentListFragment.setTitleCommentSize(this.this$0.this$0, 0);
        } else {
            VideoCommentListFragment videoCommentListFragment = this.this$0.this$0;
            VideoCommentListFragment.setTitleCommentSize(videoCommentListFragment, videoCommentListFragment.totalCommentSize - 1);
        }
        // Reads totalCommentSize after setTitleCommentSize, so observers get whatever value that
        // call left behind.
        this.this$0.this$0.getVideoInfoViewModel().getCommentCount().postValue(this.this$0.this$0.totalCommentSize);
        return Unit.INSTANCE;
    }
}
