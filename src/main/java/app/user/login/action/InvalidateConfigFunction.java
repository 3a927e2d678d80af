/*
 * Completion handler that OAuthConfigAction puts on its request; invoking it runs that action's
 * onSuccess callback and returns Unit.
 */
package app.user.login.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvalidateConfigFunction extends Lambda<Unit> implements Function0<Unit> {
    public final OAuthConfigAction config;

    @Override
    public Unit invoke() {
        this.config.onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public InvalidateConfigFunction(OAuthConfigAction config) {
        super(0);
        this.config = config;
    }
}
