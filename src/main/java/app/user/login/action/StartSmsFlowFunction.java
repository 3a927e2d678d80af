package app.user.login.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Keeps the scope it was created with and hands it to the call below on each invoke.
 */
public final class StartSmsFlowFunction extends Lambda<Unit> implements Function0<Unit> {
    public final CoroutineScope scope;

    @Override
    public Unit invoke() {
        // Every invoke builds a fresh ShowLoginExpiredToast, so repeated calls never share one.
        O00000oo.O0000o0O.O000000o.O00000oO.O000000o.O00000Oo(this.scope, Dispatchers.getMain(), null,
                new ShowLoginExpiredToast(null), 2, null);
        return Unit.INSTANCE;
    }

    public StartSmsFlowFunction(CoroutineScope scope) {
        super(0);
        this.scope = scope;
    }
}
