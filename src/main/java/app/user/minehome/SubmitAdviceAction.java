package app.user.minehome;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.dorvinix.user.model.AdviceModel;

public final class SubmitAdviceAction extends Lambda implements Function2 {
    public final RegisterActivityRef host;

    public SubmitAdviceAction(RegisterActivityRef bindAccountActivity) {
        super(2);
        this.host = bindAccountActivity;
    }

    /**
     * Success callback that ignores both arguments. The toast is shown before onBackPressed leaves
     * the screen.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        AdviceModel adviceModel = (AdviceModel) obj;
        String result = (String) obj2;
        AppUtils.showToast((Context) this.host.owner, (CharSequence) "提交成功");
        this.host.owner.onBackPressed();
        return Unit.INSTANCE;
    }
}
