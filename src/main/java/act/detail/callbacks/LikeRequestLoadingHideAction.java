package act.detail.callbacks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LikeRequestLoadingHideAction extends Lambda implements Function0 {
    public final LikeRequestAction holder;

    public LikeRequestLoadingHideAction(LikeRequestAction outer) {
        super(0);
        this.holder = outer;
    }

    @Override
    public Object invoke() {
        // Completion of LikeRequestAction. Stops the button group's loading, skipping it if the weak
        // reference was cleared.
        LoadingButtonGroup group = (LoadingButtonGroup) this.holder.viewRef.get();
        if (group != null) {
            group.stopLoading();
        }

        return Unit.INSTANCE;
    }
}
