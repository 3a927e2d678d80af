/*
 * Two-argument Kotlin function that handles the result of checking an entered code. On status 200
 * it hands the code, captured at construction, to the fragment's CodeCallback. Other statuses show
 * an "incorrect code" toast. A null response does nothing.
 */
package app.user.pwd.verify;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import com.dorvinix.user.model.CodeModel;

/*
 * 验证码校验回调
 */
public final class VerifyCodeResultHandler extends Lambda implements Function2 {
    public VerifyCodeResultHandler(VerifyCodeFragment modifyPwdStepOneAction, String code) {
        super(2);
        this.owner = modifyPwdStepOneAction;
        // Kept so that the exact code that was verified is the one forwarded on success.
        this.code = code;
    }

    @Override
    public Object invoke(Object o, Object str) {
        CodeModel response = (CodeModel) o;
        if (response != null) {
            if (response.getCode() == 200) {
                // The callback is looked up at invoke time and may be absent, in which case
                // success is silent.
                CodeCallback codeCallback = this.owner.getAction();
                if (codeCallback != null)
                    codeCallback.onResult(this.code);
            } else
                AppUtils.showToast((Fragment) this.owner, (CharSequence) "验证码不正确");
        }
        return Unit.INSTANCE;
    }
    public final VerifyCodeFragment owner;
    public final String code;
}
