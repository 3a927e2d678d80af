package app.api.error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 发起一个请求：block 填好 AccountRequest，RetrofitRequestBlock 在 IO 线程发送，回调在主线程执行。
 */
fun CoroutineScope.request(block: AccountRequest.() -> Unit): Job =
    launch(Dispatchers.Main) { with(RetrofitRequestBlock(block)) { execute() } }
