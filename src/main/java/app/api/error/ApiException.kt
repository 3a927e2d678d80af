package app.api.error

import com.google.gson.annotations.SerializedName

/**
 * Filled by Gson from error bodies; message is mutable so it can be reworded before reporting.
 */
data class ApiException(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("error") val error: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("error_description") val errorDescription: String? = null
)
