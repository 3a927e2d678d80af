/*
 * Looks up a download id saved in shared preferences and clears it. If the download manager has a
 * file for that id, the file is opened with the package installer, and KillProcessRunnable is
 * scheduled to end the process one second later.
 */
package app.update.tools

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import app.util.AppUtils

class AppDownloadReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val downloadId = AppUtils.getSharedPreferences().getLong("app_download_id", -1000L)
        // -1000 is the "no id stored" sentinel, so broadcasts arriving with nothing pending are
        // ignored.
        if (downloadId == -1000L) return
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The key is removed before the lookup, so a repeated broadcast finds nothing and returns
        // early.
        AppUtils.getSharedPreferences().edit {
            remove("app_download_id")
        }
        val uri = downloadManager.getUriForDownloadedFile(downloadId)
        if (uri != null) {
            Handler(Looper.getMainLooper()).postDelayed(KillProcessRunnable, 1000L)
            //启动文件
            val updateIntent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT >= 24) {
                updateIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.grantUriPermission(context.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            updateIntent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(updateIntent) //安装程序
        }
    }
}
