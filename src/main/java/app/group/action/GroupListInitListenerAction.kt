/*
 * Has the group state record DAO update the group list page.
 */
package app.group.action

import com.dorvinix.baselibrary.room.DatabaseFactory

class GroupListInitListenerAction {
    fun run() {
        DatabaseFactory.getInstance().groupStateRecordDao().updatePageGroupList(false, true)
    }
}
