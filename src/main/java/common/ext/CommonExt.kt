/*
 * Kotlin extensions shared by pages. They cover debounced clicks that run through
 * AppUtils.onClick, toast and confirm-dialog wrappers over AppUtils and XPopup, and a helper that
 * creates a file's directory. They also read a video's duration, bridge ViewPager2 to
 * MagicIndicator, run a coroutine query and observe unread changes for as long as a lifecycle
 * lasts. The JvmName gives Java callers these as static methods of CommonExt.
 */
@file:JvmName("CommonExt")

package common.ext

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.ArrayMap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.widget.BDConfirmDialog
import app.util.AppUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorvinix.baselibrary.router.providerImp.IIMProvider
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogDismissListener
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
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
fun <T : View> T.clickWithTrigger(time: Long = AppUtils.DEBOUNCE_TIME, action: (T) -> Unit) {
    // The callback's view is cast back to T so that action sees the receiver's own type; generic
    // erasure makes this cast unchecked.
    @Suppress("UNCHECKED_CAST")
    AppUtils.onClick(this, time) { action(it as T) }
}

fun View.clickWithTrigger(listener: View.OnClickListener) = clickWithTrigger { listener.onClick(it) }

/**
 * 防抖点击，在主线程的协程里执行 block
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T : View> T.onClickLaunch(block: suspend (T) -> Unit) = clickWithTrigger {
    // Each click that passes the debounce launches its own coroutine in GlobalScope on the main
    // dispatcher, so block may suspend and still touch views.
    GlobalScope.launch(Dispatchers.Main) { block(it) }
}

fun Context.showToast(msg: CharSequence?) = AppUtils.showToast(this, msg)

fun Fragment.showToast(msg: CharSequence?) = AppUtils.showToast(this, msg)

/**
 * 带数据的确认弹窗：左右按钮（文字为空时不显示）的点击连同 data、dataMap 交给 listener；
 * 有 dismissListener 时显示关闭按钮
 */
fun <M> Activity.showConfirmDialog(
    message: String,
    title: String = "",
    confirmText: String = "",
    cancelText: String = "",
    dismissOnTouchOutside: Boolean = true,
    dismissOnBackPressed: Boolean = true,
    data: M? = null,
    dataMap: ArrayMap<String, Any>? = null,
    listener: OnBDConfirmDialogListener<M>? = null,
    dismissListener: OnBDConfirmDialogDismissListener<M>? = null
): BasePopupView {
    val dialog = BDConfirmDialog<M>(this).apply {
        bdContent = message
        bdTitle = title
        bdRightBtnText = confirmText
        bdLeftBtnText = cancelText
        bdData = data
        bdDataMap = dataMap
        bdListener = listener
        bdDismissListener = dismissListener
        // The close button appears only when a dismissListener is there to receive the close.
        bdShowCloseBtn = dismissListener != null
    }
    // The builder itself is not kept: asCustom hands its settings, dismissOnTouchOutside among
    // them, to the dialog's popupInfo.
    XPopup.Builder(this).dismissOnTouchOutside(dismissOnTouchOutside).asCustom(dialog)
    // asCustom is what attaches popupInfo, so this line has to follow it.
    dialog.popupInfo.isDismissOnBackPressed = dismissOnBackPressed
    return dialog.show()
}

/** 确认弹窗：“确定”后执行 doActionListener */
fun Activity.showDialog(contentText: String, doActionListener: () -> Any?) =
    AppUtils.showConfirmDialog(this, message = contentText, onYes = { doActionListener() })

/** 定位失败的提示：“去设置”执行 onSetting，两个按钮都再执行 onClose */
fun Fragment.showLocationFailedDialog(onSetting: () -> Unit, onClose: () -> Unit) =
    AppUtils.showConfirmDialog(requireContext(), "定位失败", "没有获取到你的位置，将显示默认城市的活动", false,
        "去设置", { onSetting(); onClose() }, "知道了", onClose)

/** 先建好文件所在的目录 */
fun File.prepareFile() {
    // A path with no parent leaves parentFile null and nothing is created; directories that
    // already exist are left alone.
    parentFile?.mkdirs()
}

/** 本地视频的时长（毫秒），文件打不开时为 -1，没有时长信息时为 0 */
fun getVideoDuration(context: Context, path: String): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        // Uri.parse accepts both content URIs and plain paths. A metadata value of "75000" gives
        // 75000, a missing or non-numeric value gives 0, and any exception gives -1.
        retriever.setDataSource(context, Uri.parse(path))
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    } catch (e: Exception) {
        -1L
    } finally {
        // Runs on every path, the -1 path included, so the retriever is always freed.
        retriever.release()
    }
}

/** 指示器跟着 ViewPager2 翻页 */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2) {
    // Each pager event is forwarded unchanged, so the indicator follows both the scroll offsets
    // and the selected page.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = this@bindViewPager2.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) = this@bindViewPager2.onPageScrollStateChanged(state)
    })
}

/** query 在 IO 线程查库，结果回到本协程所在的线程交给 onResult */
fun <T> CoroutineScope.asyncQuery(query: () -> T, onResult: (T) -> Unit) = launch {
    // withContext returns to this scope's dispatcher before onResult runs; if the scope is
    // cancelled during the query, onResult does not run.
    onResult(withContext(Dispatchers.IO) { query() })
}

/** 先回调一次，之后每收到聊天消息回调一次，直到 owner 销毁 */
fun IIMProvider.observeUnReadNum(owner: LifecycleOwner, onChange: () -> Unit) {
    // Called right away so the caller can show the current state before any message arrives.
    onChange()
    val observer = Observer<List<IMMessage>> { onChange() }
    val service = NIMClient.getService(MsgServiceObserve::class.java)
    service.observeReceiveMessage(observer, true)
    // The same observer object is passed with false at ON_DESTROY, which ends the registration
    // made above.
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) service.observeReceiveMessage(observer, false)
    })
}
