/*
 * A group row built in code. A 48 dp icon is followed by a column with the title and last message,
 * which takes the remaining width, then an end-aligned column with the time and the unread badge.
 * setMyGroupData splits a model into setGroupTitleAndIcon and setUnreadInfo. Either of these can
 * also be called alone to update only that part of the row.
 */
package app.act.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.DimenUtils
import app.image.load.ImageLoaderKt
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.baselibrary.model.BaseGroupModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 我的门会一行：图标、名称、最后一条消息与时间、未读数
 */
class MyGroupItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val titleView = TextView(context).apply { setTextColor(AppUtils.getColor(R.color.textColorBlack)) }
    private val msgView = TextView(context).apply { setTextColor(AppUtils.getColor(R.color.textColorGray)) }
    private val timeView = TextView(context).apply { setTextColor(AppUtils.getColor(R.color.textColorHint)) }
    private val unreadView = TextView(context).apply {
        setTextColor(AppUtils.getColor(R.color.white))
        setBackgroundColor(AppUtils.getColor(R.color.appRed))
        gravity = Gravity.CENTER
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = DimenUtils.dp2px(context, 10)
        setPadding(padding, padding, padding, padding)
        // These are default params; a parent that passes its own params to addView replaces them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val size = DimenUtils.dp2px(context, 48)
        addView(iconView, LayoutParams(size, size))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(msgView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding })
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.END
            addView(timeView)
            addView(unreadView)
        })
    }

    fun setMyGroupData(model: BaseGroupModel) {
        setGroupTitleAndIcon(model.title, model.imgUrl)
        setUnreadInfo(model.unReadMsgCount, model.msgContent, model.lastMsgTime)
    }

    fun setGroupTitleAndIcon(title: String, imgUrl: String) {
        titleView.text = title
        ImageLoaderKt.`loadImageDefault$default`(iconView, imgUrl, R.drawable.team_icon_default, null, null, 12)
    }

    /** 没有未读时不显示未读数，没有消息时不显示时间 */
    fun setUnreadInfo(unReadMsgCount: Int, msgContent: String, lastMsgTime: Long) {
        // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7".
        unreadView.text = if (unReadMsgCount > 99) "99+" else unReadMsgCount.toString()
        // A count of zero or less hides the badge, although its text is still set above.
        AppUtils.setVisible(unreadView, unReadMsgCount > 0)
        msgView.text = msgContent
        // lastMsgTime is in epoch milliseconds, and a value of 0 or less clears the time. The
        // pattern gives month-day hour:minute, for example 03-05 14:07.
        timeView.text = if (lastMsgTime > 0) SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(lastMsgTime)) else ""
    }
}
