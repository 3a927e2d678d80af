/*
 * Error callback for a follow request that stops the loading animation on the button group held
 * weakly by the request.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingStopCallback extends Lambda implements Function0 {
    public final FollowRequestInitializer request;

    public LoadingStopCallback(FollowRequestInitializer request) {
        super(0);
        this.request = request;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup group = (LoadingButtonGroup)request.callbackRef.get();
        // The group may already have been collected, and then nothing happens.
        if (group != null) {
            group.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
