/*
 * Writes messages to logcat at a chosen level. The overload without a level logs at DEBUG, and a
 * Throwable is written with its stack trace.
 */
package app.core

import android.util.Log

/**
 * 日志：ENABLE 打开时按级别写到 logcat
 */
object Logger {

    private const val TAG = "Logger"

    /** 发布包关闭 */
    @JvmField
    var ENABLE = true

    enum class Level(val priority: Int) {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
    }

    @JvmStatic
    @JvmOverloads
    fun log(msg: Any?, tag: String = TAG) = log(msg, Level.DEBUG, tag)

    /** 异常连同调用栈一起写出 */
    @JvmStatic
    @JvmOverloads
    fun log(msg: Any?, level: Level, tag: String = TAG) {
        // ENABLE is read on every call, so changing it at runtime takes effect at once.
        if (!ENABLE) return
        // A null msg is printed as the text "null".
        Log.println(level.priority, tag, if (msg is Throwable) Log.getStackTraceString(msg) else msg.toString())
    }
}
