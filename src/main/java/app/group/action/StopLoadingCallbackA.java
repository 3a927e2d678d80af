/*
 * Stops the loading state of a button group reached through the wrapper's buttonGroupRef, provided
 * that reference still yields a group.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopLoadingCallbackA extends Lambda<Unit> implements Function0<Unit> {
    public final FavoritesCollectFragment wrapper;

    public StopLoadingCallbackA(FavoritesCollectFragment wrapper) {
        super(0);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke() {
        // The result of get() is cast to LoadingButtonGroup; when it is null, stopLoading is
        // skipped and the callback does nothing.
        LoadingButtonGroup group = (LoadingButtonGroup) wrapper.buttonGroupRef.get();
        if (group != null) {
            group.stopLoading();
        }
        return Unit.INSTANCE;
    }

}
