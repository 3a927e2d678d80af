/*
 * Configures the AccountRequest that requests a login SMS code: invoke reads the current text of
 * the login phone field, builds the code call from it and sets the login send-code and error
 * callbacks, each of which gets this handler and through it the login activity for its toasts.
 */
package app.user.auth.callbacks;

import app.api.error.AccountRequest;
import app.user.network.api.SmsCodeApi;
import app.user.network.api.SmsCodeApiHolder;

import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText;
import com.dorvinix.user.R;
import com.dorvinix.user.view.loginReg.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LoginPhoneHandler
extends Lambda<Unit> implements Function1<AccountRequest, Unit> {

    public final LoginActivity activity;

    public LoginPhoneHandler(LoginActivity act) {
        super(1);
        this.activity = act;
    }

    @Override
    public Unit invoke(AccountRequest it) {
        SmsCodeApi api = SmsCodeApiHolder.INSTANCE;

        // The cached view lookup is cast and used without a null check, so the layout must contain
        // this field when invoke runs.
        OneKeyClearEditText phoneNumEt = (OneKeyClearEditText) this.activity._$_findCachedViewById(R.id.phoneNumEt);

        String cellPhone = phoneNumEt.getInputText();
        it.call = api.requestSmsCode(cellPhone);

        it.onSuccess = new LoginSendCodeCallback(this);
        it.onError = new LoginCodeErrorHandler(this);

        return Unit.INSTANCE;
    }
}
