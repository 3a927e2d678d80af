/*
 * Handles a successful file-sign request set up by UploadFilesAction. When a FileSignModel is
 * present, it starts FileUploadCoroutine on the IO dispatcher inside that action's coroutine
 * scope.
 */
package app.upload;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.dorvinix.baselibrary.model.FileSignModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FileSignUploadAction extends Lambda implements Function2 {
    public final UploadFilesAction action;

    @Override
    public Object invoke(Object obj, Object obj2) {
        FileSignModel fileSignModel = (FileSignModel) obj;
        String str = (String) obj2;
        // A null model means no signing data came back, so the listener's onStart is called and no
        // upload is launched.
        if (fileSignModel == null) {
            this.action.callback.onStart();
        } else {
            BuildersKt.launch(this.action.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileUploadCoroutine(this, fileSignModel, null));
        }
        return Unit.INSTANCE;
    }

    public FileSignUploadAction(UploadFilesAction uploadFilesAction) {
        super(2);
        this.action = uploadFilesAction;
    }
}
