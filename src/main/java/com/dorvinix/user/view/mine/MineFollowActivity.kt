/*
 * The follow list. FollowOwner resets paging on a refresh, then builds the getFollowersPage call
 * from the user id and pageInfo's page, size and qTime. The success, error and complete actions
 * each receive the owner.
 */
package com.dorvinix.user.view.mine

import app.api.error.AccountRequest
import app.user.follow.action.FollowErrorAction
import app.user.follow.action.FollowPageLoadAction
import app.user.follow.action.RefreshFollowAction
import app.user.network.api.UserProfileApiHolder
import app.util.AppUtils

/** 我的关注：我关注的人 */
class MineFollowActivity : BaseFollowFansScreen("我的关注") {

    /**
     * 0 marks this screen as the follow list; MineFansActivity returns 1.
     */
    override fun getType() = 0

    override fun load(refresh: Boolean): AccountRequest.() -> Unit = FollowOwner(this, refresh)

    /** One page request of the follow list; a refresh starts again from the first page. */
    class FollowOwner(@JvmField val activity: MineFollowActivity, @JvmField val refresh: Boolean) : (AccountRequest) -> Unit {
        override fun invoke(request: AccountRequest) {
            // Resetting first makes a refresh request the first page and not the next one.
            if (refresh) activity.pageInfo.resetPage()
            val page = activity.pageInfo
            request.call = UserProfileApiHolder.INSTANCE.getFollowersPage(AppUtils.getUserId(), page.page, page.size, page.qTime)
            request.onSuccess = FollowPageLoadAction(this) as (Any?, String?) -> Unit
            request.onError = FollowErrorAction(this)
            request.onComplete = RefreshFollowAction(this)
        }
    }
}
