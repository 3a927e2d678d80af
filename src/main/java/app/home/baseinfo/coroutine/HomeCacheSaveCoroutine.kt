/*
 * Converts the list result to a JSON string and passes it to the home cache DAO's list-data update
 * for storage.
 */
package app.home.baseinfo.coroutine

import app.click.CommonUtilsKt
import app.api.error.ActListResult
import com.dorvinix.baselibrary.room.DatabaseFactory

suspend fun HomeCacheSaveCoroutine(cache: HomeRecommendListenerImpl, dataModel: ActListResult<*>) {
    DatabaseFactory.getInstance().homeCacheSaveDao().updateListData(CommonUtilsKt.toJsonString(dataModel))
}
