/*
 * Shared zero-argument callback that does nothing; SetupProviderFunction passes INSTANCE as a
 * completion handler instead of making a new object.
 */
package app.user.login.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopFunction0 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopFunction0 INSTANCE = new NoopFunction0();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoopFunction0() {
        super(0);
    }
}
