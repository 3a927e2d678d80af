/*
 * Callback that ends the loading state of the owner activity's option button group; it needs the
 * activity's view to contain that button.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionButtonResetAction extends Lambda implements Function0 {
    public final ActDetailActivity owner;

    @Override
    public Object invoke() {
        ((LoadingButtonGroup) owner._$_findCachedViewById(R.id.optionButton)).stopLoading();
        return Unit.INSTANCE;
    }

    public OptionButtonResetAction(ActDetailActivity owner) {
        super(0);
        this.owner = owner;
    }
}
