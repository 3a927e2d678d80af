/*
 * Callback for a follow request started from a list item. A non-null UserFollowModel updates the
 * follow state for the captured position, user and view reference, and then shows the follow tip.
 * A null result skips both steps. In every case it then sets the holder's onComplete to a
 * LoadingDismissAction that points back to this callback.
 */
package app.home.baseinfo.coroutine;

import app.api.error.AccountRequest;
import com.dorvinix.baselibrary.model.UserFollowModel;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FollowUserCallback extends Lambda implements Function2 {
    public final LoginActivityRef parent;
    public final AccountRequest holder;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserFollowModel userFollowModel = (UserFollowModel) obj;
        String str = (String) obj2;
        if (userFollowModel != null) {
            ActUserClickAction.updateFollowState(this.parent.this$0, this.parent.val$position, this.parent.val$user, userFollowModel, this.parent.val$viewRef);
            AppUtils.showFollowTip(this.parent.this$0.getMContext());
        }
        // Stop the button's loading state once the request has finished, whatever its result.
        this.holder.onComplete = new LoadingDismissAction(this);
        return Unit.INSTANCE;
    }

    public FollowUserCallback(LoginActivityRef parent, AccountRequest holder) {
        super(2);
        this.parent = parent;
        this.holder = holder;
    }
}
