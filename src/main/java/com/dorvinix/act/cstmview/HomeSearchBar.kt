/*
 * Shows the current city at the left of a white bar, falling back to 成都 when the name is null or
 * blank, and on tap starts CityChooseActivity for a result with request code 1016. The launch goes
 * through the listener cast to a Fragment, so the result returns to that fragment. Taps do nothing
 * when the listener is missing or is not a Fragment.
 */
package com.dorvinix.act.cstmview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.util.DimenUtils
import app.main.act.cstmview.OnHomeSearchBarListener
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.act.view.home.CityChooseActivity

/**
 * 首页搜索栏：左侧显示当前城市，点击进入城市选择（请求码 1016，结果回到宿主 fragment）
 */
class HomeSearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var listener: OnHomeSearchBarListener? = null

    private val locationView = TextView(context).apply {
        setTextColor(AppUtils.getColor(R.color.textColorBlack))
        textSize = 15f
        gravity = Gravity.CENTER_VERTICAL
    }

    init {
        orientation = HORIZONTAL
        setBackgroundColor(AppUtils.getColor(R.color.white))
        val padding = DimenUtils.dp2px(context, 12)
        setPadding(padding, padding, padding, padding)
        addView(locationView)
        // Shows the fallback city before any name is set.
        setLoctionName(null)
        locationView.setOnClickListener {
            (listener as? Fragment)?.startActivityForResult(Intent(context, CityChooseActivity::class.java), 1016)
        }
    }

    fun setOnHomeSearchBarListener(listener: OnHomeSearchBarListener) {
        this.listener = listener
    }

    /**
     * 没有城市名时显示默认城市（城市编码 028）
     */
    fun setLoctionName(name: String?) {
        locationView.text = if (name.isNullOrBlank()) "成都" else name
    }
}
