/*
 * Clears Glide's memory cache, then on the IO dispatcher clears Glide's disk cache and deletes the
 * internal and external cache directories, and finally calls calculationCache.
 */
package app.setting.coroutine

import app.util.AppUtils
import com.bumptech.glide.Glide
import com.dorvinix.user.view.setting.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheCoroutine(private val owner: LaunchSettingTask) {
    suspend operator fun invoke() {
        Glide.get(owner.owner.applicationContext).clearMemory()
        // Disk clearing and directory deletion block, so they run on IO; clearMemory stays outside
        // because Glide requires it on the main thread.
        withContext(Dispatchers.IO) {
            Glide.get(owner.owner.applicationContext).clearDiskCache()
            AppUtils.deleteDir(owner.owner.cacheDir)
            AppUtils.deleteDir(owner.owner.externalCacheDir)
        }
        owner.owner.calculationCache()
    }
}
