/*
 * Starts a request as a coroutine on the main dispatcher of the calling scope.
 * RetrofitRequestBlock gets the builder block and the scope's Activity, or a Fragment's activity,
 * or null if the scope is neither.
 */
package app.api.error

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 发起一个请求：block 填好 AccountRequest，RetrofitRequestBlock 在 IO 线程发送，回调在主线程执行。
 */
fun CoroutineScope.request(block: AccountRequest.() -> Unit): Job {
    // 加载中弹窗显示在发起请求的页面上
    val context = this as? Activity ?: (this as? Fragment)?.activity
    // The coroutine is launched in this scope, so it is cancelled along with the scope.
    return launch(Dispatchers.Main) { with(RetrofitRequestBlock(block, context)) { execute() } }
}

/** 同上，block 是先行代码里写好请求的 Java 回调类（Function1） */
@JvmName("requestWith")
fun CoroutineScope.request(block: Function1<in AccountRequest, *>): Job = request { block(this) }
