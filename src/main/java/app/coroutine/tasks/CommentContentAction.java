/*
 * Handles a submitted comment text by storing it in the fragment's comment-add model and then
 * asking for a logged-in user before posting. The post itself is configured by
 * PrepareCommentAction, which reads the content back from that same model. For that reason the
 * content must be set before checkLoginThen runs.
 */
package app.coroutine.tasks;

import com.dorvinix.video.model.VideoCommentModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CommentContentAction implements Function2 {
    public final GroupSearchOwner this$0;

    public CommentContentAction(GroupSearchOwner showLoadingDialog) {
        this.this$0 = showLoadingDialog;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        String commentContent = (String) o;
        VideoCommentModel commentModel = (VideoCommentModel) o2;
        // A null text or comment model fails the Kotlin non-null check, which throws.
        if (commentContent == null) {
            Intrinsics.checkNotNullParameter(null, "commentContent");
            throw null;
        }
        if (commentModel == null) {
            Intrinsics.checkNotNullParameter(null, "commentModel");
            throw null;
        }
        VideoCommentListFragment.access$getVideoCommentAddModel(this.this$0.this$0).setContent(commentContent);
        AppUtils.checkLoginThen(this.this$0.this$0, new PrepareCommentAction(this));
        return Unit.INSTANCE;
    }
}
