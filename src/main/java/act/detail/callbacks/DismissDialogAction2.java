package act.detail.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.widget.dialog.loading.LoadingDialog;

/**
 * No-argument callback that closes the owner's bind-phone loading dialog.
 */
public final class DismissDialogAction2 extends Lambda implements Function0 {
    public final GroupShareOwner owner;

    public DismissDialogAction2(GroupShareOwner groupShareOwner) {
        super(0);
        this.owner = groupShareOwner;
    }

    @Override
    public Object invoke() {
        LoadingDialog dialog = (LoadingDialog) this.owner.outer.bindPhoneDialog;
        // The dialog field may be null, and then nothing is dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
