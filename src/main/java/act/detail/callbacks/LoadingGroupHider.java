package act.detail.callbacks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingGroupHider extends Lambda implements Function0 {
    public final MemberListLoader owner;

    public LoadingGroupHider(MemberListLoader m) {
        super(0);
        owner = m;
    }

    @Override
    public Object invoke() {
        // groupRef may no longer hold the button group; a null result skips stopLoading instead of
        // throwing.
        LoadingButtonGroup loadingGroup = (LoadingButtonGroup) owner.groupRef.get();
        if (loadingGroup != null) {
            loadingGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
