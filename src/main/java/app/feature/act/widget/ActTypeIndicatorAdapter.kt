/*
 * Supplies the MagicIndicator navigator with one centred text tab per title. Replacing titleList
 * triggers a rebuild. The navigator calls onSelected and onDeselected on each TitleView to switch
 * its colour and boldness. A tab click reports the clicked view and its index to
 * onTabClickListener.
 */
package app.feature.act.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.common.util.DimenUtils
import app.util.AppUtils
import com.dorvinix.act.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 活动类型标签：每个标题一个 tab，点击时把 tab 和位置交给 onTabClickListener
 */
class ActTypeIndicatorAdapter : CommonNavigatorAdapter() {

    var titleList: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read at click time, so a listener assigned after the tabs are built still receives clicks;
     * while it is null, clicks do nothing.
     */
    var onTabClickListener: ((v: View, index: Int) -> Unit)? = null

    override fun getCount(): Int = titleList.size

    /**
     * index comes from the navigator and stays below getCount, so titleList[index] is in range.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        TitleView(context).apply {
            text = titleList[index]
            setOnClickListener { onTabClickListener?.invoke(it, index) }
        }

    /** 选中的标题黑色加粗，其余灰色 */
    private class TitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
        init {
            gravity = Gravity.CENTER
            // 10 dp is converted to pixels for this context and applied to the left and right
            // only.
            val padding = DimenUtils.dp2px(context, 10)
            setPadding(padding, 0, padding, 0)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            setTextColor(AppUtils.getColor(R.color.textColorBlack))
            // Fake bold thickens the stroke without changing the typeface; invalidate redraws the
            // tab with the new paint.
            paint.isFakeBoldText = true
            invalidate()
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            setTextColor(AppUtils.getColor(R.color.textColorGray))
            paint.isFakeBoldText = false
            invalidate()
        }
    }
}
