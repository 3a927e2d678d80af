/*
 * No-argument callback that dismisses the owning fragment's bindPhoneDialog, cast to
 * LoadingDialog, and returns Unit.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailDescFragmentNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.widget.dialog.loading.LoadingDialog;

public final class DismissBindPhoneDialogAction extends Lambda implements Function0 {
    public final ActDetailDescFragmentNew owner;

    public DismissBindPhoneDialogAction(ActDetailDescFragmentNew groupShareOwner) {
        super(0);
        this.owner = groupShareOwner;
    }

    @Override
    public Object invoke() {
        LoadingDialog dialog = (LoadingDialog) this.owner.bindPhoneDialog;
        // The field can be null; in that case dismiss is skipped and nothing is thrown.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
