/*
 * Runnable that dismisses the LoadingDialog given at construction each time it runs; the dialog
 * must be non-null.
 */
package app.click;

import app.widget.dialog.loading.LoadingDialog;

public final class DialogDismissRunnable implements Runnable {
    public final LoadingDialog dialog;

    public DialogDismissRunnable(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
