/*
 * Error callback for the bind-phone SMS code request: whatever the ApiException holds, it shows
 * one fixed toast on the activity reached through the owning submit handler.
 */
package app.user.auth.callbacks;

import app.api.error.ApiException;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindPhoneCodeErrorHandler
extends Lambda<Unit> implements Function1<ApiException, Unit> {

    public final BindPhoneSubmitHandler owner;

    public BindPhoneCodeErrorHandler(BindPhoneSubmitHandler ow) {
        super(1);
        this.owner = ow;
    }

    @Override
    public Unit invoke(ApiException it) {
        AppUtils.showToast(owner.activity, "获取验证码失败，请稍后重试");
        return Unit.INSTANCE;
    }
}
