/*
 * Applies a follow result: for a non-null UserFollowModel it dismisses the activity's loading
 * dialog, then passes the group detail and model to updateFollow on the wrapper's activity; the
 * String argument is unused.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;
import com.dorvinix.baselibrary.model.UserFollowModel;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FollowCallback extends Lambda<Unit> implements Function2<UserFollowModel, String, Unit> {
    public final ButtonGroupHolder wrapper;

    public FollowCallback(ButtonGroupHolder wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke(UserFollowModel model, String m) {
        // A null model returns before the dialog or the follow state is touched.
        if (model == null) {
            return Unit.INSTANCE;
        }
        AppUtils.dismissDialog(GroupDetailActivity.loadingDialogOf(wrapper.activity));
        wrapper.activity.updateFollow(wrapper.groupDetail, model);
        return Unit.INSTANCE;
    }
}
