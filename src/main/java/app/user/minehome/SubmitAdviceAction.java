/*
 * Two-argument success callback for submitting advice. It ignores both the AdviceModel and the
 * result string, shows a fixed success toast with the host activity as context, and only then
 * calls onBackPressed to leave the screen.
 */
package app.user.minehome;

import com.dorvinix.user.view.CustomerServiceActivity;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.dorvinix.user.model.AdviceModel;

public final class SubmitAdviceAction extends Lambda implements Function2 {
    public final CustomerServiceActivity host;

    public SubmitAdviceAction(CustomerServiceActivity bindAccountActivity) {
        super(2);
        this.host = bindAccountActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        AdviceModel adviceModel = (AdviceModel) obj;
        String result = (String) obj2;
        AppUtils.showToast((Context) this.host, (CharSequence) "提交成功");
        this.host.onBackPressed();
        return Unit.INSTANCE;
    }
}
