package app.coroutine.tasks;

import com.ktsupport.core.util.KtHelpers;
import com.dorvinix.baselibrary.model.BaseVideoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import tasks.dispatch.TaskDispatchers;

public final class PublishCommentAction extends Lambda implements Function2 {
    public final VideoPublishAction this$0;

    public PublishCommentAction(VideoPublishAction publishAction) {
        super(2);
        this.this$0 = publishAction;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        BaseVideoModel baseVideoModel = (BaseVideoModel) o;
        if (baseVideoModel != null) {
            // Success work runs in a coroutine on the UI dispatcher, launched against the
            // activity. A null model skips it without error.
            KtHelpers.launchUI$default(this.this$0.activity, TaskDispatchers.UI, null, new PublishSuccessTask(null, this, baseVideoModel), 2, null);
        }
        return Unit.INSTANCE;
    }
}
