/*
 * Two-argument Kotlin callback run on feedback submission: it ignores both arguments, shows a
 * fixed thank-you toast on the holder's activity, then leaves that screen with a back press.
 */
package app.image.preview;

import android.content.Context;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitHandler extends Lambda implements Function2 {
    public final FeedbackDialogHolder holder;

    @Override
    public Object invoke(Object unit, Object message) {
        // The casts throw ClassCastException if the first argument isn't a Unit or the second
        // isn't a String.
        this.invoke((Unit)unit, (String)message);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit unit, String message) {
        AppUtils.showToast((Context)this.holder.outer.activity, (CharSequence)"感谢您的反馈，我们会尽快核实信息");
        this.holder.outer.activity.onBackPressed();
    }

    public FeedbackSubmitHandler(FeedbackDialogHolder holder) {
        super(2);
        this.holder = holder;
    }
}
