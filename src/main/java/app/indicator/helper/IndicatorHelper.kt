package app.indicator.helper

import androidx.viewpager2.widget.ViewPager2
import common.ext.bindViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object IndicatorHelper {

    /** 指示器跟着 ViewPager2 翻页 */
    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager2) = indicator.bindViewPager2(viewPager)
}
