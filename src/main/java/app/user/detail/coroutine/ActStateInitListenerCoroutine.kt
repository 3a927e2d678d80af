/*
 * Gets the act-state change record DAO from the database factory instance and calls updateTabMine
 * on it once per run.
 */
package app.user.detail.coroutine

import com.dorvinix.baselibrary.room.DatabaseFactory

class ActStateInitListenerCoroutine {

    fun run() {
        val actStateChangeRecordDao = DatabaseFactory.getInstance().actStateChangeRecordDao()
        actStateChangeRecordDao.updateTabMine()
    }
}
