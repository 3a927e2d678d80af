/*
 * Notified by DismissRunnable, which EditUsersResultHandler passes to the loading dialog's
 * dismissWith.
 */
package app.user.pwd.verify;

public interface DismissCallback {

    void onDismissed();
}
