/*
 * Runs after a comment post succeeds and updates the comment list fragment with the comment the
 * server returned.
 */
package app.coroutine.tasks;

import androidx.fragment.app.Fragment;

import com.dorvinix.video.model.VideoCommentModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CommentPostedAction extends Lambda implements Function2 {
    public final PrepareCommentAction this$0;

    public CommentPostedAction(PrepareCommentAction prepareCommentAction) {
        super(2);
        this.this$0 = prepareCommentAction;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        VideoCommentModel videoCommentModel = (VideoCommentModel) o;
        // A null result skips every update and still returns Unit. The second argument is ignored.
        if (videoCommentModel != null) {
            // The fragment is reached through four this$0 links: PrepareCommentAction,
            // CommentContentAction, GroupSearchOwner and then the fragment.
            VideoCommentListFragment videoCommentListFragment = this.this$0.this$0.this$0.this$0;
            AppUtils.showToast((Fragment) videoCommentListFragment, "评论发表成功");
            // The title is set to totalCommentSize plus one, so 7 becomes 8.
            VideoCommentListFragment.setTitleCommentSize(videoCommentListFragment, videoCommentListFragment.totalCommentSize + 1);
            // Inserting at index 0 puts the new comment at the top of the list.
            videoCommentListFragment.getCommentListAdapter().add(0, videoCommentModel);
            // The value posted is totalCommentSize as read after the title update.
            videoCommentListFragment.getVideoInfoViewModel().getCommentCount().postValue(videoCommentListFragment.totalCommentSize);
        }
        return Unit.INSTANCE;
    }
}
