@file:JvmName("CommonExt")

package common.ext

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.holder.AppHolder
import app.ui.click.DebouncedClickListener
import app.ui.click.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 防抖点击：距上一次执行不足 time 毫秒的点击被丢弃
 */
@JvmOverloads
fun <T : View> T.clickWithTrigger(time: Long = 500L, action: (T) -> Unit) {
    setTag(R.id.debounce_time, time)
    @Suppress("UNCHECKED_CAST")
    setOnClickListener(DebouncedClickListener(this) { action(it as T) })
}

fun View.clickWithTrigger(listener: View.OnClickListener) = clickWithTrigger { listener.onClick(it) }

/**
 * 防抖点击，在主线程的协程里执行 block
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T : View> T.onClickLaunch(block: suspend (T) -> Unit) = clickWithTrigger {
    GlobalScope.launch(Dispatchers.Main) { block(it) }
}

fun Context.showToast(msg: CharSequence?) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Fragment.showToast(msg: CharSequence?) {
    context?.showToast(msg)
}

fun View.setHeight(height: Int) {
    layoutParams = layoutParams.also { it.height = height }
}

/** 先建好文件所在的目录 */
fun File.prepareFile() {
    parentFile?.mkdirs()
}

/** 拍照存图共用的 FileProvider */
fun getFileProviderAuthority(): String = AppHolder.application.packageName + ".fileprovider"

/** 本地视频的时长（毫秒），读不出时为 0 */
fun getVideoDuration(context: Context, path: String): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, Uri.parse(path))
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    } catch (e: Exception) {
        0L
    } finally {
        retriever.release()
    }
}

/** 用百度地图导航到该点 */
fun openBaiduMap(context: Context, latitude: Double, longitude: Double) =
    openMapUri(context, "baidumap://map/direction?destination=latlng:$latitude,$longitude|name:终点&coord_type=gcj02&mode=driving")

/** 用高德地图导航到该点 */
fun openAmap(context: Context, latitude: Double, longitude: Double) =
    openMapUri(context, "amapuri://route/plan/?dlat=$latitude&dlon=$longitude&dev=0&t=0")

/** 用腾讯地图导航到该点 */
fun openTencentMap(context: Context, latitude: Double, longitude: Double) =
    openMapUri(context, "qqmap://map/routeplan?type=drive&tocoord=$latitude,$longitude")

private fun openMapUri(context: Context, uri: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
