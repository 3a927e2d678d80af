/*
 * Empties the activity cache table through the DAO of the shared database instance.
 */
package app.act.action

import com.dorvinix.baselibrary.room.DatabaseFactory

/**
 * 删除活动缓存
 */
class ActivityCacheClearer {
    suspend fun clear() {
        DatabaseFactory.getInstance().activityCacheDao().clearAll()
    }
}
