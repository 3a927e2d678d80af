/*
 * Error handler for CollectRequestAction that only ends the loading state of the button, and
 * leaves the text view and the collection flag untouched.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetCollectButtonAction extends Lambda implements Function0 {
    public final CollectRequestAction owner;

    @Override
    public Object invoke() {
        // A cleared weak reference yields null, and the handler then does nothing.
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.owner.buttonRef.get();
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }

    public ResetCollectButtonAction(CollectRequestAction collectRequestAction) {
        super(0);
        this.owner = collectRequestAction;
    }
}
