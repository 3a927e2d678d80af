/*
 * Shared zero-argument callback that only returns Unit, for places that need a Function0 but have
 * nothing to run.
 */
package app.user.login.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitNoArg extends Lambda<Unit> implements Function0<Unit> {
    public static final ReturnUnitNoArg INSTANCE = new ReturnUnitNoArg();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public ReturnUnitNoArg() {
        super(0);
    }
}
