/*
 * Zero-argument callback that stops loading on the button group weakly held by the captured
 * VideoRequestInitializer, doing nothing if the reference has been cleared.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingGroupAction extends Lambda implements Function0 {
    public final VideoRequestInitializer outer;

    public ShowLoadingGroupAction(VideoRequestInitializer $receiver) {
        super(0);
        this.outer = $receiver;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.outer.groupRef.get();
        // Guards against a cleared weak reference before stopping the loading state.
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
