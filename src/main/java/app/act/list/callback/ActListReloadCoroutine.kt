/*
 * Suspends while calling updatePageList on the user follow record DAO.
 */
package app.act.list.callback

import com.dorvinix.baselibrary.room.DatabaseFactory

class ActListReloadCoroutine {

    suspend operator fun invoke() {
        DatabaseFactory.getInstance().userFollowRecordDao().updatePageList()
    }
}
