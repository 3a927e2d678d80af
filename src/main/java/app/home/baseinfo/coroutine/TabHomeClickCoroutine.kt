/*
 * Calls the home page update on the act state change record DAO.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.baselibrary.room.DatabaseFactory

suspend fun TabHomeClickCoroutine() {
    DatabaseFactory.getInstance().actStateChangeRecordDao().updatePageHome()
}
