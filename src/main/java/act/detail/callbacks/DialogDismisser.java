/*
 * Completion handler installed by DialogSetup that dismisses the activity's loading dialog once
 * the bind request completes.
 */
package act.detail.callbacks;

import app.widget.dialog.loading.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismisser extends Lambda implements Function0 {
    public final DialogSetup owner;

    public DialogDismisser(DialogSetup d) {
        super(0);
        owner = d;
    }

    @Override
    public Object invoke() {
        LoadingDialog dialog = owner.outer.outer.activity.loadingDialog;
        // The dialog field may be null, and in that case nothing happens.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
