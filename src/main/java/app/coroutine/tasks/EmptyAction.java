/*
 * Shared no-op two-argument callback held in one static INSTANCE; RequestByIdAction uses it as the
 * success handler when the response needs no handling.
 */
package app.coroutine.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Unit) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(2);
    }

    /**
     * Discards both the Unit result and the page string.
     */
    public final void invoke(Unit it, String page) {
    }
}
