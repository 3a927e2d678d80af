/*
 * Fills an AccountRequest that posts a reply and routes a successful response to
 * PostReplySuccessAction. The call sends the answered comment's video id together with the data
 * map of the fragment's shared VideoCommentAddModel. SubmitReplyAction has already filled that
 * model before it builds this request.
 */
package app.coroutine.tasks;

import app.api.error.ApiClient;
import app.api.error.AccountRequest;
import app.video.api.VideoApi;
import com.dorvinix.video.model.VideoCommentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateReplyAction extends Lambda implements Function1 {
    public final SubmitReplyAction captured;
    public final VideoCommentModel model;

    public CreateReplyAction(SubmitReplyAction $receiver, VideoCommentModel $captured) {
        super(1);
        this.captured = $receiver;
        this.model = $captured;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AccountRequest) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AccountRequest $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The fragment is reached through captured.captured.outer, and its add model is the same
        // object SubmitReplyAction filled just before launching this request.
        $receiver.call = ApiClient.INSTANCE.create(VideoApi.class).postVideoComment(this.model.getVideoId(), CommentReplyListFragment.getVideoCommentAddModel(this.captured.captured.outer).getDataMap());
        $receiver.showLoading = true;
        // PostReplySuccessAction climbs back through this instance's captured chain to reach the
        // fragment.
        $receiver.onSuccess = new PostReplySuccessAction(this);
    }
}
