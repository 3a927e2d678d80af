/*
 * Stops the loading state of the button group held weakly in ButtonGroupHolder's val$callbackRef.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadGroupFromHolderAction extends Lambda implements Function0 {
    public final ButtonGroupHolder this$0;

    public ReloadGroupFromHolderAction(ButtonGroupHolder comment) {
        super(0);
        this.this$0 = comment;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup info = (LoadingButtonGroup) this.this$0.val$callbackRef.get();
        // If the referent has already been collected, nothing happens.
        if (info != null) {
            info.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
