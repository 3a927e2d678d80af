/*
 * Sets up an account request for OAuth sign-in. When invoked with an AccountRequest, it stores as
 * the call the result of AppUtils.oAuth for the app name and key, and attaches three handler
 * objects that point back to this action. Completion runs onSuccess. A non-null user result goes
 * to analytics and then, with scope and onCancel, to handleOauthInfo. Errors go to onError. The
 * fourth oAuth argument is null here, whereas SmsConfigAction passes "sms".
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

public final class OAuthConfigAction extends Lambda<Unit> implements Function1<AccountRequest, Unit> {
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
                this.appName, this.appKey, null);
        // onSuccess is reached through the completion handler, not the success handler, so it does
        // not depend on a user being returned.
        request.onComplete = new InvalidateConfigFunction(this);
        request.onSuccess = (Function2) new ProfileSignInFunction(this);
        request.onError = new ForwardFunction1(this);
        return Unit.INSTANCE;
    }

    /**
     * Arity one marks this as a one-argument Kotlin function; the six values are kept for the
     * handlers created in invoke.
     */
    public OAuthConfigAction(CoroutineScope scope, String appName, String appKey, Function0 onSuccess,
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
