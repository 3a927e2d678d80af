/*
 * Error handler for UncollectRequestAction that stops the loading state on its button; the text
 * view is left alone, so the label keeps its previous wording.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetButtonAction extends Lambda implements Function0 {
    public final UncollectRequestAction owner;

    @Override
    public Object invoke() {
        // If the button has already been garbage-collected, nothing happens.
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.owner.buttonRef.get();
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }

    public ResetButtonAction(UncollectRequestAction uncollectRequestAction) {
        super(0);
        this.owner = uncollectRequestAction;
    }
}
