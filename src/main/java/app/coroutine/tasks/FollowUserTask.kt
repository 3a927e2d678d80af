package app.coroutine.tasks

import com.dorvinix.baselibrary.model.UserFollowModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.util.AppUtils

class FollowUserTask(
    private val controller: FollowToggleAction,
    private val followModel: UserFollowModel
) {
    suspend fun run() {
        AppUtils.saveFollow(controller.request.user.getUserId(), followModel)
        // Refresh runs after the save so it picks up this follow.
        DatabaseFactory.getInstance().userFollowRecordDao().refresh()
    }
}
