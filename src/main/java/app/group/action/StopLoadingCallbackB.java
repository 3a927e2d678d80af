/*
 * When invoked, ends the loading animation on the LoadingButtonGroup the MemberListLoader holds
 * through buttonGroupRef.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopLoadingCallbackB extends Lambda<Unit> implements Function0<Unit> {
    public final MemberListLoader wrapper;

    public StopLoadingCallbackB(MemberListLoader wrapper) {
        super(0);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke() {
        // A null from get() leaves nothing to stop, so the check turns the call into a no-op
        // instead of a NullPointerException.
        LoadingButtonGroup group = (LoadingButtonGroup) wrapper.buttonGroupRef.get();
        if (group != null) {
            group.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
