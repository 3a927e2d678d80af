/*
 * Ends the loading state of a LoadingButtonGroup reached through a weak reference, in the same way
 * as LoadingButtonReset.
 */
package act.detail.callbacks;

import java.lang.ref.WeakReference;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingGroupHider extends Lambda implements Function0 {
    public final WeakReference<LoadingButtonGroup> groupRef;

    public LoadingGroupHider(WeakReference<LoadingButtonGroup> groupRef) {
        super(0);
        this.groupRef = groupRef;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup loadingGroup = (LoadingButtonGroup) this.groupRef.get();
        // A cleared reference yields null, so nothing runs once the view has been collected.
        if (loadingGroup != null) {
            loadingGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
