/*
 * Suspends while calling updatePageList on the act state change record DAO.
 */
package app.act.list.callback

import com.dorvinix.baselibrary.room.DatabaseFactory

class ActListRefreshCoroutine {

    suspend operator fun invoke() {
        DatabaseFactory.getInstance().actStateChangeRecordDao().updatePageList()
    }
}
