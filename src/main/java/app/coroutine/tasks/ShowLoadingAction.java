/*
 * Completion callback for CollectVideoAction's request. It stops the loading state of the button
 * group the request was started from, if that group is still reachable through the weak reference.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingAction extends Lambda implements Function0 {
    public final CollectVideoAction captured;

    public ShowLoadingAction(CollectVideoAction $receiver) {
        super(0);
        this.captured = $receiver;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.captured.groupRef.get();
        // A cleared reference means the group is gone, so the call is skipped.
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
