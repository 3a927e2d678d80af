/*
 * Zero-argument callback that closes the settings screen's loading dialog when one exists.
 */
package app.setting.coroutine;

import kotlin.Unit;

import com.dorvinix.user.view.setting.SettingActivity;

public final class DismissDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SettingActivity owner;

    @Override
    public Object invoke() {
        app.widget.dialog.loading.LoadingDialog dialog = owner.loadingView;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared even when no dialog was set, so a repeated call finds nothing and skips dismiss.
        owner.loadingView = null;
        return Unit.INSTANCE;
    }

    public DismissDialogAction(SettingActivity ref) {
        super(0);
        owner = ref;
    }
}
