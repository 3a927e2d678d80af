/*
 * Success callback for a follow or unfollow request. It shows the tip that matches the follow
 * flag, then asks the activity to redraw the row at the stored position with the returned user
 * model.
 */
package app.user.follow.action;

import app.util.AppUtils;

import com.dorvinix.baselibrary.model.UserFollowModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChangeFollowSuccessAction extends Lambda<Unit> implements Function2<UserFollowModel, String, Unit> {
    public final ChangeFollowAction action;

    @Override
    public Unit invoke(UserFollowModel userFollowModel, String str) {
        // A null model skips both the tip and the row refresh, so the list keeps its old state.
        if (userFollowModel != null) {
            ChangeFollowAction changeFollowAction = this.action;
            boolean isFollow = changeFollowAction.isFollow;
            BaseFollowListActivity activity = changeFollowAction.activity;
            if (isFollow) {
                AppUtils.showFollowTip(activity);
            } else {
                AppUtils.showUnfollowTip(activity);
            }
            // position is the row index captured when changeFollow was called.
            this.action.activity.refreshItem(userFollowModel, this.action.position);
        }
        return Unit.INSTANCE;
    }

    public ChangeFollowSuccessAction(ChangeFollowAction changeFollowAction) {
        super(2);
        this.action = changeFollowAction;
    }
}
