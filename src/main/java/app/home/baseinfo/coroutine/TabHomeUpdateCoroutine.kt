/*
 * Calls the video state record DAO's delete by home ability, passing true.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.baselibrary.room.DatabaseFactory

suspend fun TabHomeUpdateCoroutine() {
    DatabaseFactory.getInstance().videoStateRecordDao().deleteByHomeAbility(true)
}
