package com.dorvinix.act.view.group

import common.ext.showFollowStatus
import com.dorvinix.baselibrary.model.BaseUserModel
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block; showFollowStatus runs only once a caller launches it.
 */
fun refreshFollowStatus(followUserModel: BaseUserModel): suspend CoroutineScope.() -> Unit = {
    showFollowStatus(followUserModel)
}
