/*
 * Error callback for CollectRequestAction: it reads the weakly held LoadingButtonGroup from that
 * action and stops its loading, does nothing if the reference was cleared, and returns Unit.
 */
package act.detail.callbacks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CollectRequestLoadingHideAction extends Lambda implements Function0 {
    public final CollectRequestAction holder;

    public CollectRequestLoadingHideAction(CollectRequestAction outer) {
        super(0);
        this.holder = outer;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup group = (LoadingButtonGroup) this.holder.buttonGroupRef.get();
        if (group != null) {
            group.stopLoading();
        }

        return Unit.INSTANCE;
    }
}
