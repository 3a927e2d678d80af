/*
 * Gives the activity's window a transparent background so the page below shows through.
 */
package common.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/** 只弹出选项和对话框的页面：窗口透明，看得见下面的页面 */
fun init(activity: Activity) {
    activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
