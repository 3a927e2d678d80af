/*
 * Has the user follow record DAO update the group member list.
 */
package app.group.action

import com.dorvinix.baselibrary.room.DatabaseFactory

class GroupMemListInitListenerAction {
    fun run() {
        DatabaseFactory.getInstance().userFollowRecordDao().updateGroupMemList()
    }
}
