/*
 * Stops loading on the button group that the RegisterActivityRef exposes through buttonGroupRef,
 * doing nothing if it is gone.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopLoadingCallbackD extends Lambda<Unit> implements Function0<Unit> {
    public final RegisterActivityRef wrapper;

    public StopLoadingCallbackD(RegisterActivityRef wrapper) {
        super(0);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke() {
        // The null check guards the cast result, so an absent group skips stopLoading rather than
        // throwing.
        LoadingButtonGroup group = (LoadingButtonGroup) wrapper.buttonGroupRef.get();
        if (group != null) {
            group.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
