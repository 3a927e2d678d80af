/*
 * Success callback for the uncollect request set up by UncollectRequestAction. It clears the
 * model's collected flag, decrements its collect count, refreshes the activity's action state with
 * that model, and switches the icon back to the uncollected drawable.
 */
package act.detail.callbacks;

import android.widget.ImageView;

import com.dorvinix.act.R;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.baselibrary.model.BaseActModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CollectCancelSuccessHandler extends Lambda implements Function2 {
    public final UncollectRequestAction holder;

    public CollectCancelSuccessHandler(UncollectRequestAction outer) {
        super(2);
        this.holder = outer;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Both callback arguments are ignored; the model, the state target and the icon all come
        // from the outer action.
        BaseActModel model = this.holder.model;
        model.setAlreadyCollectionFlag(false);
        model.minusCollectNum();
        ActDetailActivity.refreshActionState(this.holder.collectState, model);
        ImageView view = (ImageView) this.holder.iconRef.get();
        // The icon is held weakly, so if the view is gone the model and action state still change
        // but no image is set.
        if (view != null) {
            view.setImageResource(R.drawable.act_detail_ic_collect);
        }

        return Unit.INSTANCE;
    }
}
