/*
 * Success callback for the registration SMS code request, receiving the response body and a phone
 * string as untyped arguments. Code 200 shows a sent toast and any other code a failure toast;
 * with a null body no toast appears.
 */
package app.user.auth.callbacks;

import app.util.AppUtils;

import com.dorvinix.user.model.CodeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RegisterSendCodeCallback
extends Lambda<Unit> implements Function2<Object, Object, Unit> {

    public final RegisterPhoneAction owner;

    public RegisterSendCodeCallback(RegisterPhoneAction ow) {
        super(2);
        this.owner = ow;
    }

    @Override
    public Unit invoke(Object p1, Object p2) {
        CodeModel body = (CodeModel) p1;
        String phone = (String) p2;

        if (body != null) {
            AppUtils.showToast(
                    this.owner.activity,
                    body.getCode() == 200 ? "验证码已发送" : "获取验证码失败"
            );
        }
        return Unit.INSTANCE;
    }
}
