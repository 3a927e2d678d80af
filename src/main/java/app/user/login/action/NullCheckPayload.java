/*
 * Shared error callback that ignores the ApiException it gets and returns Unit; holding no state,
 * one INSTANCE can serve any number of callers.
 */
package app.user.login.action;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullCheckPayload extends Lambda<Unit> implements Function1<ApiException, Unit> {
    public static final NullCheckPayload INSTANCE = new NullCheckPayload();

    @Override
    public Unit invoke(ApiException it) {
        return Unit.INSTANCE;
    }

    public NullCheckPayload() {
        super(1);
    }
}
