/*
 * Configures the comment post request once the login check has passed. The call posts to the
 * video's comment endpoint with the fields from the fragment's comment-add model. Success is
 * routed to CommentPostedAction.
 */
package app.coroutine.tasks;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.video.api.VideoApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrepareCommentAction extends Lambda implements Function1 {
    public final CommentContentAction this$0;

    public PrepareCommentAction(CommentContentAction commentContentAction) {
        super(1);
        this.this$0 = commentContentAction;
    }

    @Override
    public Object invoke(Object obj) {
        AccountRequest request = (AccountRequest) obj;
        // A null receiver fails the Kotlin non-null check, which throws.
        if (request != null) {
            // The fragment is reached through three this$0 hops: CommentContentAction, then
            // GroupSearchOwner, then the fragment.
            VideoCommentListFragment videoCommentListFragment = this.this$0.this$0.this$0;
            // getDataMap is read at this point, after CommentContentAction has stored the content,
            // so the post carries that text.
            request.call = ApiClient.INSTANCE.create(VideoApi.class).postVideoComment(VideoCommentListFragment.access$getVideoId(videoCommentListFragment), VideoCommentListFragment.access$getVideoCommentAddModel(videoCommentListFragment).getDataMap());
            request.onSuccess = new CommentPostedAction(this);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
