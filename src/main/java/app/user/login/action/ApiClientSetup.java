/*
 * Sets up an AccountRequest to load the signed-in user's own profile. Its success, completion and
 * error callbacks are helper functions that each receive this object, so they can read the public
 * scope and the three stored functions.
 */
package app.user.login.action;

import app.api.error.AccountRequest;
import app.user.network.api.UserProfileApiHolder;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiClientSetup extends Lambda<Unit> implements Function1<AccountRequest, Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;

    public final Function1 codeApi;

    public final kotlin.jvm.functions.Function0 accountApi;

    public final Function1 profileApi;

    @Override
    public Unit invoke(AccountRequest accountRequest) {
        // The call targets the current user id from AppUtils. Invoke only assigns fields and
        // returns Unit, so the request is not started here.
        accountRequest.call = UserProfileApiHolder.INSTANCE.getSelfInfo(AppUtils.getUserId());
        accountRequest.onSuccess = (kotlin.jvm.functions.Function2) new UserInfoSignInFunction(this);
        accountRequest.onComplete = new InvokeOptionalFunction(this);
        accountRequest.onError = new ChainedFunction(this);
        return Unit.INSTANCE;
    }

    public ApiClientSetup(kotlinx.coroutines.CoroutineScope scope, Function1 codeApi, kotlin.jvm.functions.Function0 accountApi, Function1 profileApi) {
        // Arity 1 matches the single AccountRequest parameter of invoke.
        super(1);
        this.scope = scope;
        this.codeApi = codeApi;
        this.accountApi = accountApi;
        this.profileApi = profileApi;
    }
}
