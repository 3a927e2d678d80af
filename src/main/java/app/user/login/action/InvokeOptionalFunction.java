/*
 * Runs the owner's accountApi callback when one is set and returns Unit either way, so an unset
 * callback turns the call into a no-op.
 */
package app.user.login.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeOptionalFunction extends Lambda<Unit> implements Function0<Unit> {
    public final ApiClientSetup owner;

    @Override
    public Unit invoke() {
        if (this.owner.accountApi != null) {
            this.owner.accountApi.invoke();
        }
        return Unit.INSTANCE;
    }

    public InvokeOptionalFunction(ApiClientSetup owner) {
        super(0);
        this.owner = owner;
    }
}
