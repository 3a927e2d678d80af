/*
 * Builds the follow or unfollow request for one list row. When invoked with an AccountRequest, it
 * sets the API call and three callbacks, and all three share this object's fields. The success,
 * error and finish actions read the activity, follow flag, row position or weakly held loading
 * view from here.
 */
package app.user.follow.action;

import app.api.error.AccountRequest;
import app.user.network.api.UserProfileApiHolder;
import app.util.AppUtils;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Sets up the follow or unfollow request together with its callbacks
public final class ChangeFollowAction extends Lambda<Unit> implements Function1<AccountRequest, Unit> {
    public final BaseFollowListActivity activity;
    public final boolean isFollow;
    public final String followedUserId;
    public final int position;
    public final WeakReference<LoadingButtonGroup> loadingViewRef;

    public ChangeFollowAction(BaseFollowListActivity activity, boolean isFollow, String followedUserId, int position, WeakReference<LoadingButtonGroup> loadingViewRef) {
        super(1);
        this.activity = activity;
        this.isFollow = isFollow;
        this.followedUserId = followedUserId;
        this.position = position;
        this.loadingViewRef = loadingViewRef;
    }

    @Override
    public Unit invoke(AccountRequest accountRequest) {
        // A null receiver makes the check throw, so no call or callbacks are set.
        if (accountRequest == null) {
            Intrinsics.checkParameterIsNotNull(accountRequest, "$receiver");
            throw null;
        }
        // isFollow chooses the endpoint; both endpoints take the current user's id first and the
        // target id second.
        accountRequest.call = this.isFollow
                ? UserProfileApiHolder.INSTANCE.followUser(AppUtils.getUserId(), this.followedUserId)
                : UserProfileApiHolder.INSTANCE.unfollowUser(AppUtils.getUserId(), this.followedUserId);
        // Each callback keeps a reference to this action and reads its fields when it runs, not
        // copies taken now.
        accountRequest.onSuccess = (Function2) new ChangeFollowSuccessAction(this);
        accountRequest.onError = new ChangeFollowErrorAction(this);
        accountRequest.onComplete = new ChangeFollowFinishAction(this);
        return Unit.INSTANCE;
    }
}
