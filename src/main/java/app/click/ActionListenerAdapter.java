/*
 * Wraps a zero-argument callback as an ActionListener implementation, with the callback kept in a
 * public field.
 */
package app.click;

import app.widget.event.listener.ActionListener;

import kotlin.jvm.functions.Function0;

public final class ActionListenerAdapter implements ActionListener {
    public final Function0 callback;

    public ActionListenerAdapter(Function0 callback) {
        this.callback = callback;
    }
}
