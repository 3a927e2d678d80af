/*
 * Applies a successful like to one search result. It sets the model's like flag, increments its
 * like count and rebinds that row in the search adapter with payload 4. LikeCancelAction uses the
 * same payload.
 */
package app.search.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.search.ActSearchActivity;

public final class LikeAddAction extends Lambda implements Function2 {

  public final GroupMemListOwner captured;

    @Override
    public Object invoke(Object value, Object param) {
        Unit result = (Unit)value;
        String msg = (String)param;
        this.captured.model.setAlreadyLikeFlag(true);
        this.captured.model.addLikeNum();
        ActSearchActivity.searchAdapterOf(this.captured.activity).notifyItemChanged(this.captured.position, 4);
        return Unit.INSTANCE;
    }

    public LikeAddAction(GroupMemListOwner captured) {
        super(2);
        this.captured = captured;
    }
}
