/*
 * Shared callback taking a Unit result and a message and ignoring both; SetupProviderFunction
 * registers INSTANCE as the success handler for token revocation.
 */
package app.user.login.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoopStringFunction2 extends Lambda<Unit> implements Function2<Unit, String, Unit> {
    public static final NoopStringFunction2 INSTANCE = new NoopStringFunction2();

    @Override
    public Unit invoke(Unit data, String message) {
        return Unit.INSTANCE;
    }

    public NoopStringFunction2() {
        super(2);
    }
}
