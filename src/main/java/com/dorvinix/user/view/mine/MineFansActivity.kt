/*
 * The fans list. FansOwner resets paging on a refresh, then builds the getFans call from the user
 * id and pageInfo's page, size and qTime. The success, error and complete actions each receive the
 * owner.
 */
package com.dorvinix.user.view.mine

import app.api.error.AccountRequest
import app.user.follow.action.FansErrorAction
import app.user.follow.action.FansPageLoadAction
import app.user.follow.action.RefreshFansAction
import app.user.network.api.UserProfileApiHolder
import app.util.AppUtils

/** 我的门徒：关注了我的人 */
class MineFansActivity : BaseFollowFansScreen("我的门徒") {

    /**
     * 1 marks this screen as the fans list; MineFollowActivity returns 0.
     */
    override fun getType() = 1

    override fun load(refresh: Boolean): AccountRequest.() -> Unit = FansOwner(this, refresh)

    /** One page request of the fans list; a refresh starts again from the first page. */
    class FansOwner(@JvmField val activity: MineFansActivity, @JvmField val refresh: Boolean) : (AccountRequest) -> Unit {
        override fun invoke(request: AccountRequest) {
            // The reset must come before pageInfo is read, so a refresh asks for the first page.
            if (refresh) activity.pageInfo.resetPage()
            val page = activity.pageInfo
            request.call = UserProfileApiHolder.INSTANCE.getFans(AppUtils.getUserId(), page.page, page.size, page.qTime)
            request.onSuccess = FansPageLoadAction(this) as (Any?, String?) -> Unit
            request.onError = FansErrorAction(this)
            request.onComplete = RefreshFansAction(this)
        }
    }
}
