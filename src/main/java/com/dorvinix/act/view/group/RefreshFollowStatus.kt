package com.dorvinix.act.view.group

import app.util.AppUtils
import com.dorvinix.baselibrary.model.BaseUserModel
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block; the follow change is posted only once a caller launches it.
 */
fun refreshFollowStatus(followUserModel: BaseUserModel): suspend CoroutineScope.() -> Unit = {
    AppUtils.postFollowChanged(followUserModel)
}
