package app.api.error

import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.Response

/**
 * 请求取消后的回调处理：
 * 当请求执行完成后，根据 Deferred 的状态来决定是否取消 call 并执行额外的清除操作。
 *
 * @param deferred 异步任务的 Deferred 对象
 * @param call     发起请求的 Call 对象
 * @param request  包含请求回调的 AccountRequest 对象
 */
internal class RetrofitCancelHandler(
    private val deferred: Deferred<Response<*>?>,
    private val call: Call<*>,
    private val request: AccountRequest
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Acts only on coroutine cancellation: stops the HTTP call and drops the callbacks so none
        // fire afterwards.
        if (deferred.isCancelled) {
            call.cancel()
            request.onSuccess = null
            request.onComplete = null
            request.onError = null
        }
    }
}
