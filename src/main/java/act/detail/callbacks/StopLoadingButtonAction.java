/*
 * No-argument callback that does the same as ResetLoadingButtonAction, but for a
 * LoadingButtonOwner: it stops the loading state of that owner's referenced LoadingButtonGroup.
 */
package act.detail.callbacks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopLoadingButtonAction extends Lambda implements Function0 {
    public final LoadingButtonOwner owner;

    public StopLoadingButtonAction(LoadingButtonOwner loadingButtonOwner) {
        super(0);
        this.owner = loadingButtonOwner;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.owner.loadingGroupRef.get();
        // If the reference yields null, stopLoading is skipped.
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
