/*
 * Zero-argument callback that closes the loading dialog held by the ThirdPartyLoginActivity
 * reached through a LoginActivityRef.
 */
package app.user.auth.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.widget.dialog.loading.LoadingDialog;

public final class DismissDialogAction extends Lambda implements Function0 {
    public final LoginActivityRef owner;

    public DismissDialogAction(LoginActivityRef owner) {
        super(0);
        this.owner = owner;
    }

    public Object invoke() {
        LoadingDialog dialog;
        // The getter may return null, and then nothing is dismissed but Unit is still returned.
        if((dialog = ThirdPartyLoginActivity.getLoadingDialog(this.owner.activity)) != null) {
            dialog.dismiss();
        }

        return Unit.INSTANCE;
    }
}
