/*
 * Builds a group state record from the four arguments, in order, and inserts it through the shared
 * database's group DAO.
 */
package app.click

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.GroupStateRecordModel

fun handleGroupUpdateEvent(groupId: String, groupName: String, groupState: String, groupFlag: Boolean) {
    DatabaseFactory.getInstance().groupStateRecordDao().insert(GroupStateRecordModel(groupId, groupName, groupState, groupFlag))
}
