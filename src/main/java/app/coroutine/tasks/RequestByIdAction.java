/*
 * Configures an AccountRequest that calls getVideoNumber with the captured commentId and ignores
 * the response through the shared EmptyAction.
 */
package app.coroutine.tasks;

import app.api.error.ApiClient;
import app.api.error.AccountRequest;
import app.video.api.VideoApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestByIdAction extends Lambda implements Function1 {
    public final String commentId;

    public RequestByIdAction(String $captured) {
        super(1);
        this.commentId = $captured;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AccountRequest) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AccountRequest $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.call = ApiClient.INSTANCE.create(VideoApi.class).getVideoNumber(this.commentId);
        // No loading flag or completion handler is set here, unlike the reply and collection
        // requests.
        $receiver.onSuccess = EmptyAction.INSTANCE;
    }
}
