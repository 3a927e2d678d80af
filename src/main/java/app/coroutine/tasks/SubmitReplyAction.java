/*
 * Builds and sends a reply from the text and the comment being answered. It fills the fragment's
 * shared VideoCommentAddModel and launches a request set up by CreateReplyAction. The add model is
 * changed in place, so its fields must be set before that request reads its data map.
 */
package app.coroutine.tasks;

import com.dorvinix.video.model.VideoCommentAddModel;
import com.dorvinix.video.model.VideoCommentModel;

import app.api.error.RequestLauncherKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitReplyAction implements Function2 {
    public final ReplyListOwner captured;

    public SubmitReplyAction(ReplyListOwner $receiver) {
        this.captured = $receiver;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((String) obj, (VideoCommentModel) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(String commentContent, VideoCommentModel commentModel) {
        Intrinsics.checkParameterIsNotNull(commentContent, "commentContent");
        Intrinsics.checkParameterIsNotNull(commentModel, "commentModel");
        VideoCommentAddModel data = CommentReplyListFragment.getVideoCommentAddModel(this.captured.outer);
        data.setContent(commentContent);
        // The root id comes from the fragment's root comment and the superior ids come from the
        // answered comment, so a reply to a nested reply keeps the same root.
        data.setRootCommentId(CommentReplyListFragment.getRootCommentModel(this.captured.outer).getVideoCommentId());
        data.setSuperiorCommentId(commentModel.getVideoCommentId());
        data.setSuperiorUserId(commentModel.getUserId());
        // Passing commentModel lets CreateReplyAction take the video id from the answered comment.
        RequestLauncherKt.request(this.captured.outer, new CreateReplyAction(this, commentModel));
    }
}
