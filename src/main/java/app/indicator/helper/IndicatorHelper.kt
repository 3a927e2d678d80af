/*
 * Drives a MagicIndicator: selectIndex forwards the index to the indicator's onPageSelected, and
 * bind, static for Java callers, links the indicator to a ViewPager2's page changes.
 */
package app.indicator.helper

import androidx.viewpager2.widget.ViewPager2
import common.ext.bindViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** 指示器的选中项 */
class IndicatorHelper(private val indicator: MagicIndicator) {

    /** 选中第 index 项 */
    fun selectIndex(index: Int, smooth: Boolean) = indicator.onPageSelected(index)

    companion object {
        /** 指示器跟着 ViewPager2 翻页 */
        @JvmStatic
        fun bind(indicator: MagicIndicator, viewPager: ViewPager2) = indicator.bindViewPager2(viewPager)
    }
}
