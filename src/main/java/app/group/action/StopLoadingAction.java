/*
 * Stops loading on the button that the like task's loadingRef holds. If loadingRef.get() returns
 * null, nothing happens and the callback still returns normally.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopLoadingAction extends Lambda implements Function0 {
    public final LikeTask owner;

    public StopLoadingAction(LikeTask owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup loadingView = (LoadingButtonGroup) owner.loadingRef.get();
        if (loadingView != null) {
            loadingView.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
