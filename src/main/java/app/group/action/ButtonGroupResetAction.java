/*
 * Stops the loading state of a LoadingButtonGroup that a MemberListLoader holds through a weak
 * reference, packaged as a no-argument Kotlin function that returns Unit.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ButtonGroupResetAction extends Lambda implements Function0 {
    public final MemberListLoader resetHolder;

    public ButtonGroupResetAction(MemberListLoader holder) {
        super(0);
        resetHolder = holder;
    }

    @Override
    public Object invoke() {
        // The button is held weakly, so it may already be gone; the null check then skips
        // stopLoading.
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.resetHolder.buttonRef.get();
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
