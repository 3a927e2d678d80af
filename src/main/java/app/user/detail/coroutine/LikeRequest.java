/*
 * Builds the like request for one activity row. Invoked with an AccountRequest receiver, it sets
 * the call to likeActivity on the UserActivityApi service, turns on the loading indicator and
 * installs a LikeAction that updates the row after success.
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
 * Configures an AccountRequest receiver to call likeActivity for this activity and the current user,
 * showing loading. Position is the adapter index that LikeAction redraws.
 */
public final class LikeRequest extends Lambda implements Function1 {
    public final BaseActModel model;
    public final int position;
    public final UserActStateFragment owner;

    public LikeRequest(UserActStateFragment userActStateFragment, BaseActModel baseActModel, int i) {
        super(1);
        this.owner = userActStateFragment;
        this.model = baseActModel;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        AccountRequest accountRequest = (AccountRequest) obj;
        // A null receiver fails the Kotlin non-null parameter check and throws before anything is
        // set.
        if (accountRequest == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // likeActivity takes the activity id first and the user id second, the reverse of
        // unlikeActivity in CancelLikeRequest.
        accountRequest.call = ApiClient.INSTANCE.create(UserActivityApi.class).likeActivity(this.model.getActivityId(), AppUtils.getUserId());
        accountRequest.showLoading = true;
        // LikeAction keeps this request, so its model and position are the ones redrawn.
        accountRequest.onSuccess = new LikeAction(this);
        return Unit.INSTANCE;
    }
}
