/*
 * One-argument Kotlin function that serves as the failure callback for a password change. It
 * expects an ApiException, closes the fragment's loading dialog if one exists, and shows the
 * exception's message as a toast.
 */
package app.user.pwd.verify;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.widget.dialog.loading.LoadingDialog;

import androidx.fragment.app.Fragment;

import app.api.error.ApiException;

/*
 * 修改失败的回调：关闭加载框并提示错误信息
 */
public final class VerifyResultHandler extends Lambda implements Function1 {
    public VerifyResultHandler(ModifyPwdStepThreeCapture modifyPwdStepThreeAction) {
        super(1);
        this.owner = modifyPwdStepThreeAction;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not an ApiException fails this cast with ClassCastException.
        ApiException t = (ApiException) o;
        // Null is rejected with an exception, so neither the dialog nor the toast is touched.
        if (t == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        LoadingDialog dialog = ModifyPwd2Fragment.getLoadingDialog(this.owner.fragment);
        if (dialog != null)
            dialog.dismiss();
        AppUtils.showToast((Fragment) this.owner.fragment, (CharSequence) t.message);
        return Unit.INSTANCE;
    }

    public final ModifyPwdStepThreeCapture owner;
}
