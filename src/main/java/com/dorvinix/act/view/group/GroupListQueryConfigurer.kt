package com.dorvinix.act.view.group

import app.api.GroupService
import app.group.action.GroupListDismissAction
import app.group.action.GroupListEmptyNetErrorAction
import app.group.action.GroupListLoadHandler
import app.api.error.AccountRequest
import app.api.error.ApiClient
import com.dorvinix.baselibrary.model.PageInfo

// compiled from: GroupListActivity.kt
internal class GroupListQueryConfigurer(
    val activity: GroupListActivity,
    val info: PageInfo
) : (AccountRequest) -> Unit {

    public override fun invoke(request: AccountRequest) {
        // Requests at most 20 groups per page, taking the page number and qTime from info at the
        // moment this runs.
        request.request =
            ApiClient.create(GroupService::class.java).getUnorganizedGroups(
                info.page,
                info.qTime,
                20
            )
        // Each handler gets this configurer, which gives it access to the activity and the page
        // info.
        request.onSuccess = GroupListLoadHandler(this)
        request.onEmpty = GroupListEmptyNetErrorAction(this)
        request.onDismiss = GroupListDismissAction(this)
    }
}
