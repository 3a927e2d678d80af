/*
 * Holds temporary credentials, nested in AppInfo with their start and expiry times, beside a list
 * of sign strings.
 */
package com.dorvinix.baselibrary.model

data class FileSignModel(
    var appInfo: AppInfo = AppInfo(),
    var signInfoList: List<String> = ArrayList()
) {
    data class AppInfo(
        var credentials: Credentials = Credentials(),
        var startTime: Long = 0,
        var expiredTime: Long = 0
    )

    data class Credentials(
        var tmpSecretId: String = "",
        var tmpSecretKey: String = "",
        var sessionToken: String = ""
    )
}
