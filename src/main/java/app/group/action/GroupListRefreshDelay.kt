package app.group.action

import com.dorvinix.act.view.group.MyGroupListActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private suspend fun MyGroupListUpdateLambda.groupListRefreshDelay() {
    // If the coroutine is cancelled during this wait, the unread-message trigger never runs.
    delay(500)
    MyGroupListActivity.triggerUnReadMsg(owner.activity)
}

/**
 * 我的门会列表更新后启动的协程体：稍等片刻再取各门会的未读消息
 */
class GroupListRefreshDelay(completion: Continuation<*>?, private val lambda: MyGroupListUpdateLambda) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    private val body: suspend () -> Unit = { lambda.groupListRefreshDelay() }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(continuation)
}
