/*
 * Error handler for the file-sign request from UploadFilesAction. A non-null ApiException makes it
 * call the listener's onStart, the same call the success handler makes when no model arrives; a
 * null argument throws.
 */
package app.upload;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadCallbackAction extends Lambda implements Function1 {
    public final UploadFilesAction action;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        if (apiException == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        this.action.callback.onStart();
        return Unit.INSTANCE;
    }

    public UploadCallbackAction(UploadFilesAction uploadFilesAction) {
        super(1);
        this.action = uploadFilesAction;
    }
}
