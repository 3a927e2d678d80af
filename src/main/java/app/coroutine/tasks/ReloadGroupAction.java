/*
 * Stops the loading state of the button group held weakly in VideoLikeRequestInitializer's
 * callbackRef.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadGroupAction extends Lambda implements Function0 {
    public final VideoLikeRequestInitializer this$0;

    public ReloadGroupAction(VideoLikeRequestInitializer request) {
        super(0);
        this.this$0 = request;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup info = (LoadingButtonGroup) this.this$0.callbackRef.get();
        // If the referent has already been collected, nothing happens.
        if (info != null) {
            info.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
