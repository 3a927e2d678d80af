/*
 * Runs a search for a stored history entry when its view is clicked. The one-argument callback
 * receives the clicked View, reads the content of the history model and passes it to the
 * activity's keyword search.
 */
package app.search.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.dorvinix.act.view.search.ActSearchActivity;
import com.dorvinix.baselibrary.room.model.ActSearchHistoryModel;

public final class HistoryItemClickHandler extends Lambda implements Function1 {

    /**
     * The entry and the activity are fixed at construction, so each handler instance always
     * searches for its one entry.
     */
    public final ActSearchHistoryModel $model;
    public final ActSearchActivity $activity;

    @Override
    public Object invoke(Object value) {
        View it = (View)value;
        // The view only has to be non-null, because the search text comes from the model; a null
        // view throws through the non-null check.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            String content = this.$model.getContent();
            ActSearchActivity.searchByKeyword(this.$activity, content);
            return Unit.INSTANCE;
        }
    }

    public HistoryItemClickHandler(ActSearchActivity activity, ActSearchHistoryModel model) {
        super(1);
        this.$activity = activity;
        this.$model = model;
    }
}
