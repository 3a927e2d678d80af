/*
 * Has the user follow record DAO update the group detail page.
 */
package app.group.action

import com.dorvinix.baselibrary.room.DatabaseFactory

class GroupDetailInitListenerAction {
    fun run() {
        DatabaseFactory.getInstance().userFollowRecordDao().updateGroupDetail()
    }
}
