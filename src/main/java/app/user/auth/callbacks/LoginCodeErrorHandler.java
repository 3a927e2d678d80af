/*
 * Error callback for the login SMS code request; it ignores the ApiException's details and shows
 * one fixed failure toast on the login activity held by the owning handler.
 */
package app.user.auth.callbacks;

import app.api.error.ApiException;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginCodeErrorHandler
extends Lambda<Unit> implements Function1<ApiException, Unit> {

    public final LoginPhoneHandler owner;

    public LoginCodeErrorHandler(LoginPhoneHandler ow) {
        super(1);
        this.owner = ow;
    }

    @Override
    public Unit invoke(ApiException it) {
        AppUtils.showToast(owner.activity, "获取验证码失败");
        return Unit.INSTANCE;
    }
}
