package app.group.action

import app.room.dao.GroupStateRecordDaoImpl
import com.dorvinix.baselibrary.room.DatabaseFactory

private fun groupListDbTask() {
    val dao = DatabaseFactory.newInstance().groupRecordDao() as GroupStateRecordDaoImpl
    // Throws if this thread is already inside a suspending Room transaction, where this blocking
    // update could deadlock.
    dao.db.assertNotSuspendingTransaction()
    val statement = dao.updatePageMyGroupList.acquire()
    // Binds the two flag values, then runs the update in a transaction
    dao.flagRecorder.update(false)
    statement.bindLong(1, 0)
    dao.flagRecorder.update(true)
    statement.bindLong(2, 1)
    // Without setTransactionSuccessful, endTransaction rolls the update back, so a failed update
    // leaves the table unchanged.
    dao.db.beginTransaction()
    try {
        statement.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
    } finally {
        dao.db.endTransaction()
        // The statement is returned for reuse even when the update throws.
        dao.updatePageMyGroupList.release(statement)
    }
}
