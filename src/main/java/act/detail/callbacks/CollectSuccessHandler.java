/*
 * Success callback for CollectRequestAction. It shows a toast, marks the model as collected,
 * increments its collect count, refreshes the activity's action state with the updated model, and
 * sets the collected drawable on the icon if the weak reference still holds it.
 */
package act.detail.callbacks;

import android.content.Context;
import android.widget.ImageView;

import com.dorvinix.act.R;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.baselibrary.model.BaseActModel;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CollectSuccessHandler extends Lambda implements Function2 {
    public final CollectRequestAction holder;

    public CollectSuccessHandler(CollectRequestAction outer) {
        super(2);
        this.holder = outer;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // likeState is the ActDetailActivity itself, cast to Context so it can host the toast.
        AppUtils.showToast((Context) this.holder.likeState, (CharSequence) "收藏成功");
        BaseActModel model = this.holder.model;
        model.setAlreadyCollectionFlag(true);
        model.addCollectNum();
        ActDetailActivity.refreshActionState(this.holder.likeState, model);
        ImageView view = (ImageView) this.holder.iconRef.get();
        if (view != null) {
            view.setImageResource(R.drawable.act_ic_collected);
        }

        return Unit.INSTANCE;
    }
}
