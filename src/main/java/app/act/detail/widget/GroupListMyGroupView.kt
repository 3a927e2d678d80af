/*
 * A header built in code. The top row holds the count label, which takes the spare width, then the
 * message label and "更多". Below it is a row of group icons. setData rebuilds the icon row, and
 * setMsgIcon rewrites the message label.
 */
package app.act.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.DimenUtils
import app.image.load.ImageLoaderKt
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.baselibrary.model.BaseGroupModel

/**
 * 门会列表的头部：我加入的门会（图标、数量、更多）与门会消息（未读数）
 */
class GroupListMyGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var onGroupListMyGroupViewListener: OnGroupListMyGroupViewListener? = null

    /**
     * Each label is a padded TextView from textView, differing only in colour.
     */
    private val countView = textView(R.color.textColorBlack)
    private val msgView = textView(R.color.appRed)
    private val moreView = textView(R.color.textColorGray).apply { text = "更多" }
    private val iconRow = LinearLayout(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(AppUtils.getColor(R.color.white))
        addView(LinearLayout(context).apply {
            addView(countView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(msgView)
            addView(moreView)
        })
        addView(iconRow)
        // The label starts without a count.
        setMsgIcon(0)
        AppUtils.onClick(moreView) { loadHandler() }
        AppUtils.onClick(msgView) { refreshHandler() }
    }

    private fun textView(color: Int) = TextView(context).apply {
        setTextColor(AppUtils.getColor(color))
        // 10 dp on every side; at density 2 that is 20 px.
        val padding = DimenUtils.dp2px(context, 10)
        setPadding(padding, padding, padding, padding)
    }

    /** 我加入的门会（前几个）与总数 */
    fun setData(groups: List<BaseGroupModel>, count: Int) {
        countView.text = "我的门会（$count）"
        // The old icons are removed first, so repeated calls replace the row rather than append to
        // it.
        iconRow.removeAllViews()
        // Each icon is 44 dp square with a 10 dp start margin.
        val size = DimenUtils.dp2px(context, 44)
        groups.forEach { group ->
            iconRow.addView(ImageView(context).apply {
                contentDescription = group.title
                ImageLoaderKt.`loadImageDefault$default`(this, group.imgUrl, R.drawable.team_icon_default, null, null, 12)
            }, LayoutParams(size, size).apply { marginStart = DimenUtils.dp2px(context, 10) })
        }
    }

    /** 门会消息的未读数 */
    fun setMsgIcon(count: Int) {
        // A count of zero or less shows the bare label.
        msgView.text = if (count > 0) "门会消息 $count" else "门会消息"
    }
}
