/*
 * Zero-argument callback that launches a coroutine in the stored scope on the main dispatcher to
 * run showLoginExpiredToast. It returns at once without waiting for the toast. Cancelling the
 * scope cancels a toast that has not run yet.
 */
package app.user.login.action;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class StartSmsFlowFunction extends Lambda<Unit> implements Function0<Unit> {
    public final CoroutineScope scope;

    @Override
    public Unit invoke() {
        BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, continuation) -> ShowLoginExpiredToastKt.showLoginExpiredToast(continuation));
        return Unit.INSTANCE;
    }

    public StartSmsFlowFunction(CoroutineScope scope) {
        super(0);
        this.scope = scope;
    }
}
