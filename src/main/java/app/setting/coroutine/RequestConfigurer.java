/*
 * Receiver-style builder that fills an AccountRequest for the version check: the call is
 * CommonApi's getSystemInfo, success goes to VersionCheckCallback and errors to
 * VersionCheckFailureAction, both reaching the settings screen through this object's owner field.
 */
package app.setting.coroutine;

import com.dorvinix.user.view.setting.SettingActivity;
import kotlin.Unit;

public final class RequestConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SettingActivity owner;

    @Override
    public Object invoke(Object it) {
        app.api.error.AccountRequest request = (app.api.error.AccountRequest) it;
        // A null request is rejected with a throw before any field is set.
        if (request == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        request.call = app.api.error.ApiClient.create(app.api.service.CommonApi.class).getSystemInfo();
        request.onSuccess = new VersionCheckCallback(this);
        request.onError = new VersionCheckFailureAction(this);
        return Unit.INSTANCE;
    }

    public RequestConfigurer(SettingActivity loader) {
        super(1);
        owner = loader;
    }
}
