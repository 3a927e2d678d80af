/*
 * Configures an AccountRequest that asks for an SMS code for the phone number typed on the
 * registration screen. The number is read from the phoneNumEt field when this is invoked, so the
 * value sent is whatever the field holds at that moment. The result goes to
 * RegisterSendCodeCallback and failures go to RegisterCodeErrorHandler, and each receives this
 * object as its owner.
 */
package app.user.auth.callbacks;

import app.user.network.api.SmsCodeApiHolder;
import app.api.error.AccountRequest;
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText;
import com.dorvinix.user.R;
import com.dorvinix.user.view.loginReg.RegisterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** 验证手机注册 **/
public final class RegisterPhoneAction extends Lambda implements Function1 {

    public final RegisterActivity activity ;

    public RegisterPhoneAction(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        AccountRequest accountRequest = (AccountRequest)o;
        // A null request throws here, before the phone field is read.
        if(accountRequest==null){
            Intrinsics.checkNotNullParameter(null, "$receiver");
        }
        String phone =((OneKeyClearEditText)activity._$_findCachedViewById(R.id.phoneNumEt)).getInputText();
        accountRequest.call = SmsCodeApiHolder.INSTANCE.requestSmsCode(phone);
        accountRequest.onSuccess = new RegisterSendCodeCallback(this);
        accountRequest.onError = new RegisterCodeErrorHandler(this);
        return Unit.INSTANCE;
    }
}
