/*
 * No-argument action that stops the loading state of the LoadingButtonGroup, which it reaches
 * through the button group reference held by the given FavoritesCollectFragment.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingDismissCallback extends Lambda implements Function0 {
    public final FavoritesCollectFragment parent;

    @Override
    public final Object invoke() {
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.parent.val$buttonGroupRef.get();
        // The reference can yield null, and in that case nothing is stopped.
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }

    public LoadingDismissCallback(FavoritesCollectFragment favoritesCollectFragment) {
        super(0);
        this.parent = favoritesCollectFragment;
    }
}
