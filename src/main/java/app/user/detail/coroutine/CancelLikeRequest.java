/*
 * Builds the unlike request for one activity row. Invoked with an AccountRequest receiver, it sets
 * the call to unlikeActivity on the UserActivityApi service, turns on the loading indicator and
 * installs a CancelLikeAction as the success callback.
 */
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
 * Configures an AccountRequest receiver to call unlikeActivity with the current user and this activity,
 * showing loading. Position is the adapter index that the success callback redraws.
 */
public final class CancelLikeRequest extends Lambda implements Function1 {
    public final BaseActModel model;
    public final int position;
    public final UserActStateFragment owner;

    public CancelLikeRequest(UserActStateFragment userActStateFragment, BaseActModel baseActModel, int i) {
        super(1);
        this.owner = userActStateFragment;
        this.model = baseActModel;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        AccountRequest accountRequest = (AccountRequest) obj;
        // A null receiver fails the Kotlin non-null parameter check, which throws before any field
        // is set.
        if (accountRequest == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // The user id goes first and the activity id second, the reverse of the order LikeRequest
        // passes to likeActivity.
        accountRequest.call = ApiClient.INSTANCE.create(UserActivityApi.class).unlikeActivity(AppUtils.getUserId(), this.model.getActivityId());
        accountRequest.showLoading = true;
        // The callback keeps this request, so the model and position captured here are the ones
        // updated and redrawn on success.
        accountRequest.onSuccess = new CancelLikeAction(this);
        return Unit.INSTANCE;
    }
}
