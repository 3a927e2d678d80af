/*
 * Runnable handed to the loading dialog's dismissWith; when run, it notifies the fragment's
 * dismiss callback.
 */
package app.user.pwd.verify;

public final class DismissRunnable implements Runnable {
    public DismissRunnable(EditUsersResultHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void run() {
        DismissCallback dismissCallback = this.owner.owner.fragment.action;
        // With no callback set, nothing happens.
        if (dismissCallback != null)
            dismissCallback.onDismissed();
    }
    public final EditUsersResultHandler owner;
}
