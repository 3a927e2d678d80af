@file:JvmName("CommonExt")

package common.ext

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.widget.dialog.loading.LoadingDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.click.DebouncedClickListener
import app.ui.click.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.MagicIndicator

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

/** 先建好文件所在的目录 */
fun File.prepareFile() {
    parentFile?.mkdirs()
}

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

/** 指示器跟着 ViewPager2 翻页 */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = this@bindViewPager2.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) = this@bindViewPager2.onPageScrollStateChanged(state)
    })
}

/** query 在 IO 线程查库，结果回到本协程所在的线程交给 onResult */
fun <T> CoroutineScope.asyncQuery(query: () -> T, onResult: (T) -> Unit) = launch {
    onResult(withContext(Dispatchers.IO) { query() })
}

/** 显示加载框，返回它以便结束时关闭 */
fun showLoadingDialog(context: Context): BasePopupView = LoadingDialog(context).show()

/** 定位失败提示：“去设置”调用 onSetting；提示关闭时总调用 onDismiss */
fun Fragment.showLocationFailedDialog(onSetting: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog.Builder(requireContext())
        .setTitle("定位失败")
        .setMessage("未能获取所在城市，将显示默认城市")
        .setNegativeButton("去设置") { _, _ -> onSetting() }
        .setPositiveButton("知道了", null)
        .setOnDismissListener { onDismiss() }
        .show()
}

/** 同时结束下拉刷新与加载更多 */
fun RefreshLayout.finishRefreshAndLoadMore() {
    finishRefresh()
    finishLoadMore()
}

/** 打开用户主页 */
fun openUserPage(context: Context, userId: String) {
    ARouter.getInstance().build("/user/detail/detail").withString("user_id", userId).navigation(context)
}
