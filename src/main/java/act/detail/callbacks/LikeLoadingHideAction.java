/*
 * Error callback for UnlikeRequestAction that stops the loading of the LoadingButtonGroup held
 * weakly by that action.
 */
package act.detail.callbacks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LikeLoadingHideAction extends Lambda implements Function0 {
    public final UnlikeRequestAction holder;

    public LikeLoadingHideAction(UnlikeRequestAction outer) {
        super(0);
        this.holder = outer;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup group = (LoadingButtonGroup) this.holder.buttonGroupRef.get();
        // If the group has already been garbage-collected the call is skipped, and Unit is still
        // returned.
        if (group != null) {
            group.stopLoading();
        }

        return Unit.INSTANCE;
    }
}
