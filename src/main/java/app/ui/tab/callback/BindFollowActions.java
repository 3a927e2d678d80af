/*
 * Builds the follow or unfollow request that FollowClickHandler passes to
 * RequestLauncherKt.request. invoke fills the given AccountRequest with the API call and three
 * callbacks, and each callback holds this object to reach the fragment.
 */
package app.ui.tab.callback;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api.error.AccountRequest;
import app.user.network.api.UserProfileApiHolder;

public final class BindFollowActions extends Lambda implements Function1 {

    public final OtherDetailFragment owner;

    /**
     * True sends followUser and false sends unfollowUser; FollowClickHandler chooses it from the
     * follow group's checked state at click time.
     */
    public final boolean isFollow;

    public BindFollowActions(OtherDetailFragment otherDetailFragment, boolean z) {
        super(1);
        this.owner = otherDetailFragment;
        this.isFollow = z;
    }

    @Override
    public Object invoke(Object obj) {
        AccountRequest accountRequest = (AccountRequest) obj;
        // A null request fails the receiver null check and throws before any field is set.
        if (accountRequest == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        accountRequest.call = this.isFollow ? UserProfileApiHolder.INSTANCE.followUser(AppUtils.getUserId(), this.owner.userId) : UserProfileApiHolder.INSTANCE.unfollowUser(AppUtils.getUserId(), this.owner.userId);
        accountRequest.onSuccess = new UpdateFollowInfo(this);
        accountRequest.onError = new ShowToastFromItem(this);
        accountRequest.onComplete = new ResetFollowGroup(this);
        return Unit.INSTANCE;
    }
}
