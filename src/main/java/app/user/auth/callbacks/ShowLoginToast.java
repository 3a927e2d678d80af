/*
 * Shows the message of the ApiException it is invoked with as a toast in the handler's activity,
 * then returns Unit.
 */
package app.user.auth.callbacks;

import android.content.Context;

import app.api.error.ApiException;

import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowLoginToast extends Lambda implements Function1 {
    public final ResetPwdSubmitHandler $activity;

    public ShowLoginToast(ResetPwdSubmitHandler handler) {
        // The arity passed to Lambda is 1, matching the single argument invoke takes.
        super(1);
        this.$activity = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument other than an ApiException makes this cast throw ClassCastException.
        ApiException apiException = (ApiException) obj;
        AppUtils.showToast((Context) this.$activity.activity, apiException.message);
        return Unit.INSTANCE;
    }
}
