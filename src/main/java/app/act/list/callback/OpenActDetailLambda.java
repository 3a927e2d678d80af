/*
 * Opens the detail screen for an activity tapped in the list, starting it from the owning
 * fragment's context with that activity's id. A null model throws before any screen is started.
 */
package app.act.list.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.act.view.list.ActListFragment;
import com.dorvinix.baselibrary.model.BaseActModel;

public final class OpenActDetailLambda extends Lambda implements Function2 {

    public final ActListHolder owner;

    @Override
    public Object invoke(Object baseActModel, Object index) {
        BaseActModel actModel = (BaseActModel) baseActModel;
        ((Number) index).intValue();
        if (actModel == null) {
            Intrinsics.checkNotNullParameter(null, "baseActModel");
            throw null;
        }
        ActDetailActivity.start(ActListFragment.getFragmentContext(owner.fragment), actModel.getActivityId());
        return Unit.INSTANCE;
    }

    public OpenActDetailLambda(ActListHolder initialData) {
        super(2);
        this.owner = initialData;
    }
}
