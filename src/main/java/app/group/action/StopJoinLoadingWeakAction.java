/*
 * Stops loading on the button that the unlike task's loadingRef holds. When loadingRef.get()
 * returns null, for example once the view is gone, the call does nothing.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopJoinLoadingWeakAction extends Lambda implements Function0 {
    public final UnlikeTask owner;

    public StopJoinLoadingWeakAction(UnlikeTask owner) {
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
