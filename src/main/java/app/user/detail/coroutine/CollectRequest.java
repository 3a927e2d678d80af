package app.user.detail.coroutine;

import app.util.AppUtils;

import app.api.service.UserActivityApi;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;

import com.dorvinix.baselibrary.model.BaseActModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Configures an AccountRequest receiver to send addCollection for the current user and this activity,
 * with a loading indicator. Position must be the model's adapter index, because CollectAction
 * redraws that row on success.
 */
public final class CollectRequest extends Lambda implements Function1 {
    public final BaseActModel model;
    public final int position;
    public final UserActStateFragment owner;

    public CollectRequest(UserActStateFragment userActStateFragment, BaseActModel baseActModel, int i) {
        super(1);
        this.owner = userActStateFragment;
        this.model = baseActModel;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        AccountRequest accountRequest = (AccountRequest) obj;
        // A null receiver throws before any request is built.
        if (accountRequest == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        accountRequest.call = ApiClient.INSTANCE.create(UserActivityApi.class).addCollection(AppUtils.getUserId(), this.model.getActivityId());
        accountRequest.showLoading = true;
        accountRequest.onSuccess = new CollectAction(this);
        return Unit.INSTANCE;
    }
}
