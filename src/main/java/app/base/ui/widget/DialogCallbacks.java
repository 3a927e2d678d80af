/*
 * Declares three no-argument hooks for implementers: open, close and reset.
 */
package app.base.ui.widget;

public interface DialogCallbacks {

    void onOpen();

    void onClose();

    void onReset();
}
