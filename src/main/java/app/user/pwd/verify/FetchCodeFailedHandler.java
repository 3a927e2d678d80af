/*
 * One-argument Kotlin function that serves as the failure callback when requesting an SMS code. It
 * shows a "failed to get verification code" toast on the owning fragment.
 */
package app.user.pwd.verify;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

/*
 * 短信发送失败的回调
 */
public final class FetchCodeFailedHandler extends Lambda implements Function1 {
    public FetchCodeFailedHandler(VerifyCodeFragment modifyPwdStepTwoAction) {
        super(1);
        this.owner = modifyPwdStepTwoAction;
    }

    @Override
    public Object invoke(Object it) {
        // A null argument is rejected with an exception, so no toast is shown for it.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        AppUtils.showToast((Fragment) this.owner, (CharSequence) "获取验证码失败");
        return Unit.INSTANCE;
    }

    public final VerifyCodeFragment owner;
}
