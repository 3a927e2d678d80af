/*
 * Wraps a two-argument function as a ResultListener implementation, with the function kept in a
 * public field.
 */
package app.click;

import app.widget.event.listener.ResultListener;

import kotlin.jvm.functions.Function2;

public final class CommentAdapter implements ResultListener {
    public final Function2 body;

    public CommentAdapter(Function2 body) {
        this.body = body;
    }
}
