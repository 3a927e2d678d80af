/*
 * Turns off loading on the button group reachable via the ButtonGroupHolder's buttonGroupRef, if
 * one is still there.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopLoadingCallbackC extends Lambda<Unit> implements Function0<Unit> {
    public final ButtonGroupHolder wrapper;

    public StopLoadingCallbackC(ButtonGroupHolder wrapper) {
        super(0);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke() {
        // get() can yield null; only a present group gets stopLoading, otherwise invoke simply
        // returns Unit.
        LoadingButtonGroup group = (LoadingButtonGroup) wrapper.buttonGroupRef.get();
        if (group != null) {
            group.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
