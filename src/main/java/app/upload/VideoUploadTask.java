/*
 * Configures the video-sign request given a request builder. It sets a call asking the sign API
 * for a signature for the current user and one video suffix, and wires VideoUgcUploadAction as the
 * success handler and VideoUploadCancelAction as the error handler. Both handlers read the scope,
 * paths and listener back from this instance.
 */
package app.upload;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.api.service.FileSignApi;
import app.upload.video.VideoUploadListener;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class VideoUploadTask extends Lambda implements Function1 {
    public final VideoUploadListener callback;
    public final String videoSuffix;
    public final CoroutineScope scope;
    public final String coverPath;
    public final String videoPath;

    @Override
    public Object invoke(Object p1) {
        AccountRequest builder = (AccountRequest) p1;
        if (builder == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // The suffix goes in a one-element array, so exactly one signature is requested per video,
        // and the cover path is not part of the request.
        builder.call = ApiClient.INSTANCE.create(FileSignApi.class).signVideo(AppUtils.getUserId(),
                new String[]{this.videoSuffix});
        builder.onSuccess = new VideoUgcUploadAction(this);
        builder.onError = new VideoUploadCancelAction(this);
        return Unit.INSTANCE;
    }

    public VideoUploadTask(CoroutineScope scope, String videoSuffix, VideoUploadListener callback, String videoPath,
            String coverPath) {
        super(1);
        this.scope = scope;
        this.videoSuffix = videoSuffix;
        this.callback = callback;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
    }
}
