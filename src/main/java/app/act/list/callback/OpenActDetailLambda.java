package app.act.list.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.act.view.list.ActListFragment;
import com.dorvinix.baselibrary.model.BaseActModel;

/**
 * Opens the detail screen for a clicked list item.
 */
public final class OpenActDetailLambda extends Lambda implements Function2 {

    public final ButtonGroupHolder owner;

    @Override
    public Object invoke(Object baseActModel, Object index) {
        BaseActModel actModel = (BaseActModel) baseActModel;
        ((Number) index).intValue();
        if (actModel == null) {
            Intrinsics.throwParameterIsNullException("baseActModel");
            throw null;
        }
        // Mask 12 is binary 1100, so the third and fourth arguments take their defaults and the
        // null and false passed there are placeholders.
        ActDetailActivity.start(ActListFragment.getFragmentContext(owner.this$0), actModel.getActivityId());
        return Unit.INSTANCE;
    }

    public OpenActDetailLambda(ButtonGroupHolder initialData) {
        super(2);
        this.owner = initialData;
    }
}
