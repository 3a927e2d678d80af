package com.dorvinix.act.view.group

import app.util.AppUtils
import app.api.GroupService
import app.api.error.ApiClient
import app.group.action.GroupListUnreadAction
import app.api.error.AccountRequest

// compiled from: GroupListActivity.kt
internal class GroupListSettings(val activity: GroupListActivity) :
    (AccountRequest) -> Unit {

    public override fun invoke(request: AccountRequest) {
        // Only a success handler is attached; empty and dismiss callbacks stay unset for this
        // request.
        request.request =
            ApiClient.create(GroupService::class.java).getUnreadMessages(AppUtils.getUserId())
        request.onSuccess = GroupListUnreadAction(this)
    }
}
