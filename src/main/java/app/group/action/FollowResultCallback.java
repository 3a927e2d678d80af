/*
 * Handles a follow result for the activity held by the RegisterActivityRef: a non-null model
 * dismisses the loading dialog and is handed with groupDetail to updateFollow, while the message
 * string is never read.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;
import com.dorvinix.baselibrary.model.UserFollowModel;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FollowResultCallback extends Lambda<Unit> implements Function2<UserFollowModel, String, Unit> {
    public final RegisterActivityRef wrapper;

    public FollowResultCallback(RegisterActivityRef wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke(UserFollowModel model, String m) {
        // With no model there is nothing to apply, so the method returns without dismissing or
        // updating.
        if (model == null) {
            return Unit.INSTANCE;
        }
        AppUtils.dismissDialog(GroupDetailActivity.loadingDialogOf(wrapper.activity));
        wrapper.activity.updateFollow(wrapper.groupDetail, model);
        return Unit.INSTANCE;
    }
}
