/*
 * Deletes every stored activity view record from the Room database.
 */
package app.user.lastbrowse

import com.dorvinix.baselibrary.room.DatabaseFactory

suspend fun clearBrowseHistory() {
    DatabaseFactory.getInstance().actViewRecordDao().deleteAll()
}
