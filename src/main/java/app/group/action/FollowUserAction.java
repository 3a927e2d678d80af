/*
 * Two-argument callback that receives a follow result. When the UserFollowModel is present, it
 * hides the loading indicator on the holder's activity and passes the result to the activity,
 * which refreshes the follow status of the holder's user.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupMemListActivity;
import com.dorvinix.baselibrary.model.UserFollowModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FollowUserAction extends Lambda implements Function2 {
    public final MemberListLoader followHolder;

    public FollowUserAction(MemberListLoader holder) {
        super(2);
        followHolder = holder;
    }

    @Override
    public Object invoke(Object value, Object message) {
        UserFollowModel userFollowModel = (UserFollowModel) value;
        // A null model leaves the loading indicator showing and the follow status unchanged.
        if (userFollowModel != null) {
            AppUtils.hideLoading(GroupMemListActivity.contextOf(followHolder.activity));
            followHolder.activity.refreshFollowStatus(followHolder.user, userFollowModel);
        }
        return Unit.INSTANCE;
    }
}
