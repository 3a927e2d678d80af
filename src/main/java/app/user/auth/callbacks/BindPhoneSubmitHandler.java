/*
 * Configures the AccountRequest that asks for an SMS code on the bind-phone screen: the phone
 * number is read from the phone input at the moment invoke runs, and success and error go to the
 * bind-phone code callbacks, which reach the activity through this handler's field.
 */
package app.user.auth.callbacks;

import app.api.error.AccountRequest;
import app.user.network.api.SmsCodeApiHolder;

import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText;
import com.dorvinix.user.R;
import com.dorvinix.user.view.loginReg.BindingPhoneActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindPhoneSubmitHandler
extends Lambda<Unit> implements Function1<AccountRequest, Unit> {

    public final BindingPhoneActivity activity;

    public BindPhoneSubmitHandler(BindingPhoneActivity act) {
        super(1);
        this.activity = act;
    }

    @Override
    public Unit invoke(AccountRequest it) {
        it.call =
                SmsCodeApiHolder.INSTANCE.requestSmsCode(((OneKeyClearEditText) this.activity._$_findCachedViewById(R.id.phoneEt)).getInputText());
        it.onSuccess = new BindPhoneSendCodeCallback(this);
        it.onError = new BindPhoneCodeErrorHandler(this);

        return Unit.INSTANCE;
    }
}
