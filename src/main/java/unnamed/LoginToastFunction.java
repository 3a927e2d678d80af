/*
 * Kotlin one-argument function object that shows an ApiException's message as a toast on the
 * captured LoginActivity; switchId 0 and 1 behave the same and return Unit.
 */
package unnamed;

import app.api.error.ApiException;

import com.dorvinix.user.view.loginReg.LoginActivity;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LoginToastFunction extends Lambda implements
        Function1 {
    // Selects which of the merged lambda bodies runs
    public final int switchId;
    public final Object activity;

    @Override
    public final Object invoke(Object p1) {
        int id = switchId;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            // The argument must be an ApiException and activity a LoginActivity, or the casts
            // throw ClassCastException; a null argument passes the cast but throws
            // NullPointerException when message is read.
            ApiException error = (ApiException) p1;
            AppUtils.showToast((LoginActivity) activity, error.message);
            return Unit.INSTANCE;
        }
        ApiException error = (ApiException) p1;
        AppUtils.showToast((LoginActivity) activity, error.message);
        return Unit.INSTANCE;

    }

    public LoginToastFunction(int i, Object activity) {
        super(1);
        switchId = i;
        this.activity = activity;
    }


}
