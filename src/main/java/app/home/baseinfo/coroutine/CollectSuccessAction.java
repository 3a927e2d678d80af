/*
 * Runs when a collect succeeds: it shows a toast, marks the model's activity as collected, stops
 * the loading button and relabels the text view with the collected wording.
 */
package app.home.baseinfo.coroutine;

import android.widget.TextView;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CollectSuccessAction extends Lambda implements Function2 {
    public final CollectRequestAction owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit unit = (Unit) obj;
        String str = (String) obj2;
        AppUtils.showToast((Fragment) this.owner.owner, (CharSequence) "收藏成功");
        // The flag is set before the views are touched, so the model is updated even when both
        // weak references are already cleared.
        this.owner.model.getActivity().setAlreadyCollectionFlag(true);
        LoadingButtonGroup button = (LoadingButtonGroup) this.owner.buttonRef.get();
        if (button != null) button.stopLoading();
        TextView textView = (TextView) this.owner.viewRef.get();
        if (textView != null) {
            textView.setText("已收藏");
        }
        return Unit.INSTANCE;
    }

    public CollectSuccessAction(CollectRequestAction collectRequestAction) {
        super(2);
        this.owner = collectRequestAction;
    }
}
