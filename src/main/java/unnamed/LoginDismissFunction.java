/*
 * Kotlin zero-argument function object that dismisses the LoginActivity's loading dialog, fetched
 * through LoginActivity.getLoadingDialog each time it runs; switchId 0 and 1 do the same and
 * return Unit.
 */
package unnamed;

import app.widget.dialog.loading.LoadingDialog;

import com.dorvinix.user.view.loginReg.LoginActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoginDismissFunction extends Lambda implements
        Function0 {
    // Selects which of the merged lambda bodies runs
    public final int switchId;
    public final Object activity;

    @Override
    public final Object invoke() {
        int id = switchId;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            // A null result is skipped, so invoking before a dialog exists does nothing.
            LoadingDialog loadingDialog = LoginActivity.getLoadingDialog((LoginActivity) activity);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            return Unit.INSTANCE;
        }
        LoadingDialog loadingDialog = LoginActivity.getLoadingDialog((LoginActivity) activity);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public LoginDismissFunction(int i, Object activity) {
        // Arity 0 passed to Lambda matches invoke taking no arguments.
        super(0);
        switchId = i;
        this.activity = activity;
    }


}
