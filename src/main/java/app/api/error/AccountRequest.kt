package app.api.error

import retrofit2.Call

class AccountRequest {

    internal var onComplete: (() -> Unit)? = null
    internal var onError: ((e: ApiException) -> Unit)? = null
    internal var onSuccess: ((data: Any?, message: String?) -> Unit)? = null
    internal var call: Call<*>? = null
    internal var showToast: Boolean = true

    fun onComplete(listener: () -> Unit) {
        onComplete = listener
    }

    fun onError(listener: (e: ApiException) -> Unit) {
        onError = listener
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
