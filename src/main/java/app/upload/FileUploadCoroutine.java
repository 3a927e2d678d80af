package app.upload;

import app.cos.upload.UploadFileUtils;
import com.dorvinix.baselibrary.model.FileSignModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The upload run once the server has signed the files: the local files of the request go to COS
 * under the signed keys, the URLs already held pass through, and the request's callback hears of
 * both.
 */
public final class FileUploadCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FileSignUploadAction action;
    public final FileSignModel signModel;

    public FileUploadCoroutine(FileSignUploadAction action, FileSignModel signModel, Continuation<? super Unit> completion) {
        this.action = action;
        this.signModel = signModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        UploadFilesAction request = action.action;
        UploadFileUtils.INSTANCE.startUploadFile(scope, request.urls, request.localPaths, signModel, request.callback);
        return Unit.INSTANCE;
    }
}
