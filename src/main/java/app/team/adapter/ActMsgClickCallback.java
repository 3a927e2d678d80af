/*
 * Kotlin three-argument callback bound to one ActListAdapter and one BaseActModel; when invoked it
 * ignores its arguments and, if the adapter's followHandler is set, passes that model to
 * onActUpdated.
 */
package app.team.adapter;

import com.dorvinix.baselibrary.model.BaseActModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ActMsgClickCallback extends Lambda implements Function3 {
    public ActMsgClickCallback(ActListAdapter owner, BaseActModel model, int index) {
        super(3);
        this.owner = owner;
        this.model = model;
    }

    public final ActListAdapter owner;
    public final BaseActModel model;

    @Override
    public Object invoke(Object actionReference, Object secondReference, Object thirdReference) {
        // The handler is read on each call rather than at construction, so a handler set after the
        // row was bound still gets the model.
        ActCallback handler = this.owner.followHandler;
        if (handler != null) {
            handler.onActUpdated(this.model);
        }
        return Unit.INSTANCE;
    }
}
