/*
 * Runs as a coroutine body that writes a new follow type into the controller's request user and
 * passes that same user to handleUserFollowEvent. It then refreshes the follow-record DAO once the
 * handler returns.
 */
package app.coroutine.tasks

import com.dorvinix.baselibrary.model.UserFollowModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.click.handleUserFollowEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FollowUserTask(
    private val controller: FollowStatusUpdater,
    private val followModel: UserFollowModel
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine's body, launched with no continuation yet. */
    constructor(completion: Continuation<*>?, controller: FollowStatusUpdater, followModel: UserFollowModel) : this(controller, followModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // apply changes the user in place before handing it on, so the handler sees the copied
        // follow type.
        handleUserFollowEvent(controller.request.user.apply { copyNewFollowType(followModel) })
        DatabaseFactory.getInstance().userFollowRecordDao().refresh()
    }
}
