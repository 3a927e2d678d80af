@file:JvmName("CommonExt")

package common.ext

import android.view.View
import app.ui.click.DebouncedClickListener
import app.ui.click.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 防抖点击：距上一次执行不足 time 毫秒的点击被丢弃
 */
@JvmOverloads
fun <T : View> T.clickWithTrigger(time: Long = 500L, block: (T) -> Unit) {
    setTag(R.id.debounce_time, time)
    @Suppress("UNCHECKED_CAST")
    setOnClickListener(DebouncedClickListener(this) { block(it as T) })
}

fun View.clickWithTrigger(listener: View.OnClickListener) = clickWithTrigger { listener.onClick(it) }

/**
 * 防抖点击，在主线程的协程里执行 block
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T : View> T.onClickLaunch(block: suspend (T) -> Unit) = clickWithTrigger {
    GlobalScope.launch(Dispatchers.Main) { block(it) }
}
