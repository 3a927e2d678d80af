/*
 * Configures the file-sign request that UploadFileHelper passes to the request launcher. Given the
 * request builder, it sets a call asking the sign API for signatures for the current user's file
 * suffixes, then installs the success and error handlers. The fields hold everything those
 * handlers need later, since this instance is handed to both.
 */
package app.upload;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.api.service.FileSignApi;
import app.cos.upload.UploadListener;

import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class UploadFilesAction extends Lambda implements Function1 {
    public final UploadListener callback;
    /**
     * Local paths still to upload, in the same order as suffixes, so index i of both lists refers
     * to the same file.
     */
    public final ArrayList localPaths;
    public final CoroutineScope scope;
    public final ArrayList suffixes;
    public final ArrayList urls;

    @Override
    public Object invoke(Object obj) {
        AccountRequest builder = (AccountRequest) obj;
        if (builder == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        builder.call = ApiClient.INSTANCE.create(FileSignApi.class).signFile(AppUtils.getUserId(), this.suffixes);
        builder.onSuccess = new FileSignUploadAction(this);
        builder.onError = new UploadCallbackAction(this);
        return Unit.INSTANCE;
    }

    public UploadFilesAction(CoroutineScope scope, ArrayList suffixes, UploadListener callback, ArrayList urls,
            ArrayList localPaths) {
        super(1);
        this.scope = scope;
        this.suffixes = suffixes;
        this.callback = callback;
        this.urls = urls;
        this.localPaths = localPaths;
    }
}
