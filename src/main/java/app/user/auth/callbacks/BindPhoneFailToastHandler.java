/*
 * Error callback for the profile update that saves the bound phone; unlike the code-request error
 * handler it shows the exception's own message as the toast, on the activity held by the
 * initializer that created it.
 */
package app.user.auth.callbacks;

import app.api.error.ApiException;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindPhoneFailToastHandler
extends Lambda<Unit> implements Function1<ApiException, Unit> {

    public final BindPhoneStateInitializer owner;

    public BindPhoneFailToastHandler(BindPhoneStateInitializer ow) {
        super(1);
        this.owner = ow;
    }

    @Override
    public Unit invoke(ApiException it) {
        AppUtils.showToast(owner.activity, (CharSequence) it.message);
        return Unit.INSTANCE;
    }
}
