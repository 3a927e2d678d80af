/*
 * Zero-argument callback that closes UserAvatarActivity's loading dialog, which it gets from the
 * activity's static getLoadingDialog accessor.
 */
package app.user.follow.action;

import app.widget.dialog.loading.LoadingDialog;

import com.dorvinix.user.view.mine.UserAvatarActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAvatarDialogAction extends Lambda implements Function0 {
    public final UserAvatarActivity owner;

    @Override
    public Object invoke() {
        LoadingDialog loadingDialog = UserAvatarActivity.getLoadingDialog(this.owner);
        // A null dialog is skipped, so calling this when no dialog was assigned does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public DismissAvatarDialogAction(UserAvatarActivity userAvatarActivity2) {
        super(0);
        this.owner = userAvatarActivity2;
    }
}
