package app.home.baseinfo.coroutine;

import java.util.List;

import app.common.coroutine.CollectionUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success handler for the comment-tag list. A non-null list goes to CommentTagSaver in a coroutine
 * on the owner's fragment; null is ignored.
 */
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
            CollectionUtil.launch$default(this.owner.fragment, kotlinx.coroutines.Dispatchers.getIO(), null, new CommentTagSaver(null, this, list), 2, null);
        }
        return Unit.INSTANCE;
    }
}
