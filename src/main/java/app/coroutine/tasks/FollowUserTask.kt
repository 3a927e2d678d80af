package app.coroutine.tasks

import com.dorvinix.baselibrary.model.UserFollowModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.click.handleUserFollowEvent

class FollowUserTask(
    private val controller: FollowToggleAction,
    private val followModel: UserFollowModel
) {
    suspend fun run() {
        handleUserFollowEvent(controller.request.user.apply { copyNewFollowType(followModel) })
        // Refresh runs after the save so it picks up this follow.
        DatabaseFactory.getInstance().userFollowRecordDao().refresh()
    }
}
