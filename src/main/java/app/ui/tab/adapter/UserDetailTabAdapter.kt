/*
 * Feeds CommonNavigator one TitleView per entry of titles and recolours it on selection changes.
 * The array is kept by reference and read in getTitleView, so a caller that writes new strings
 * into it and calls notifyDataSetChanged gets the new titles.
 */
package app.ui.tab.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.util.AppUtils
import com.dorvinix.user.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The tab titles of a user's detail page; a tap hands the title view and its index to
 * tabSelectHandler.
 */
class UserDetailTabAdapter(private val titles: Array<String>) : CommonNavigatorAdapter() {

    var tabSelectHandler: Function2<Any?, Any?, Any?>? = null

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        TitleView(context).apply {
            text = titles[index]
            // The clicked view and its index go to the handler; with no handler set, a tap does
            // nothing.
            setOnClickListener { tabSelectHandler?.invoke(it, index) }
        }

    /** 选中的标题用强调色 */
    class TitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
        init {
            gravity = Gravity.CENTER
        }

        override fun onSelected(index: Int, totalCount: Int) {
            setTextColor(AppUtils.getColor(R.color.colorAccent))
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            setTextColor(AppUtils.getColor(R.color.textColorBlack))
        }
    }
}
