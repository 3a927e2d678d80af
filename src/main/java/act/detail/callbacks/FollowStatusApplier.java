package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActApplyPersonListActivity;
import com.dorvinix.baselibrary.model.UserFollowModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** 关注状态发生更新 */
public final class FollowStatusApplier extends Lambda implements Function2 {

    /** 成员列表holder */
    public final ButtonGroupHolder owner;

    /**
     * Position and user are read from the holder when invoked, so they reflect the holder at that
     * moment.
     */
    public FollowStatusApplier(ButtonGroupHolder g) {
        super(2);
        owner = g;
    }

    @Override
    public Object invoke(Object entity, Object message) {
        UserFollowModel model = (UserFollowModel) entity;
        String msg = (String) message;
        if (model != null) {
            AppUtils.hideLoading(ActApplyPersonListActivity.pageContext(owner.activity));
            // Update the row user first; the posted change and the row notify below both carry
            // this same object.
            owner.user.copyNewFollowType(model);

            AppUtils.postFollowChanged(owner.user);
        }

        // This runs even when model is null, so the row refreshes after every response.
        ActApplyPersonListActivity.chooseAdapter(owner.activity).notifyItemChanged(
                owner.position, owner.user);
        return Unit.INSTANCE;
    }
}
