/*
 * Function0 that runs an optional wrapped action and always returns Unit, so a null action makes
 * invoke a no-op.
 */
package app.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionRunner extends Lambda implements Function0 {
    public final Function0 action;

    @Override
    public Object invoke() {
        Function0 target = action;
        if (target != null) {
            target.invoke();
        }
        return Unit.INSTANCE;
    }

    public ActionRunner(Function0 action) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.action = action;
    }
}
