/*
 * Starts an APK download through the system DownloadManager into a fixed file in the app's
 * external cache, replacing any earlier copy. Each enqueued id is kept as lastDownloadId and
 * mapped to its file path in downloadPaths. Both steps need an Application, which
 * resolveApplication takes from AppHolder or, failing that, from ActivityThread by reflection.
 */
package app.update.tools

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.util.LongSparseArray
import common.ext.prepareFile
import app.holder.AppHolder
import app.util.AppUtils
import java.io.File
import java.lang.reflect.InvocationTargetException

object AppUpdateDownloader {

    /**
     * Maps a download id to the absolute path of the file it writes to.
     */
    private val downloadPaths = LongSparseArray<String>()

    //最后一次下载id
    var lastDownloadId = -1000L

    /**
     * 下载
     * @param url 下载链接
     * @return 返回本次开启的下载任务ID
     */
    fun enqueueDownload(url: String): Long {
        // A case-insensitive "http" prefix also matches "https"; anything else shows a toast and
        // returns the -1000 sentinel without enqueuing.
        if (url.startsWith("http", true).not() && url.startsWith("https", true).not()) {
            AppUtils.showToast(resolveApplication(), "下载链接不正确")
            return -1000L
        }
        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle(AppUtils.getAppName(resolveApplication()))
        request.setDescription("下载更新中...")
        request.setVisibleInDownloadsUi(true)
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        val externalCacheDir = resolveApplication().externalCacheDir
        // 获取存储的文件名字
        val apkFile = File(externalCacheDir, "update.apk")
        // Every download reuses the name update.apk, so a leftover file from a previous run is
        // removed first.
        if (apkFile.exists()) {
            //有文件，就直接删除
            apkFile.delete()
        }
        apkFile.prepareFile()
        request.setDestinationUri(Uri.fromFile(apkFile))
        val downloadManager = resolveApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // 获取下载任务ID，下载后该任务存储在下载管理器中，保存该ID可以获取到该下载任务
        lastDownloadId = downloadManager.enqueue(request)
        downloadPaths.put(lastDownloadId, apkFile.absolutePath)
        return lastDownloadId
    }

    /**
     * Returns AppHolder.application when set; otherwise asks
     * ActivityThread.currentActivityThread() for its Application. A null result or any of the four
     * caught reflection errors ends in a NullPointerException, so callers never receive null.
     */
    private fun resolveApplication(): Application {
        if (AppHolder.application != null) {
            return AppHolder.application as Application
        }
        // 反射调用，获取app对象
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val currentActivityThread = activityThreadClass
                .getMethod("currentActivityThread")
                .invoke(null)
            return activityThreadClass. // 调用方法
                getMethod("getApplication")
                .invoke(currentActivityThread) as Application? ?: throw NullPointerException("u should init \'KT Utils Code\' first")
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        throw NullPointerException("u should init \'KT Utils Code\' first")
    }
}
