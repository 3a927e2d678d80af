package act.detail.callbacks

import app.room.dao.FollowRecordDaoImpl
import com.dorvinix.baselibrary.room.DatabaseFactory

private fun lambda() {
    val dao = DatabaseFactory.newInstance().followRecordDao() as FollowRecordDaoImpl
    // Throws if this thread is inside a suspending Room transaction.
    dao.db.assertNotSuspendingTransaction()
    val statement = dao.updateApplyList.acquire()
    // Runs the prepared update in a transaction
    dao.db.beginTransaction()
    try {
        statement.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
    } finally {
        // Runs even on failure, rolling back unless marked successful; the statement is then
        // released for reuse.
        dao.db.endTransaction()
        dao.updateApplyList.release(statement)
    }
}
