/*
 * One-argument Kotlin function used as the failure callback for code verification. It shows a
 * toast on the owning fragment asking the user to retry.
 */
package app.user.pwd.verify;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

/*
 * 验证码校验失败的回调
 */
public final class VerifyFailedHandler extends Lambda implements Function1 {
    public VerifyFailedHandler(VerifyCodeFragment modifyPwdStepOneAction) {
        super(1);
        this.owner = modifyPwdStepOneAction;
    }

    @Override
    public Object invoke(Object it) {
        // A null argument throws before the toast, so callers must always pass the failure value.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        AppUtils.showToast((Fragment) this.owner, (CharSequence) "检查验证码失败，请重新");
        return Unit.INSTANCE;
    }
    public final VerifyCodeFragment owner;
}
