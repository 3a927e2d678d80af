/*
 * Click listener that rebinds the activity's views from the detail model already held in its view
 * model's actDetail LiveData.
 */
package act.detail.callbacks;

import android.view.View;

import com.dorvinix.act.model.ActDetailModel;
import com.dorvinix.act.view.detail.ActDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
    public final ActDetailActivity activity;

    public ReloadClickListener(ActDetailActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onClick(View it) {
        ActDetailModel value = (ActDetailModel) ActDetailActivity.viewModelOf(this.activity).getActDetail().getValue();
        // If no detail has loaded yet, the value is null and the click does nothing.
        if (value != null) {
            Intrinsics.checkExpressionValueIsNotNull(value, "this");
            this.activity.bindDetailModel(value);
        }
    }
}
