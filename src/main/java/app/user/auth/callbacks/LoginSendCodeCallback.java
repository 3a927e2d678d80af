/*
 * Success callback for the login SMS code request: a body with code 200 shows a sent toast, any
 * other code asks the user to check the phone number, and a null body shows nothing.
 */
package app.user.auth.callbacks;

import app.util.AppUtils;

import com.dorvinix.user.model.CodeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginSendCodeCallback
extends Lambda<Unit> implements Function2<Object, Object, Unit> {

    public final LoginPhoneHandler owner;

    public LoginSendCodeCallback(LoginPhoneHandler ow) {
        super(2);
        this.owner = ow;
    }

    @Override
    public Unit invoke(Object p1, Object p2) {
        CodeModel body = (CodeModel) p1;
        String phone = (String) p2;
        if (body != null) {
            AppUtils.showToast(owner.activity, body.getCode() == 200 ? "验证码已发送" : "获取验证码失败，请检查输入的手机号");
        }
        return Unit.INSTANCE;
    }
}
