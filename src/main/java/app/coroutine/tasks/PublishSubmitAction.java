/*
 * Zero-argument callback that closes the loading dialog of the publish activity held by action.
 */
package app.coroutine.tasks;

import com.dorvinix.video.view.VideoPublishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PublishSubmitAction extends Lambda implements Function0 {
    public final VideoPublishAction action;

    public PublishSubmitAction(VideoPublishAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        VideoPublishActivity.dismissLoadingDialog(this.action.activity);
        // Returns Unit to satisfy Function0.
        return Unit.INSTANCE;
    }
}
