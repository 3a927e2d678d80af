package app.group.action

import app.room.dao.GroupStateRecordDaoImpl
import com.dorvinix.baselibrary.room.DatabaseFactory

private fun groupListDbTask() {
    val dao = DatabaseFactory.getInstance().groupStateRecordDao() as GroupStateRecordDaoImpl
    // Throws if this thread is already inside a suspending Room transaction, where this blocking
    // update could deadlock.
    dao.__db.assertNotSuspendingTransaction()
    val statement = dao.__preparedStmtOfUpdatePageMyGroupList.acquire()
    // Binds the two flag values, then runs the update in a transaction
    dao.flagRecorder.toInt(false)
    statement.bindLong(1, 0)
    dao.flagRecorder.toInt(true)
    statement.bindLong(2, 1)
    // Without setTransactionSuccessful, endTransaction rolls the update back, so a failed update
    // leaves the table unchanged.
    dao.__db.beginTransaction()
    try {
        statement.executeUpdateDelete()
        dao.__db.setTransactionSuccessful()
    } finally {
        dao.__db.endTransaction()
        // The statement is returned for reuse even when the update throws.
        dao.__preparedStmtOfUpdatePageMyGroupList.release(statement)
    }
}
