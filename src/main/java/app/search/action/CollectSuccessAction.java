/*
 * Applies a successful collect to one search result. It shows a fixed success toast, sets the
 * model's collection flag, increments its collect count and refreshes that row with payload 3,
 * mirroring CollectCancelHandler.
 */
package app.search.action;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.dorvinix.act.view.search.ActSearchActivity;

public final class CollectSuccessAction extends Lambda implements Function2 {

    public final GroupSearchOwner captured;

    @Override
    public Object invoke(Object value, Object param) {
        Unit result = (Unit)value;
        String msg = (String)param;
        AppUtils.showToast((Context)this.captured.activity, (CharSequence)"收藏成功");
        this.captured.model.setAlreadyCollectionFlag(true);
        this.captured.model.addCollectNum();
        // The flag and the count must change before notifyItemChanged, so that the partial rebind
        // reads the new values.
        ActSearchActivity.searchAdapterOf(this.captured.activity).notifyItemChanged(this.captured.position, 3);
        return Unit.INSTANCE;
    }

    public CollectSuccessAction(GroupSearchOwner captured) {
        super(2);
        this.captured = captured;
    }
}
