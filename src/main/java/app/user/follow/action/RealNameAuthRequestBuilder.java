package app.user.follow.action;

import app.api.error.AccountRequest;
import app.user.network.api.UserProfileApi;
import app.user.network.api.UserProfileApiHolder;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the certification AccountRequest passed in as the receiver. A null receiver throws.
 */
public final class RealNameAuthRequestBuilder extends Lambda implements Function1 {
    public final RealNameAuthValidator owner;

    @Override
    public Object invoke(Object obj) {
        AccountRequest accountRequest = (AccountRequest) obj;
        if (accountRequest != null) {
            UserProfileApi api = UserProfileApiHolder.INSTANCE;
            // The path takes the signed-in user id.
            String generateRequestId = AppUtils.getUserId();
            String userName = this.owner.activity.userInfo.getUserName();
            // The arguments go in the order user id, phone, name, ID number. They are read from
            // userInfo when the request is built, after RealNameAuthValidator has checked they are
            // not blank.
            accountRequest.call = api.submitCertification(generateRequestId, this.owner.activity.userInfo.getPhone(), userName, this.owner.activity.userInfo.getIdNumber());
            accountRequest.onSuccess = new RealNameVerifiedHandler(this);
            // The finally step closes the loading dialog, so success and error only handle their
            // own outcome.
            accountRequest.onComplete = new DismissProgressAction(this);
            accountRequest.onError = new ShowAuthErrorToast(this);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public RealNameAuthRequestBuilder(RealNameAuthValidator realNameAuthValidator) {
        super(1);
        this.owner = realNameAuthValidator;
    }
}
