/*
 * The dots are drawn by hand on a plain View. onMeasure and onDraw read circleCount, the two
 * colours and the selected index. After changing the public fields, call refresh() so the view is
 * measured and drawn again. MagicIndicator drives the view through onPageSelected, which only
 * repaints; scroll offsets and scroll-state changes are ignored.
 */
package com.dorvinix.baselibrary.view.cstmview.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.common.util.DimenUtils
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/** A MagicIndicator navigator: one dot a page, the selected page's dot in its own colour. */
class BannerCircleNavigator(context: Context) : View(context), IPagerNavigator {
    var circleCount = 0
    var normalCircleColor = 0
    var selectedCircleColor = 0
    private var selected = 0
    private val radius = DimenUtils.dp2px(context, 3).toFloat()
    private val spacing = radius * 3
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is circleCount times 3r, plus r. For example, with r = 6px and 4 dots, that is
        // 4*18 + 6 = 78px. The height is the diameter plus 2px, which leaves room for the 1px
        // offset of the centres.
        setMeasuredDimension((circleCount * spacing + radius).toInt(), (radius * 2).toInt() + 2)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until circleCount) {
            paint.color = if (i == selected) selectedCircleColor else normalCircleColor
            // The centre of dot i is at x = 2r + i*3r. With r = 6px, the dots sit at 12, 30, 48
            // and 66px, and all of them at y = r + 1.
            canvas.drawCircle(radius * 2 + i * spacing, radius + 1, radius, paint)
        }
    }

    fun refresh() = notifyDataSetChanged()

    override fun onAttachToMagicIndicator() = notifyDataSetChanged()

    override fun notifyDataSetChanged() {
        requestLayout()
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
