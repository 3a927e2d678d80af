/*
 * Kotlin no-argument callback that closes the loading dialog on the activity reached through its
 * FeedbackDialogHolder, and does nothing when no dialog is set.
 */
package app.image.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.widget.dialog.loading.LoadingDialog;

public final class DialogDismissHandler extends Lambda implements Function0 {
    public final FeedbackDialogHolder holder;

    @Override
    public Object invoke() {
        LoadingDialog dialog = this.holder.outer.activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        return Unit.INSTANCE;
    }

    public DialogDismissHandler(FeedbackDialogHolder holder) {
        // Arity 0 tells the Kotlin runtime this lambda takes no arguments.
        super(0);
        this.holder = holder;
    }
}
