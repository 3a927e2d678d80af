/*
 * Two-argument Kotlin function used as the success callback for a user-info edit. Both arguments
 * are ignored. It closes the fragment's loading dialog through dismissWith and passes it a
 * DismissRunnable that notifies the page.
 */
package app.user.pwd.verify;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.widget.dialog.loading.LoadingDialog;

/*
 * 修改用户信息结果的回调：关闭加载框后通知页面
 */
public final class EditUsersResultHandler extends Lambda implements Function2 {
    public EditUsersResultHandler(ModifyPwdStepThreeCapture modifyPwdStepThreeAction) {
        // Arity 2 matches Function2.
        super(2);
        this.owner = modifyPwdStepThreeAction;
    }

    @Override
    public Object invoke(Object response, Object str) {
        LoadingDialog dialog = ModifyPwd2Fragment.getLoadingDialog(this.owner.fragment);
        // With no loading dialog, no DismissRunnable is created, so the dismiss callback is not
        // notified.
        if (dialog != null)
            dialog.dismissWith(new DismissRunnable(this));
        return Unit.INSTANCE;
    }

    public final ModifyPwdStepThreeCapture owner;
}
