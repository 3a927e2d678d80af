/*
 * Makes sure the home cache table has a row by inserting a default HomeCacheSaveModel whenever
 * getHomeCache returns null.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.HomeCacheSaveModel
import app.room.dao.HomeCacheSaveDaoImpl

class SaveHomeCacheJob {

    fun execute() {
        val homeCacheSaveModel = DatabaseFactory.getInstance().homeCacheSaveDao().getHomeCache()
        if (homeCacheSaveModel == null) {//如果还未插入数据，则直接进行插入
            val dao = DatabaseFactory.getInstance().homeCacheSaveDao() as HomeCacheSaveDaoImpl
            val model = HomeCacheSaveModel()
            // The insert is wrapped in a transaction; if it throws, endTransaction in finally runs
            // without the success mark, so nothing is committed.
            dao.__db.assertNotSuspendingTransaction()
            dao.__db.beginTransaction()
            try {
                dao.__insertionAdapterOfHomeCacheSaveModel.insert(model)
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        }
    }

}
