/*
 * Reverts a search result item's collected state when invoked with a result and a message. It
 * clears the model's collection flag, decrements its collect count, and then asks the search
 * adapter to rebind only that row.
 */
package app.search.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.search.ActSearchActivity;

public final class CollectCancelHandler extends Lambda implements Function2 {

  public final ActionRef captured;

    @Override
    public Object invoke(Object value, Object param) {
        Unit it = (Unit)value;
        String msg = (String)param;
        this.captured.model.setAlreadyCollectionFlag(false);
        this.captured.model.minusCollectNum();
        // Payload 3 is the same one CollectSuccessAction sends, so undoing a collect and
        // confirming one refresh the same part of the row.
        ActSearchActivity.searchAdapterOf(this.captured.activity).notifyItemChanged(this.captured.position, 3);
        return Unit.INSTANCE;
    }

    public CollectCancelHandler(ActionRef captured) {
        super(2);
        this.captured = captured;
    }
}
