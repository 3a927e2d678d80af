/*
 * Lays out a 32 dp avatar and a nickname that takes the remaining width. The follow controls it
 * updates are not created here but found by id among this view's descendants, so they take effect
 * only when a layout places them inside it.
 */
package com.dorvinix.act.cstmview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.DimenUtils
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup

/**
 * 首页列表行的用户栏：头像、昵称，以及布局里放入的关注按钮（homeItemFollow / homeItemFollowStatus）
 */
class ActHomeListUserItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val avatarView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.team_default_user_avatar)
    }

    private val nicknameView = TextView(context).apply {
        setTextColor(AppUtils.getColor(R.color.textColorBlack))
        textSize = 14f
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val avatarSize = DimenUtils.dp2px(context, 32)
        addView(avatarView, LayoutParams(avatarSize, avatarSize))
        addView(nicknameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            marginStart = DimenUtils.dp2px(context, 8)
        })
    }

    /**
     * Searches only this view's descendants, so ids outside it give null.
     */
    fun getViewById(id: Int): View? = findViewById(id)

    fun setUserInfo(avatarUrl: String?, nickname: String?) {
        AppUtils.glideWith(avatarView).load(avatarUrl).into(avatarView)
        nicknameView.text = nickname
    }

    /**
     * 已关注或互相关注时按钮为选中态
     */
    fun setFollowType(followType: String?) {
        // Both lookups use safe calls, so a missing view is skipped. followType "each" checks the
        // button, while null or any other value unchecks it.
        findViewById<LoadingButtonGroup>(R.id.homeItemFollow)?.isChecked = followType == "follow" || followType == "each"
        findViewById<TextView>(R.id.homeItemFollowStatus)?.text = AppUtils.getFollowLabel(followType)
    }
}
