/*
 * Sets up an account request for SMS sign-in. It builds the call with AppUtils.oAuth from the app
 * name and key, passing "sms" as the fourth argument where OAuthConfigAction passes null. It then
 * attaches three handlers that refer back to this action. Completion runs onSuccess. A non-null
 * user result is reported to analytics and stored via handleOauthInfo with scope and onCancel.
 * Errors go to onError.
 */
package app.user.login.action;

import app.util.AppUtils;

import app.user.network.api.UserAccountApi;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class SmsConfigAction extends Lambda<Unit> implements Function1<AccountRequest, Unit> {
    public final String appKey;
    public final CoroutineScope scope;
    public final Function0 onSuccess;
    public final String appName;
    public final Function1 onError;
    public final Function1 onCancel;

    @Override
    public Unit invoke(AccountRequest request) {
        // grant type and client credentials take their defaults
        request.call = AppUtils.oAuth(ApiClient.create(UserAccountApi.class),
                this.appName, this.appKey, "sms");
        // onSuccess fires through the completion handler, so it does not wait on the success
        // result carrying a user.
        request.onComplete = new InvalidateForwarder(this);
        request.onSuccess = (Function2) new OAuthSignInFunction(this);
        request.onError = new ForwardConfigFunction(this);
        return Unit.INSTANCE;
    }

    /**
     * The scope and onCancel are read later by OAuthSignInFunction; onSuccess and onError by the
     * other two handlers.
     */
    public SmsConfigAction(CoroutineScope scope, String appName, String appKey, Function0 onSuccess,
            Function1 onCancel, Function1 onError) {
        super(1);
        this.scope = scope;
        this.appName = appName;
        this.appKey = appKey;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
        this.onError = onError;
    }
}
