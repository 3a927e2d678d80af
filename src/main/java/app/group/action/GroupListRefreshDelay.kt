package app.group.action

import com.dorvinix.act.view.group.MyGroupListActivity
import kotlinx.coroutines.delay

private suspend fun MyGroupListUpdateLambda.groupListRefreshDelay() {
    // If the coroutine is cancelled during this wait, the unread-message trigger never runs.
    delay(500)
    MyGroupListActivity.triggerUnReadMsg(owner.activity)
}
