/*
 * Calls the home page update on the user follow record DAO.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.baselibrary.room.DatabaseFactory

suspend fun TabHomeRefreshCoroutine() {
    DatabaseFactory.getInstance().userFollowRecordDao().updatePageHome()
}
