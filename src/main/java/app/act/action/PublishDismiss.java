/*
 * Completion callback that dismisses the publish activity's loading dialog when one is set.
 */
package app.act.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.widget.dialog.loading.LoadingDialog;

public final class PublishDismiss extends Lambda implements Function0 {
    public final PublishSetup setup;

    @Override
    public Object invoke() {
        LoadingDialog dialog=setup.activity.loadingDialog;
        // A null dialog is skipped; the field is left as it is after dismissing.
        if (dialog  != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public PublishDismiss(PublishSetup setup) {
        super(0);
        this.setup = setup;
    }
}
