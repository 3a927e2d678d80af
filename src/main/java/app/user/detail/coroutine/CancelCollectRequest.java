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
 * Configures an AccountRequest receiver to send removeCollection for the current user and this
 * activity. Position must be the model's index in the adapter, because the success callback
 * redraws that row.
 */
public final class CancelCollectRequest extends Lambda implements Function1 {
    public final BaseActModel model;
    public final int position;
    public final UserActStateFragment owner;

    public CancelCollectRequest(UserActStateFragment userActStateFragment, BaseActModel baseActModel, int i) {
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
        accountRequest.call = ApiClient.INSTANCE.create(UserActivityApi.class).removeCollection(AppUtils.getUserId(), this.model.getActivityId());
        accountRequest.showLoading = true;
        // The model changes only on success, so a failed call leaves the flag and count as they
        // were.
        accountRequest.onSuccess = new CancelCollectAction(this);
        return Unit.INSTANCE;
    }
}
