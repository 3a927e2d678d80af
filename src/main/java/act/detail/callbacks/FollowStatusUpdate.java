/*
 * Success handler for a follow request on one member row. When a UserFollowModel comes back, it
 * shows the follow tip, copies the new follow type into the captured user and posts the change.
 * The row at the captured position is refreshed either way.
 */
package act.detail.callbacks;

import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.act.view.detail.ActApplyPersonListActivity;
import com.dorvinix.baselibrary.model.UserFollowModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** 关注组员成功 */
public final class FollowStatusUpdate extends Lambda implements Function2 {
    public final ActApplyPersonListActivity owner;
    public final int position;
    public final BaseUserModel user;

    public FollowStatusUpdate(ActApplyPersonListActivity m, int position, BaseUserModel user) {
        super(2);
        owner = m;
        this.position = position;
        this.user = user;
    }

    @Override
    public Object invoke(Object entity, Object message) {
        UserFollowModel model = (UserFollowModel) entity;
        String msg = (String) message;
        if (model != null) {
            AppUtils.showFollowTip(ActApplyPersonListActivity.pageContext(owner));
            this.user.copyNewFollowType(model);
            AppUtils.postFollowChanged(this.user);
        }

        // This runs even when the model is null, and passes the captured user as the change
        // payload for that position.
        ActApplyPersonListActivity.chooseAdapter(owner).notifyItemChanged(
                this.position, this.user);

        return Unit.INSTANCE;
    }
}
