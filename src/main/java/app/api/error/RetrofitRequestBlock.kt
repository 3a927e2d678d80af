/*
 * Builds an AccountRequest from the caller's block, runs its Retrofit call on the IO dispatcher
 * inside the caller's coroutine scope, and routes the outcome to the request's callbacks. Network
 * exceptions become ApiExceptions posted on Main. A cancel handler drops the callbacks if the work
 * is cancelled. Successful responses go to onSuccess and onEmpty, failed ones to onError with a
 * parsed error body. The loading dialog is then dismissed and onComplete runs last.
 */
package app.api.error

import android.app.Application
import android.content.Context
import app.util.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import common.ext.showToast
import app.holder.AppHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException

/**
 * 发送请求并处理响应：
 * 1. 在 IO 线程中异步执行 call 请求；
 * 2. 处理网络异常（超时、连接失败等）并回调错误信息；
 * 3. 根据响应结果调用成功或错误回调；
 * 4. 请求完成后调用 onComplete 回调。
 */
class RetrofitRequestBlock internal constructor(
    private val block: (AccountRequest.() -> Unit),
    private val context: Context? = null
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun CoroutineScope.execute() {
        AccountRequest().also(block).apply {

            // Without a call there is nothing to run, so it returns before any callback, and
            // onComplete never fires.
            val call = this.call ?: return

            if (needLogin && !AppUtils.isLogin()) {
                ARouter.getInstance().build("/user/login").navigation(context)
                // Ends as a failed request does, with no toast here, so callers stop their loading.
                onError?.invoke(ApiException(code = 401, message = "暂未登录"))
                onComplete?.invoke()
                return
            }
            // The dialog needs a context, so showLoading is ignored when context is null.
            val loadingDialog = if (showLoading && context != null) AppUtils.showLoading(context) else null

            // execute extends CoroutineScope, so this deferred is a child of the caller's scope,
            // and cancelling that scope cancels the request.
            val deferred = async(Dispatchers.IO) {
                try {
                    // 发送请求并阻塞当前 IO 线程等待响应结果
                    call.execute()
                } catch (e: java.net.SocketTimeoutException) {
                    // This launch is a child of the deferred, so await does not return until
                    // onError has run on Main. That keeps onError ahead of onComplete. The timeout
                    // catch must stay before the general Exception catch.
                    launch(Dispatchers.Main) {
                        if (showToast)
                            currentApplication().showToast("网络连接超时，请稍后重试")
                        onError?.invoke(
                            ApiException(
                                code = -101,
                                message = "网络连接超时，请稍后重试"
                            )
                        )
                    }
                    // A null result skips the response handling below, leaving only the dialog
                    // dismissal and onComplete.
                    null
                } catch (e: Exception) {
                    launch(Dispatchers.Main) {
                        if (showToast)
                            currentApplication().showToast("网络连接失败，请检查你的网络设置")
                        onError?.invoke(
                            ApiException(
                                code = -1,
                                message = "网络连接失败，请检查你的网络设置"
                            )
                        )
                    }
                    null
                }
            }

            // With onCancelling the handler runs as soon as cancellation starts, and
            // invokeImmediately runs it at once if the deferred is already done. It cancels the
            // call and nulls the callbacks so nothing fires afterwards.
            deferred.invokeOnCompletion(
                onCancelling = true,
                invokeImmediately = true,
                handler = RetrofitCancelHandler(deferred = deferred, call = call, request = this)
            )

            (try {
                deferred.await()
            } catch (e: CancellationException) {
                // On cancellation only the dialog is dismissed before rethrowing. onComplete is
                // skipped.
                loadingDialog?.dismiss()
                throw e
            })?.apply {
                if (isSuccessful) {
                    onSuccess?.invoke(body(), message())
                    if (body() == null) onEmpty?.invoke()
                } else {
                    // This is null when there is no error body. A body that is not valid JSON
                    // falls back to a generic exception carrying the HTTP code.
                    val responseException: ApiException? = try {
                        errorBody()?.string()?.let {
                            Gson().fromJson(it, ApiException::class.java)
                        }
                    } catch (e: com.google.gson.JsonSyntaxException) {
                        ApiException(
                            code = code(),
                            message = "网络异常"
                        )
                    }

                    if (responseException == null) {
                        // This branch shows no toast, unlike the parsed-body branch.
                        onError?.invoke(
                            ApiException(
                                code = code(),
                                message = "网络异常"
                            )
                        )
                    } else {
                        if (!responseException.error.isNullOrEmpty() && (responseException.error)
                                .contains("Gateway Timeout")
                        ) {
                            responseException.message = "服务器超时，请检查您的网络设置"
                        }
                        // The toast uses the parsed message before the substitution below. For
                        // HTTP 400 with {"message":"Bad credentials","error_description":"x"}, the
                        // toast shows "Bad credentials" while onError gets code 400 and message
                        // "x".
                        if (showToast) currentApplication().showToast(responseException.message)
                        onError?.let {
                            it(
                                responseException.copy(
                                    code = code(),
                                    message = if (responseException.message == "Bad credentials") {
                                        responseException.errorDescription
                                    } else {
                                        // A null or blank message is replaced by errorDescription.
                                        // The code is always the HTTP status, not the body's code.
                                        if (responseException.message.isNullOrBlank()) responseException.errorDescription else responseException.message
                                    }
                                )
                            )
                        }
                    }
                }
            }

            // This is reached after success, after an error response, and after a network failure
            // that produced null.
            loadingDialog?.dismiss()
            onComplete?.invoke()

        }
    }

    /**
     * AppHolder.application is tried first. Otherwise it reads the application through
     * ActivityThread by reflection. Any reflection failure is printed and ends in the
     * NullPointerException below.
     */
    private fun currentApplication(): Application {
        AppHolder.application?.let {
            return it
        }
        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val thread = activityThread.getMethod("currentActivityThread").invoke(null)
            val application = activityThread.getMethod("getApplication").invoke(thread)
                ?: throw NullPointerException("u should init 'KT Utils Code' first")
            return application as Application
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        throw NullPointerException("u should init 'KT Utils Code' first")
    }

}
