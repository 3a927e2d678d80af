/*
 * Empties the home cache store by casting the DAO to HomeCacheSaveDaoImpl and running its database
 * and shared delete-all statement directly.
 */
package app.setting.coroutine

import app.room.dao.HomeCacheSaveDaoImpl
import com.dorvinix.baselibrary.room.DatabaseFactory

class ClearDatabaseCoroutine {
    suspend operator fun invoke() {
        val dao = DatabaseFactory.getInstance().homeCacheSaveDao() as HomeCacheSaveDaoImpl
        // Runs the DAO's shared clearing statement inside a transaction
        dao.__db.assertNotSuspendingTransaction()
        // The acquired statement is shared and must be released, which the finally block does even
        // when the update throws.
        val statement = dao.__preparedStmtOfDeleteAll.acquire()
        dao.__db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            // Without this mark, endTransaction rolls the delete back.
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            dao.__preparedStmtOfDeleteAll.release(statement)
        }
    }
}
