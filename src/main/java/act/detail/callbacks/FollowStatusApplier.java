/*
 * Success handler for a follow-state change on one member row. When a UserFollowModel comes back,
 * it shows the unfollow tip, copies the new follow type into the captured user and posts the
 * change. In every case it then refreshes the row at the captured position.
 */
package act.detail.callbacks;

import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.act.view.detail.ActApplyPersonListActivity;
import com.dorvinix.baselibrary.model.UserFollowModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** 关注状态发生更新 */
public final class FollowStatusApplier extends Lambda implements Function2 {

    /** 成员列表holder */
    public final ActApplyPersonListActivity owner;
    public final int position;
    public final BaseUserModel user;

    public FollowStatusApplier(ActApplyPersonListActivity g, int position, BaseUserModel user) {
        super(2);
        owner = g;
        this.position = position;
        this.user = user;
    }

    @Override
    public Object invoke(Object entity, Object message) {
        UserFollowModel model = (UserFollowModel) entity;
        String msg = (String) message;
        if (model != null) {
            AppUtils.showUnfollowTip(ActApplyPersonListActivity.pageContext(owner));
            // The copy comes before the post, so listeners and the row refresh both get the user
            // with the new follow type.
            this.user.copyNewFollowType(model);

            AppUtils.postFollowChanged(this.user);
        }

        ActApplyPersonListActivity.chooseAdapter(owner).notifyItemChanged(
                this.position, this.user);
        return Unit.INSTANCE;
    }
}
