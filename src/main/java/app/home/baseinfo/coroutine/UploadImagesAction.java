/*
 * Success handler for BindDetailAction that hands the received comment-tag list to CommentTagSaver
 * on a background coroutine.
 */
package app.home.baseinfo.coroutine;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UploadImagesAction extends Lambda implements Function2 {
    public final BindDetailAction owner;

    public UploadImagesAction(BindDetailAction bindDetailAction) {
        super(2);
        this.owner = bindDetailAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        if (list != null) {
            BuildersKt.launch(this.owner.fragment, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                // CommentTagSaver receives this action along with the list. The launch uses the
                // owner's fragment as its scope and runs on Dispatchers.IO, and a null list
                // launches nothing.
                new CommentTagSaver(this, list).save();
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
