/*
 * Configures an AccountRequest for an OAuth sign-in. It stores the call built by AppUtils.oAuth
 * and attaches success and error callbacks that keep a reference back to this object. Those
 * callbacks later read host and buttonText from it, so the four fields must hold the values the
 * chain needs when this is constructed.
 */
package app.user.auth.callbacks;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.user.network.api.UserAccountApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class OauthDialogAction extends Lambda implements Function1 {
    public final ThirdPartyLoginActivity host;
    public final String title;
    public final String message;
    public final String buttonText;

    public OauthDialogAction(ThirdPartyLoginActivity host, String title, String message, String buttonText) {
        super(1);
        this.host = host;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    public Object invoke(Object o) {
        AccountRequest request = (AccountRequest)o;
        // A null request throws here through checkNotNullParameter, before any field of the
        // request is assigned.
        if(request==null){
           Intrinsics.checkNotNullParameter(null, "$receiver");
        }
        request.call = AppUtils.oAuth(ApiClient.create(UserAccountApi.class), this.title, this.message, this.buttonText);
        request.onSuccess = new OauthLoginAction(this);
        request.onError = new OauthErrorAction(this);
         return Unit.INSTANCE;
    }
}
