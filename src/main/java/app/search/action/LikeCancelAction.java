/*
 * Reverses a like on one search result when invoked with a result and a message. It clears the
 * like flag, decrements the like count and rebinds that row with payload 4, mirroring
 * LikeAddAction.
 */
package app.search.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.search.ActSearchActivity;

public final class LikeCancelAction extends Lambda implements Function2 {

    public final LikeRef captured;

    @Override
    public Object invoke(Object value, Object param) {
        Unit result = (Unit)value;
        String msg = (String)param;
        this.captured.model.setAlreadyLikeFlag(false);
        this.captured.model.minusLikeNum();
        ActSearchActivity.searchAdapterOf(this.captured.activity).notifyItemChanged(this.captured.position, 4);
        return Unit.INSTANCE;
    }

    public LikeCancelAction(LikeRef captured) {
        super(2);
        this.captured = captured;
    }
}
