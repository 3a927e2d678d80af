/*
 * Shows a user's avatar and nickname in a row with a contact link and a follow button, and routes
 * taps on those two to an OnActIntroItemUserViewListener. setUser stores the user that refreshData
 * redraws and that both click handlers pass on, so taps before any setUser do nothing.
 * setFollowStatus also stops the follow group's loading, so calling it after a follow request ends
 * that loading state.
 */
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
import com.dorvinix.act.model.ActDetailModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import java.lang.ref.WeakReference

/**
 * 活动条目顶部的发起人栏：头像、昵称
 */
class ActIntroItemUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val avatarView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.team_default_user_avatar)
    }

    private val followView = TextView(context).apply {
        val padding = DimenUtils.dp2px(context, 8)
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    /**
     * Holds followView; the group and its text are passed to the listener as weak references.
     */
    private val followGroup = LoadingButtonGroup(context)

    /** 联系发起人，只在详情页显示 */
    private val contactView = TextView(context).apply {
        val padding = DimenUtils.dp2px(context, 8)
        setPadding(padding, padding / 2, padding, padding / 2)
        text = "联系"
        setTextColor(AppUtils.getColor(R.color.appRed))
        // Only bindActDetail shows it, and only when the user is someone other than the logged-in
        // user.
        visibility = GONE
    }

    private var user: BaseUserModel? = null

    private var listener: OnActIntroItemUserViewListener? = null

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
        // Row order is avatar, then nickname taking the spare width, then contact, then follow.
        addView(contactView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        followGroup.addView(followView)
        addView(followGroup, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setDataWithUserModel(user: BaseUserModel) {
        AppUtils.glideWith(avatarView).load(user.avatarUrl).into(avatarView)
        nicknameView.text = user.nickname
    }

    /** 头像、昵称和关注状态 */
    fun setUser(user: BaseUserModel) {
        this.user = user
        setDataWithUserModel(user)
        setFollowStatus(user)
    }

    /** 已关注（follow / each）显示“已关注”，否则显示“关注”；发起人本人看不到关注；关注请求的加载随之结束 */
    fun setFollowStatus(user: BaseUserModel) {
        // The button is hidden when the user is the logged-in user, so nobody is offered to follow
        // themself.
        followGroup.visibility = if (user.userId == AppUtils.getUserId()) GONE else VISIBLE
        followGroup.stopLoading()
        // Any other followType, null included, counts as not followed.
        val followed = user.followType == "follow" || user.followType == "each"
        followView.text = if (followed) AppUtils.getString(R.string.already_follow) else "关注"
        followView.setTextColor(AppUtils.getColor(if (followed) R.color.textColorGray else R.color.appRed))
    }

    /** 本人已验证的手机号，联系发起人时用 */
    private var myPhoneNum: String = ""

    fun setMyPhoneNum(phone: String?) {
        // null becomes an empty string, so didClickContact receives a non-null first argument.
        myPhoneNum = phone ?: ""
    }

    /** 详情页的发起人栏：发起人本人看不到联系 */
    fun bindActDetail(model: ActDetailModel) {
        setUser(model.user)
        // setUser runs first, so the stored user matches this model by the time contact visibility
        // is set.
        contactView.visibility = if (model.user.userId == AppUtils.getUserId()) GONE else VISIBLE
    }

    fun refreshData() {
        user?.let { setUser(it) }
    }

    fun setOnActIntroItemUserViewListener(listener: OnActIntroItemUserViewListener?) {
        this.listener = listener
        // Click handlers are attached only here. The listener field is read at tap time, so a
        // later call with null silences them.
        followGroup.setOnClickListener {
            user?.let { this.listener?.didClickFollow(it, WeakReference(followGroup), WeakReference(followView)) }
        }
        contactView.setOnClickListener { user?.let { this.listener?.didClickContact(myPhoneNum, it.phone) } }
    }
}
