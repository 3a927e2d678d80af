/*
 * Success handler for an uncollect request: it clears the collected flag on the model's activity,
 * stops the loading button and resets the label to the plain collect wording.
 */
package app.home.baseinfo.coroutine;

import android.widget.TextView;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UncollectTextAction extends Lambda implements Function2 {
    public final UncollectRequestAction owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit unit = (Unit) obj;
        String str = (String) obj2;
        // The flag is updated first, so the model stays correct even when both views are gone.
        this.owner.model.getActivity().setAlreadyCollectionFlag(false);
        LoadingButtonGroup button = (LoadingButtonGroup) this.owner.buttonRef.get();
        if (button != null) button.stopLoading();
        TextView textView = (TextView) this.owner.viewRef.get();
        if (textView != null) {
            textView.setText("收藏");
        }
        return Unit.INSTANCE;
    }

    public UncollectTextAction(UncollectRequestAction uncollectRequestAction) {
        super(2);
        this.owner = uncollectRequestAction;
    }
}
