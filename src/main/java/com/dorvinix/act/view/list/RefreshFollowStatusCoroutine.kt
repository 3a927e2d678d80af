/*
 * Posts a follow-status change for one user model through AppUtils when invokeSuspend runs.
 */
package com.dorvinix.act.view.list

import app.util.AppUtils
import com.dorvinix.baselibrary.model.BaseUserModel
import kotlinx.coroutines.CoroutineScope

// compiled from: ActListFragment.kt
internal class RefreshFollowStatusCoroutine(private val model: BaseUserModel) {
    internal lateinit var scope: CoroutineScope

    public final fun invokeSuspend() {
        AppUtils.postFollowChanged(model)
    }
}
