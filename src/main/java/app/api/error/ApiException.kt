package app.api.error

import com.google.gson.annotations.SerializedName

/**
 * api异常数据类
 *
 * Filled by Gson from error bodies; message is mutable so it can be reworded before reporting.
 */
data class ApiException(
    @JvmField @SerializedName("code") val code: Int = 0,
    @JvmField @SerializedName("timestamp") val timestamp: String? = "",
    @JvmField @SerializedName("status") val status: Int = -1,
    @JvmField @SerializedName("error") val error: String? = "",
    @JvmField @SerializedName("message") var message: String? = "",
    @JvmField @SerializedName("path") val path: String? = "",
    @JvmField @SerializedName("error_description") val errorDescription: String? = ""
) {
    // The labels differ from the field names: message prints as msg and errorDescription as
    // errorDesc.
    override fun toString(): String =
        "ApiException(code=$code, timestamp=$timestamp, status=$status, error=$error, msg=$message, path=$path, errorDesc=$errorDescription)"
}
