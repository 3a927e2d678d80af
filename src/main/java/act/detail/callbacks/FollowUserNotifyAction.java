/*
 * Two-argument callback that works like FollowUserAction but shows the unfollow tip. It then hands
 * the holder's userId and the returned UserFollowModel to followUser on the detail header view.
 * The String argument is unused.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailDescFragmentNew;
import com.dorvinix.baselibrary.model.UserFollowModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FollowUserNotifyAction extends Lambda implements Function2 {
    public final OrganizerFollowHolder owner;

    public FollowUserNotifyAction(OrganizerFollowHolder loadingButtonOwner) {
        super(2);
        this.owner = loadingButtonOwner;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        UserFollowModel userFollowModel = (UserFollowModel) o;
        String str = (String) o1;
        // When the model is null, both the tip and the header update are skipped.
        if (userFollowModel != null) {
            AppUtils.showUnfollowTip(ActDetailDescFragmentNew.getActivityContext(this.owner.outer));
            this.owner.outer.getDetailHeaderView().followUser(this.owner.userId, userFollowModel);
        }
        return Unit.INSTANCE;
    }
}
