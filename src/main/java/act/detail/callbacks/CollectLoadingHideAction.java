/*
 * Error callback for UncollectRequestAction that ends the loading state of the LoadingButtonGroup
 * the action holds through a weak reference.
 */
package act.detail.callbacks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CollectLoadingHideAction extends Lambda implements Function0 {
    public final UncollectRequestAction holder;

    public CollectLoadingHideAction(UncollectRequestAction outer) {
        super(0);
        this.holder = outer;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup group = (LoadingButtonGroup) this.holder.buttonGroupRef.get();
        // A cleared reference means the group no longer exists, so nothing is stopped.
        if (group != null) {
            group.stopLoading();
        }

        return Unit.INSTANCE;
    }
}
