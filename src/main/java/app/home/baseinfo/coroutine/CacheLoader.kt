/*
 * Reads the stored home-page cache row from the Room database when invoked with a coroutine scope,
 * returning null when none exists.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.HomeCacheSaveModel
import kotlinx.coroutines.CoroutineScope

object CacheLoader : Function1<CoroutineScope, HomeCacheSaveModel?> {

    override fun invoke(scope: CoroutineScope): HomeCacheSaveModel? {
        return DatabaseFactory.getInstance().homeCacheSaveDao().getHomeCache()
    }

}
