/*
 * Completion handler that SmsConfigAction puts on its request; invoking it runs that action's
 * onSuccess callback.
 */
package app.user.login.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvalidateForwarder extends Lambda<Unit> implements Function0<Unit> {
    public final SmsConfigAction config;

    @Override
    public Unit invoke() {
        this.config.onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public InvalidateForwarder(SmsConfigAction config) {
        super(0);
        this.config = config;
    }
}
