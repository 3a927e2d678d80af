/*
 * Stops the loading state of a LoadingButtonGroup that is held through a weak reference.
 */
package act.detail.callbacks;

import java.lang.ref.WeakReference;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingButtonReset extends Lambda implements Function0 {
    public final WeakReference<LoadingButtonGroup> groupRef;

    public LoadingButtonReset(WeakReference<LoadingButtonGroup> groupRef) {
        super(0);
        this.groupRef = groupRef;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup loadingGroup = (LoadingButtonGroup) this.groupRef.get();
        // If the group has already been garbage-collected, get returns null and nothing happens.
        // The weak reference keeps this callback from holding the view alive.
        if (loadingGroup != null) {
            loadingGroup.stopLoading();
        }

        return Unit.INSTANCE;
    }
}
