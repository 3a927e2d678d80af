package com.dorvinix.baselibrary.view.cstmview.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.common.util.DimenUtils
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * 轮播图的圆点指示器：每页一个圆点，选中页的圆点用 [selectedCircleColor]，其余用 [normalCircleColor]。
 */
class BannerCircleNavigator(context: Context) : View(context), IPagerNavigator {

    var circleCount = 0
    var normalCircleColor = 0
    var selectedCircleColor = 0
    private var selectedIndex = 0
    private val radius = DimenUtils.dp2px(context, 3).toFloat()
    private val spacing = DimenUtils.dp2px(context, 8).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (circleCount == 0) 0 else (radius * 2 * circleCount + spacing * (circleCount - 1)).toInt() + 2
        setMeasuredDimension(width, (radius * 2).toInt() + 2)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until circleCount) {
            paint.color = if (i == selectedIndex) selectedCircleColor else normalCircleColor
            canvas.drawCircle(1 + radius + i * (radius * 2 + spacing), 1 + radius, radius, paint)
        }
    }

    /** 圆点数或颜色改变后重新测量、绘制 */
    fun refresh() {
        requestLayout()
        invalidate()
    }

    override fun onAttachToMagicIndicator() = refresh()

    override fun notifyDataSetChanged() = refresh()

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
