/*
 * Configures an AccountRequest that asks for an SMS code for the phone number typed on the
 * password reset screen, read from phoneEt at the moment this is invoked. The result goes to
 * SendCodeResultAction and failures go to SendCodeFailureAction, and both reach the activity
 * through this object.
 */
package app.user.auth.callbacks;

import app.user.network.api.SmsCodeApiHolder;
import app.api.error.AccountRequest;
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText;
import com.dorvinix.user.R;
import com.dorvinix.user.view.loginReg.ResetPwdActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** 请求验证码 **/
public final class ResetPhoneAction extends Lambda implements Function1 {

    public final ResetPwdActivity activity ;

    public ResetPhoneAction(ResetPwdActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        AccountRequest accountRequest = (AccountRequest)o;
        // A null request throws here, so the casts below always refer to a non-null request.
        if(accountRequest==null){
            Intrinsics.checkNotNullParameter(null, "$receiver");
        }

        String phone = ((OneKeyClearEditText)activity._$_findCachedViewById(R.id.phoneEt)).getInputText();
        ((AccountRequest)o).call = SmsCodeApiHolder.INSTANCE.requestSmsCode(phone);
        ((AccountRequest)o).onSuccess = new SendCodeResultAction(this);
        ((AccountRequest)o).onError = new SendCodeFailureAction(this);
        return Unit.INSTANCE;
    }
}
