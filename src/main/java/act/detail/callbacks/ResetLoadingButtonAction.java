/*
 * No-argument callback that stops the loading state of the OrganizerFollowHolder's referenced
 * LoadingButtonGroup, if that group is still available, and returns Unit.
 */
package act.detail.callbacks;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetLoadingButtonAction extends Lambda implements Function0 {
    public final OrganizerFollowHolder owner;

    public ResetLoadingButtonAction(OrganizerFollowHolder userAvatarActivity2) {
        super(0);
        this.owner = userAvatarActivity2;
    }

    @Override
    public Object invoke() {
        LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) this.owner.loadingGroupRef.get();
        // The reference can yield null, and then nothing is stopped.
        if (loadingButtonGroup != null) {
            loadingButtonGroup.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
