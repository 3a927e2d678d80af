package act.detail.callbacks

import app.room.dao.FollowRecordDaoImpl
import com.dorvinix.baselibrary.room.DatabaseFactory

private fun lambda() {
    val dao = DatabaseFactory.getInstance().userFollowRecordDao() as FollowRecordDaoImpl
    // Throws if this thread is inside a suspending Room transaction.
    dao.__database.assertNotSuspendingTransaction()
    val statement = dao.__preparedStmtOfUpdateApplyList.acquire()
    // Runs the prepared update in a transaction
    dao.__database.beginTransaction()
    try {
        statement.executeUpdateDelete()
        dao.__database.setTransactionSuccessful()
    } finally {
        // Runs even on failure, rolling back unless marked successful; the statement is then
        // released for reuse.
        dao.__database.endTransaction()
        dao.__preparedStmtOfUpdateApplyList.release(statement)
    }
}
