/*
 * Shared error callback that discards the ApiException; SetupProviderFunction registers INSTANCE,
 * so a failed token revocation causes no further action.
 */
package app.user.login.action;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullCheckPayloadTwo extends Lambda<Unit> implements Function1<ApiException, Unit> {
    public static final NullCheckPayloadTwo INSTANCE = new NullCheckPayloadTwo();

    @Override
    public Unit invoke(ApiException it) {
        return Unit.INSTANCE;
    }

    public NullCheckPayloadTwo() {
        super(1);
    }
}
