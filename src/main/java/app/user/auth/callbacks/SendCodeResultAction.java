/*
 * Result callback for the reset-screen SMS code request that turns the returned CodeModel into one
 * of two toasts.
 */
package app.user.auth.callbacks;

import android.content.Context;

import com.dorvinix.user.model.CodeModel;
import com.dorvinix.user.view.loginReg.ResetPwdActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class SendCodeResultAction extends Lambda implements Function2 {
    public final ResetPhoneAction owner;

    public SendCodeResultAction(ResetPhoneAction owner) {
        super(2);
        this.owner = owner;
    }

    public Object invoke(Object o, Object value) {
        CodeModel model;
        ResetPwdActivity activity;
       // A null model shows no toast at all.
       if((model = (CodeModel)o) != null) {
           String message;
            // Only a code of exactly 200 counts as sent. Any other code, for example 500, shows
            // the failure text, which asks the user to check the phone number.
            if(model.getCode()==200){
                activity = this.owner.activity;
                message = "验证码已发送";
            }else{
                activity = this.owner.activity;
                message = "获取验证码失败，请检查输入的手机号";
            }

          AppUtils.showToast((Context)activity, (CharSequence)message);
        }
       return Unit.INSTANCE;
    }
}
