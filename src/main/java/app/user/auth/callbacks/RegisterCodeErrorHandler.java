/*
 * Error callback for the registration SMS code request: it first passes the ApiException to the
 * app logger, then shows a fixed failure toast on the activity of the owning registration action.
 */
package app.user.auth.callbacks;

import app.api.error.ApiException;
import app.core.Logger;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegisterCodeErrorHandler
extends Lambda<Unit> implements Function1<ApiException, Unit> {

    public final RegisterPhoneAction owner;

    public RegisterCodeErrorHandler(RegisterPhoneAction ow) {
        super(1);
        this.owner = ow;
    }

    @Override
    public Unit invoke(ApiException it) {
        Logger.log(it);
        AppUtils.showToast(this.owner.activity, "获取验证码失败");
        return Unit.INSTANCE;
    }
}
