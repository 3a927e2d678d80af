/*
 * Runs after a like request succeeds. It increments the like count on the target model, redraws
 * that video at its stored position in the fragment, and notifies other listeners through
 * AppUtils.notifyVideoChanged.
 */
package app.coroutine.tasks;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RefreshCommentsAction extends Lambda implements Function2 {
    public final VideoShareAction this$0;

    public RefreshCommentsAction(VideoShareAction action) {
        super(2);
        this.this$0 = action;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The count is raised before refreshVideo so that the redraw shows the new number.
        this.this$0.targetModel.addLikeNum();
        VideoShareAction action = this.this$0;
        DouyinFragment.refreshVideo(action.this$0, action.position, action.targetModel);
        AppUtils.notifyVideoChanged(this.this$0.targetModel);
        return Unit.INSTANCE;
    }
}
