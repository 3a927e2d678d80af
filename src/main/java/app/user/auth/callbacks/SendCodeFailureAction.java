/*
 * Error callback for the reset-screen SMS code request. It shows a fixed failure toast on the
 * ResetPwdActivity held by its ResetPhoneAction.
 */
package app.user.auth.callbacks;

import android.content.Context;

import app.api.error.ApiException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class SendCodeFailureAction extends Lambda implements Function1 {
    public final ResetPhoneAction owner;

    public SendCodeFailureAction(ResetPhoneAction owner) {
        super(1);
        this.owner = owner;
    }

    public Object invoke(Object o) {
        ApiException it = (ApiException)o;
        if(it==null){
            Intrinsics.checkNotNullParameter(null, "it");
        }

        // Unlike ShowMessageAction, this does not show the exception's own message, so every
        // failure shows the same text.
        AppUtils.showToast((Context)this.owner.activity, (CharSequence)"获取验证码失败");
        return Unit.INSTANCE;
    }
}
