/*
 * Two-argument callback for a follow result. When the UserFollowModel is non-null, it shows the
 * follow tip in the activity context of the holder's outer fragment. It then passes the holder's
 * userId and the model to followUser on the detail header view.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailDescFragmentNew;
import com.dorvinix.baselibrary.model.UserFollowModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FollowUserAction extends Lambda implements Function2 {
    public final OrganizerFollowHolder owner;

    public FollowUserAction(OrganizerFollowHolder userAvatarActivity2) {
        super(2);
        this.owner = userAvatarActivity2;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        UserFollowModel userFollowModel = (UserFollowModel) o;
        String str = (String) o1;
        // A null model shows no tip and leaves the header unchanged; the String argument is
        // ignored.
        if (userFollowModel != null) {
            AppUtils.showFollowTip(ActDetailDescFragmentNew.getActivityContext(this.owner.outer));
            this.owner.outer.getDetailHeaderView().followUser(this.owner.userId, userFollowModel);
        }
        return Unit.INSTANCE;
    }
}
