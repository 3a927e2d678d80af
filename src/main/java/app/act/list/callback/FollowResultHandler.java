/*
 * Two-argument callback whose first argument is cast to UserFollowModel; when it is non-null, a
 * follow tip is shown in the fragment's host context and the model is passed to updateFollowStatus
 * for the owner's item.
 */
package app.act.list.callback;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.list.ActListFragment;
import com.dorvinix.baselibrary.model.UserFollowModel;

public final class FollowResultHandler extends Lambda implements Function2 {

    public final FollowItemHolder parent;

    @Override
    public Object invoke(Object p1, Object p) {
        UserFollowModel model = (UserFollowModel) p1;
        // A null model skips both the tip and the status update; the second argument is never
        // used.
        if (model != null) {
            AppUtils.showFollowTip(ActListFragment.getHostContext(this.parent.fragment));
            this.parent.fragment.updateFollowStatus(this.parent.item, model);
        }
        return Unit.INSTANCE;
    }

    public FollowResultHandler(FollowItemHolder owner) {
        super(2);
        this.parent = owner;
    }

}
