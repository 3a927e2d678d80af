/*
 * Callbacks for a confirm dialog's left, right and close buttons. Each passes back the dialog's
 * typed data and its map, either of which may be null.
 */
package com.dorvinix.baselibrary.view.cstmview

import android.util.ArrayMap

/**
 * BDConfirmDialog 左右按钮的点击，带回弹窗的 bdData 与 bdDataMap
 */
interface OnBDConfirmDialogListener<M> {
    fun didClickBdConfirmLeftBtn(data: M?, dataMap: ArrayMap<String, Any>?)

    fun didClickBdConfirmRightBtn(data: M?, dataMap: ArrayMap<String, Any>?)
}

/**
 * BDConfirmDialog 关闭按钮的点击
 */
interface OnBDConfirmDialogDismissListener<M> {
    fun didClickBdConfirmDismiss(data: M?, dataMap: ArrayMap<String, Any>?)
}
