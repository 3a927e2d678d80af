/*
 * Handles a successful video publish by launching PublishSuccessTask on the main dispatcher with
 * the returned video model. getOwner exposes the VideoPublishAction that created this handler.
 */
package app.coroutine.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.dorvinix.baselibrary.model.BaseVideoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PublishCommentAction extends Lambda implements Function2 {
    public final VideoPublishAction this$0;

    /** The publish request this success belongs to. */
    public final VideoPublishAction getOwner() {
        return this$0;
    }

    public PublishCommentAction(VideoPublishAction publishAction) {
        super(2);
        this.this$0 = publishAction;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        BaseVideoModel baseVideoModel = (BaseVideoModel) o;
        if (baseVideoModel != null) {
            // The publishing activity serves as the CoroutineScope for the launch. A null model
            // skips the launch entirely, and the second argument is ignored.
            BuildersKt.launch(this.this$0.activity, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PublishSuccessTask(null, this, baseVideoModel));
        }
        return Unit.INSTANCE;
    }
}
