package com.dorvinix.act.cstmview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.DimenUtils
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.baselibrary.model.BaseUserModel

/**
 * 活动条目顶部的发起人栏：头像、昵称
 */
class ActIntroItemUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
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

    fun setDataWithUserModel(user: BaseUserModel) {
        AppUtils.glideWith(avatarView).load(user.avatarUrl).into(avatarView)
        nicknameView.text = user.nickname
    }
}
