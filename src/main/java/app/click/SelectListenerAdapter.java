/*
 * Wraps a one-argument function as a SelectListener implementation, with the function kept in a
 * public field.
 */
package app.click;

import app.widget.event.listener.SelectListener;

public final class SelectListenerAdapter implements SelectListener {
    public final kotlin.jvm.functions.Function1 callback;

    public SelectListenerAdapter(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
