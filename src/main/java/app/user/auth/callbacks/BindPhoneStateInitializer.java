/*
 * Configures the AccountRequest that saves the bound phone: the call updates the current user's
 * profile with the params map given at construction, it marks the request with isDone, and the
 * success, error and completion hooks are set to handlers that each keep a reference back to this
 * object for its activity.
 */
package app.user.auth.callbacks;

import app.api.error.AccountRequest;
import app.user.network.api.UserProfileApiHolder;
import app.util.AppUtils;

import com.dorvinix.user.view.loginReg.BindingPhoneActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class BindPhoneStateInitializer
extends Lambda<Unit> implements Function1<AccountRequest, Unit> {

    public final BindingPhoneActivity activity;
    /**
     * The map is handed to the update call when invoke runs, not at construction.
     */
    public final HashMap params;

    public BindPhoneStateInitializer(BindingPhoneActivity act, HashMap parms) {
        super(1);
        this.activity = act;
        this.params = parms;
    }

    @Override
    public Unit invoke(AccountRequest it) {
        it.call = UserProfileApiHolder.INSTANCE.updateUserInfo(AppUtils.getUserId(), this.params);
        it.isDone = true;
        it.onSuccess = (kotlin.jvm.functions.Function2) new BindingPhoneResultHandler(this);
        it.onError = new BindPhoneFailToastHandler(this);
        it.onComplete = new BindPhoneSendCodeTimeoutHandler(this);
        return Unit.INSTANCE;
    }
}
