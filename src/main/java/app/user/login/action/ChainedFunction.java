/*
 * Error callback that forwards the ApiException it receives to the owner's profileApi callback
 * when that callback is set, and does nothing otherwise.
 */
package app.user.login.action;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChainedFunction extends Lambda<Unit> implements Function1<ApiException, Unit> {
    public final ApiClientSetup owner;

    @Override
    public Unit invoke(ApiException it) {
        if (this.owner.profileApi != null) {
            this.owner.profileApi.invoke(it);
        }
        return Unit.INSTANCE;
    }

    public ChainedFunction(ApiClientSetup owner) {
        // Arity one marks this Lambda as a one-argument Kotlin function.
        super(1);
        this.owner = owner;
    }
}
