/*
 * Registered by VideoShareAction as the like request's error handler, this stops the loading state
 * of the button group held in that action's weak reference.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadGroupOnShowAction extends Lambda implements Function0 {
    public final VideoShareAction this$0;

    public ReloadGroupOnShowAction(VideoShareAction action) {
        super(0);
        this.this$0 = action;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup info = (LoadingButtonGroup) this.this$0.reference.get();
        // If the referent has already been collected, nothing happens.
        if (info != null) {
            info.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
