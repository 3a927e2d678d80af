/*
 * Success callback for UnlikeRequestAction. It clears the like flag on the action's model,
 * decrements its like count, refreshes the action state on the activity, and restores the unliked
 * icon if the weakly held ImageView still exists.
 */
package act.detail.callbacks;

import android.widget.ImageView;

import com.dorvinix.act.R;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.baselibrary.model.BaseActModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UnlikeSuccessHandler extends Lambda implements Function2 {
    public final UnlikeRequestAction holder;

    public UnlikeSuccessHandler(UnlikeRequestAction outer) {
        super(2);
        this.holder = outer;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The two callback arguments are not used; the model comes from the outer action.
        BaseActModel model = this.holder.model;
        model.setAlreadyLikeFlag(false);
        model.minusLikeNum();
        ActDetailActivity.refreshActionState(this.holder.unlikeState, model);
        ImageView view = (ImageView) this.holder.iconRef.get();
        if (view != null) {
            view.setImageResource(R.drawable.act_detail_ic_like);
        }

        return Unit.INSTANCE;
    }
}
