/*
 * Error handler that OAuthConfigAction puts on its request: it hands each ApiException straight to
 * that action's onError callback and returns Unit.
 */
package app.user.login.action;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForwardFunction1 extends Lambda<Unit> implements Function1<ApiException, Unit> {
    public final OAuthConfigAction config;

    @Override
    public Unit invoke(ApiException it) {
        this.config.onError.invoke(it);
        return Unit.INSTANCE;
    }

    public ForwardFunction1(OAuthConfigAction config) {
        super(1);
        this.config = config;
    }
}
