/*
 * Wraps one location attempt: the two factories set the status, and only failure carries a
 * message, which is null otherwise.
 */
package app.map.location

/**
 * 一次定位的结果：状态与定位对象（失败时带上错误信息）
 */
class LocationResult(val status: Status, @JvmField val location: Any?, val message: String? = null) {

    enum class Status { SUCCESS, FAILED }

    companion object {
        fun success(location: Any?) = LocationResult(Status.SUCCESS, location)

        fun failure(location: Any?, message: String) = LocationResult(Status.FAILED, location, message)
    }
}
