package app.common.util

import android.content.Context

/**
 * dp 与像素的换算
 */
object DimenUtils {

    /** dp 换算成像素，四舍五入 */
    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int = (dp.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()
}
