package app.api.error

import retrofit2.Call

/**
 * Callbacks stay null until set, and each setter rejects null. onError receives an ApiException,
 * while onSuccess receives the body and the HTTP message.
 */
class AccountRequest {

    @JvmField var onComplete: (() -> Unit)? = null
    @JvmField var onError: ((e: ApiException) -> Unit)? = null
    @JvmField var onSuccess: ((data: Any?, message: String?) -> Unit)? = null
    @JvmField var call: Call<*>? = null
    /** Runs after onSuccess when the body is empty. */
    @JvmField var onEmpty: (() -> Unit)? = null
    @JvmField var showToast: Boolean = true
    @JvmField var isDone: Boolean = false
    /** 未登录时不发请求，转到登录页 */
    @JvmField var needLogin: Boolean = false
    /** 请求进行时显示加载中弹窗 */
    @JvmField var showLoading: Boolean = false
    /** Set by a post that may outlive its screen; the launcher runs every call off the main thread anyway. */
    @JvmField var async: Boolean = false

    fun onComplete(listener: () -> Unit) {
        onComplete = listener
    }

    fun onError(listener: (e: ApiException) -> Unit) {
        onError = listener
    }

    fun onError(listener: () -> Unit) {
        onError = { listener() }
    }

    fun <T> onSuccess(listener: (data: T?, message: String?) -> Unit) {
        // Unchecked cast: T is erased, so a body of another type fails only when the listener uses
        // it.
        onSuccess = listener as ((Any?, String?) -> Unit)
    }

    /**
     * Despite the name, this stores the call to send; without it execute returns early.
     */
    fun onSuccess(call: Call<*>?) {

        this.call = call
    }

    fun setShowToast(showToast: Boolean) {

        this.showToast = showToast
    }

}
