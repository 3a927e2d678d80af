/*
 * Success callback for the bind-phone SMS code request, receiving the response body and a phone
 * string as untyped arguments. A body with code 200 shows a sent toast, any other code a failure
 * toast, and a null body shows nothing.
 */
package app.user.auth.callbacks;

import com.dorvinix.user.model.CodeModel;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BindPhoneSendCodeCallback
extends Lambda<Unit> implements Function2<Object, Object, Unit> {

    public final BindPhoneSubmitHandler owner;

    public BindPhoneSendCodeCallback(BindPhoneSubmitHandler ow) {
        super(2);
        this.owner = ow;
    }

    @Override
    public Unit invoke(Object p1, Object p2) {
        CodeModel body = (CodeModel) p1;
        String phone = (String) p2;
        if (body != null) {
            AppUtils.showToast(owner.activity, body.getCode() == 200 ? "验证码已发送" : "发送验证码失败");
        }
        return Unit.INSTANCE;
    }
}
