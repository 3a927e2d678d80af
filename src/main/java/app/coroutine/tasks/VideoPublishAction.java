/*
 * Configures the video publish request. updateUserVideo is called with the current user id and the
 * upload model's fields. Success goes to PublishCommentAction, which later uses activity as the
 * coroutine scope, and errors go to PublishSubmitAction.
 */
package app.coroutine.tasks;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.video.api.VideoApi;
import com.dorvinix.video.model.VideoUploadModel;
import com.dorvinix.video.view.VideoPublishActivity;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoPublishAction extends Lambda implements Function1 {
    public final VideoPublishActivity activity;
    public final VideoUploadModel uploadModel;

    /** The screen that publishes. */
    public final VideoPublishActivity getOwner() {
        return activity;
    }

    public VideoPublishAction(VideoPublishActivity videoPublishActivity, VideoUploadModel videoUploadModel) {
        super(1);
        this.activity = videoPublishActivity;
        this.uploadModel = videoUploadModel;
    }

    @Override
    public Object invoke(Object obj) {
        // A null receiver fails the Kotlin non-null check, which throws.
        AccountRequest request = (AccountRequest) obj;
        if (request != null) {
            // The user id and the upload model's data map are both read when the request is
            // configured.
            request.call = ApiClient.INSTANCE.create(VideoApi.class).updateUserVideo(AppUtils.getUserId(), this.uploadModel.getDataMap());
            request.onSuccess = new PublishCommentAction(this);
            request.onError(new PublishSubmitAction(this));
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
