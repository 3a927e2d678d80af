/*
 * Error handler for the video-sign request from VideoUploadTask. Any non-null ApiException makes
 * it call the listener's onStart, matching the success handler's no-model case; a null argument
 * throws.
 */
package app.upload;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoUploadCancelAction extends Lambda implements Function1 {
    public final VideoUploadTask task;

    @Override
    public Object invoke(Object p1) {
        if ((ApiException) p1 == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        this.task.callback.onStart();
        return Unit.INSTANCE;
    }

    public VideoUploadCancelAction(VideoUploadTask p1) {
        super(1);
        this.task = p1;
    }
}
