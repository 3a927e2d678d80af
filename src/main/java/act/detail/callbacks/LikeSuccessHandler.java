/*
 * Success callback for LikeRequestAction. It marks pendingDetailModel as liked, increments its
 * like count, refreshes the action state on the outer action's activity, and sets the liked icon
 * if the weakly held ImageView still exists.
 */
package act.detail.callbacks;

import android.widget.ImageView;

import com.dorvinix.act.R;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.baselibrary.model.BaseActModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LikeSuccessHandler extends Lambda implements Function2 {
    public final LikeRequestAction holder;

    public LikeSuccessHandler(LikeRequestAction outer) {
        super(2);
        this.holder = outer;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        BaseActModel model = this.holder.pendingDetailModel;
        model.setAlreadyLikeFlag(true);
        model.addLikeNum();
        // holder.holder is the ActDetailActivity stored on the outer LikeRequestAction.
        ActDetailActivity.refreshActionState(this.holder.holder, model);
        ImageView view = (ImageView) this.holder.activityRef.get();
        if (view != null) {
            view.setImageResource(R.drawable.act_ic_liked);
        }

        return Unit.INSTANCE;
    }
}
