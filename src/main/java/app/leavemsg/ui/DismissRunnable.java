/*
 * Runnable that, when run, dismisses the reply popup reached through the handler's dialog.
 */
package app.leavemsg.ui;

public final class DismissRunnable  implements Runnable {

    public final ReplyResultHandler owner;

    @Override
    public final void run() {
        owner.dialog.popup.dismiss();
    }

    public DismissRunnable(ReplyResultHandler handler){
        owner = handler;
    }
}
