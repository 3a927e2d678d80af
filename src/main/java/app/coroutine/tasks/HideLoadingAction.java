/*
 * Zero-argument callback that stops the loading state of the button group weakly held by the
 * captured FavoritesCollectFragment.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda implements Function0 {
    public final FavoritesCollectFragment outer;

    public HideLoadingAction(FavoritesCollectFragment $receiver) {
        super(0);
        this.outer = $receiver;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.outer.groupRef.get();
        // If the weak reference has been cleared, nothing is stopped, and Unit is still returned.
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
