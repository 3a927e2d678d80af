package app.user.auth.callbacks;

import app.api.error.AccountRequest;
import app.user.network.api.UserProfileApiHolder;

import com.dorvinix.baselibrary.room.model.UserOauthInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The user-info request of a third-party sign-in: the signed-in account's first user page, whose
 * phone decides whether a phone is bound before the login screen closes.
 */
public final class LoginActivityRef extends Lambda implements Function1 {
    public final ThirdPartyLoginActivity activity;
    public final String userId;
    public final UserOauthInfo info;

            @java.lang.Override()
            public Object invoke(Object o) {
                AccountRequest receiver = (AccountRequest) o;
                receiver.call = UserProfileApiHolder.INSTANCE.getUserInfoPage(userId, 0, 1, System.currentTimeMillis());
                receiver.onSuccess = new UserInfoCheckAction(this);
                receiver.onComplete = new DismissDialogAction(this);
                receiver.onError = new FinishActivityAction(this);
                return Unit.INSTANCE;
            }

    public LoginActivityRef(ThirdPartyLoginActivity activity, String userId, UserOauthInfo info) {
        super(1);
        this.activity = activity;
        this.userId = userId;
        this.info = info;
    }
}
