/*
 * Has the act state change record DAO update the group detail page.
 */
package app.group.action

import com.dorvinix.baselibrary.room.DatabaseFactory

class GroupDetailActStateInitListenerAction {
    fun run() {
        DatabaseFactory.getInstance().actStateChangeRecordDao().updatePageGroupDetail()
    }
}
