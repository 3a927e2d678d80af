/*
 * Two Activity shortcuts onto AppUtils.showConfirmDialog. Their arguments run in this order:
 * context, no title, content, the cancelable flag, the cancel text and action, then the positive
 * text and action.
 */
package common.ext

import android.app.Activity
import app.util.AppUtils

/** 确认对话框：positiveName 按钮执行 positive，“取消”执行 negative；isCancelable 为 false 时只能点按钮关闭 */
fun Activity.showDialog(
    content: String,
    isCancelable: Boolean = true,
    positiveName: String = "确定",
    positive: () -> Unit,
    negative: () -> Unit
) = AppUtils.showConfirmDialog(this, null, content, isCancelable, "取消", negative, positiveName, positive)

/**
 * 提示对话框：positiveContent 按钮执行 positiveAction，negetiveContent 按钮执行 negetiveAction，只能点按钮关闭。
 * 可在任一线程调用，对话框在主线程弹出。
 */
fun Activity.showTipDialog(
    postionContent: String,
    negetiveContent: String = "取消",
    negetiveAction: () -> Unit = {},
    positiveContent: String = "确定",
    positiveAction: () -> Unit
) = runOnUiThread {
    // runOnUiThread runs the block at once when already on the main thread and otherwise posts it
    // there.
    AppUtils.showConfirmDialog(this, null, postionContent, false, negetiveContent, negetiveAction, positiveContent, positiveAction)
}
