/*
 * Stops the loading state of a LoadingButtonGroup that a ButtonGroupHolder holds through a weak
 * reference, packaged as a no-argument Kotlin function that returns Unit.
 */
package app.group.action;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ButtonGroupResetTask extends Lambda implements Function0 {
    public final ButtonGroupHolder buttonHolder;

    public ButtonGroupResetTask(ButtonGroupHolder holder) {
        super(0);
        buttonHolder = holder;
    }

    @Override
    public Object invoke() {
        // The weak reference may already be cleared, and then nothing is stopped.
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.buttonHolder.buttonRef.get();
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
