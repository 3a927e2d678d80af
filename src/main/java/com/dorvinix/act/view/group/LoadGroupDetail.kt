/*
 * Sets up a request that fetches news for the activity's group, and routes success and failure to
 * handlers that each receive this loader.
 */
package com.dorvinix.act.view.group

import app.api.GroupService
import app.api.error.AccountRequest
import app.api.error.ApiClient

class LoadGroupDetail(private val activity: GroupDetailActivity) : (AccountRequest)-> Unit {

    override fun invoke(request: AccountRequest) {
        request.call = ApiClient.create(GroupService::class.java)
                .getGroupNews(activity.groupId)
        request.onSuccess = GroupNewsLoadedHandler(this)
        request.onError = RefreshGroupAction(this)
    }
}
