package com.dorvinix.titlebarlib.util

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.view.ViewParent

/**
 * Maps a descendant view's coordinates into an ancestor's; the Matrix and RectF are kept per thread for reuse.
 */
object ViewGroupUtils {
    @JvmField
    val sMatrix = ThreadLocal<Matrix>()

    @JvmField
    val sRectF = ThreadLocal<RectF>()

    /**
     * Adds to [matrix] the offsets, scrolls and transforms from [view] up to [target].
     */
    @JvmStatic
    fun offsetDescendantMatrix(target: ViewParent, view: View, matrix: Matrix) {
        val parent = view.parent
        if (parent is View && parent !== target) {
            offsetDescendantMatrix(target, parent, matrix)
            matrix.preTranslate(-parent.scrollX.toFloat(), -parent.scrollY.toFloat())
        }
        matrix.preTranslate(view.left.toFloat(), view.top.toFloat())
        if (!view.matrix.isIdentity) {
            matrix.preConcat(view.matrix)
        }
    }
}
