package com.dorvinix.titlebarlib.util

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.view.ViewParent

object ViewGroupUtils {
    @JvmField
    val sMatrix = ThreadLocal<Matrix>()

    @JvmField
    val sRectF = ThreadLocal<RectF>()

    /**
     * 把 view 的坐标变换累加到 m，得到从 view 到祖先 target 的坐标映射
     */
    fun offsetDescendantMatrix(target: ViewParent, view: View, m: Matrix) {
        val parent = view.parent
        if (parent is View && parent !== target) {
            offsetDescendantMatrix(target, parent, m)
            m.preTranslate(-parent.scrollX.toFloat(), -parent.scrollY.toFloat())
        }
        m.preTranslate(view.left.toFloat(), view.top.toFloat())
        if (!view.matrix.isIdentity) {
            m.preConcat(view.matrix)
        }
    }
}
