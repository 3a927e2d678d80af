/*
 * Sets up an account request that calls revokeToken on UserAccountApi with the stored provider
 * name. It then registers shared do-nothing handlers for success, completion and error, so the
 * request fires without any result reaching the caller.
 */
package app.user.login.action;

import app.user.network.api.UserAccountApi;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetupProviderFunction extends Lambda<Unit> implements Function1<AccountRequest, Unit> {
    public final String providerName;

    @Override
    public Unit invoke(AccountRequest request) {
        request.call = ApiClient.create(UserAccountApi.class).revokeToken(this.providerName);
        // Handlers are set here through methods, where the sign-in actions assign fields directly.
        request.onSuccess(NoopStringFunction2.INSTANCE);
        request.onComplete(NoopFunction0.INSTANCE);
        request.onError(NullCheckPayloadTwo.INSTANCE);
        return Unit.INSTANCE;
    }

    public SetupProviderFunction(String providerName) {
        super(1);
        this.providerName = providerName;
    }
}
