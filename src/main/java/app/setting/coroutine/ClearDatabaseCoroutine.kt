package app.setting.coroutine

import app.room.dao.HomeCacheSaveDaoImpl
import com.dorvinix.baselibrary.room.DatabaseFactory

class ClearDatabaseCoroutine {
    suspend operator fun invoke() {
        val dao = DatabaseFactory.Companion.getInstance().homeCacheSaveDao() as HomeCacheSaveDaoImpl
        // Runs the DAO's shared clearing statement inside a transaction
        dao.db.assertNotSuspendingTransaction()
        val statement = dao.clearStatement.acquire()
        dao.db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
            dao.clearStatement.release(statement)
        }
    }
}
