/*
 * Handles the response to a posted reply. For a non-null comment it shows a toast, raises the
 * reply and comment totals by one, publishes both, and inserts the new comment at the top of the
 * reply adapter. The fragment is reached through three levels of captured fields, from
 * CreateReplyAction to SubmitReplyAction to its owner.
 */
package app.coroutine.tasks;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dorvinix.video.model.VideoCommentModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PostReplySuccessAction extends Lambda implements Function2 {
    public final CreateReplyAction captured;

    public PostReplySuccessAction(CreateReplyAction $receiver) {
        super(2);
        this.captured = $receiver;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((VideoCommentModel) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(VideoCommentModel it, String page) {
        // A null response is ignored, so the counts and the list stay unchanged.
        if (it == null) {
            return;
        }
        AppUtils.showToast(this.captured.captured.captured.outer, "评论发表成功");
        CommentReplyListFragment commentReplyListFragment = this.captured.captured.captured.outer;
        CommentReplyListFragment.setTotalReplySize(commentReplyListFragment, CommentReplyListFragment.getTotalReplySize(commentReplyListFragment) + 1);
        // Posts the new reply total on the same "refresh_reply_num" channel that
        // ActMsgClickListener uses after a removal.
        LiveEventBus.get("refresh_reply_num").post(CommentReplyListFragment.getTotalReplySize(this.captured.captured.captured.outer));
        CommentReplyListFragment commentReplyListFragment2 = this.captured.captured.captured.outer;
        // Increase the comment total, never below zero
        int oldCount = CommentReplyListFragment.getTotalCommentSize(commentReplyListFragment2);
        // Example: a total of 5 becomes 6; the clamp below changes the result only if the addition
        // overflowed to a negative value, which it sets to 0.
        int newCount = oldCount + 1;
        if (oldCount != newCount) {
            CommentReplyListFragment.setTotalCommentSize(commentReplyListFragment2, newCount < 0 ? 0 : newCount);
        }
        CommentReplyListFragment.getVideoInfoViewModel(this.captured.captured.captured.outer).getTotalCommentLiveData().postValue(CommentReplyListFragment.getTotalCommentSize(this.captured.captured.captured.outer));
        // Index 0 puts the new reply first; this runs after both counts have been published.
        this.captured.captured.captured.outer.getReplyAdapter().addItem(0, it);
    }
}
