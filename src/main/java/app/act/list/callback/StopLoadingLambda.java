/*
 * Stops the loading state of a button group held by the owning item holder; when the holder's
 * reference returns null, nothing happens.
 */
package app.act.list.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

public final class StopLoadingLambda extends Lambda implements Function0 {

    public final CollectItemHolder owner;

    @Override
    public Object invoke() {
        LoadingButtonGroup group = (LoadingButtonGroup) owner.groupRef.get();
        if (group != null) {
            group.stopLoading();
        }

        return Unit.INSTANCE;
    }

    public StopLoadingLambda(CollectItemHolder owner) {
        super(0);
        this.owner = owner;
    }
}
