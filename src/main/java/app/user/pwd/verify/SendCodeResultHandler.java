/*
 * Two-argument Kotlin function used as the result callback for sending an SMS code. It shows a
 * toast on the owning fragment chosen by the response's status code. The second argument is
 * ignored.
 */
package app.user.pwd.verify;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import com.dorvinix.user.model.CodeModel;

/*
 * 短信发送结果的回调
 */
public final class SendCodeResultHandler extends Lambda implements Function2 {
    public SendCodeResultHandler(VerifyCodeFragment modifyPwdStepTwoAction) {
        super(2);
        this.owner = modifyPwdStepTwoAction;
    }

    @Override
    public Object invoke(Object o, Object str) {
        CodeModel response = (CodeModel) o;
        // A null response produces no toast at all.
        if (response != null)
            AppUtils.showToast((Fragment) this.owner, (CharSequence) (response.getCode() == 200 ? "验证码已发送" : "获取验证码失败，请检查输入的手机号"));
        return Unit.INSTANCE;
    }

    public final VerifyCodeFragment owner;
}
