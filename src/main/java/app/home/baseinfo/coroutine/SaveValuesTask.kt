/*
 * Writes the JSON form of a non-null list through the DAO's banner-update prepared statement
 * within a transaction, following the same steps as the groups update in SaveValuesJob.
 */
package app.home.baseinfo.coroutine

import app.click.CommonUtilsKt
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.room.dao.HomeCacheSaveDaoImpl

class SaveValuesTask(
    private val source: HomeRecommendListenerImpl,
    private val values: ArrayList<*>
) : Function0<Unit> {

    override fun invoke() {
        val dao = DatabaseFactory.getInstance().homeCacheSaveDao()
        val json = CommonUtilsKt.toJsonString(values)
        val daoImpl = dao as HomeCacheSaveDaoImpl
        daoImpl.__db.assertNotSuspendingTransaction()
        val statement = daoImpl.__preparedStmtOfUpdateBanner.acquire()
        // The result of toJsonString is nullable, so a null is bound as SQL NULL instead of as a
        // string.
        if (json == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, json)
        }
        daoImpl.__db.beginTransaction()
        // setTransactionSuccessful is reached only if the update succeeds; otherwise
        // endTransaction rolls the change back.
        try {
            statement.executeUpdateDelete()
            daoImpl.__db.setTransactionSuccessful()
        } finally {
            daoImpl.__db.endTransaction()
            daoImpl.__preparedStmtOfUpdateBanner.release(statement)
        }
    }

}
