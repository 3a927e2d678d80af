/*
 * Converts the home top model to a JSON string and passes it to the home cache DAO's
 * recommend-cache-list update.
 */
package app.home.baseinfo.coroutine

import app.click.CommonUtilsKt
import com.dorvinix.act.model.HomeTopModel
import com.dorvinix.baselibrary.room.DatabaseFactory

suspend fun HomeTopSaveCoroutine(topCache: HomeRecommendListenerImpl, dataModel: HomeTopModel) {
    DatabaseFactory.getInstance().homeCacheSaveDao().updateRecommendCacheList(CommonUtilsKt.toJsonString(dataModel))
}
