/*
 * Stacks a title row with a like count, the introduction, an owner row, a join button and a member
 * container, all filled from one GroupDetailModel. setDetailData stores the model and passes its
 * parts to the per-part setters. Like, join and owner taps read the stored model at tap time and
 * are ignored until a model is set. setJoinStatus also replaces the stored model, so later taps
 * report that newer one.
 */
package com.dorvinix.act.cstmview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.DimenUtils
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.act.model.GroupDetailModel
import com.dorvinix.baselibrary.model.BaseUserModel

/**
 * 门会详情的介绍头部：名称与点赞、简介、门主、加入按钮、成员栏（id groupMemContainer）
 */
class GroupDetailDesc @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var listener: OnGroupDetailDescListener? = null
    private var model: GroupDetailModel? = null

    private val titleView = textView(17f, R.color.textColorBlack)
    private val likeView = textView(14f, R.color.appRed)
    private val introView = textView(14f, R.color.textColorGray)
    private val userView = ActIntroItemUserView(context)
    private val joinView = textView(14f, R.color.white)
    private val memContainer = GroupMemContainer(context).apply { id = R.id.groupMemContainer }

    init {
        orientation = VERTICAL
        setBackgroundColor(AppUtils.getColor(R.color.white))
        addView(LinearLayout(context).apply {
            // The title takes the spare width, which pushes the like text to the right end.
            addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(likeView)
        })
        addView(introView)
        addView(userView)
        addView(joinView)
        addView(memContainer)
        joinView.setBackgroundColor(AppUtils.getColor(R.color.appRed))
        AppUtils.onClick(likeView) { model?.let { listener?.didClickGroupLike(it) } }
        AppUtils.onClick(joinView) { model?.let { listener?.didClickJoinGroup(it) } }
        // The owner row reports only the owner's userId, not the whole model.
        AppUtils.onClick(userView) { model?.let { listener?.didClickUserItem(it.user.userId) } }
    }

    /**
     * Every text part gets 8 dp padding on all sides; only size and color vary.
     */
    private fun textView(size: Float, color: Int) = TextView(context).apply {
        textSize = size
        setTextColor(AppUtils.getColor(color))
        val padding = DimenUtils.dp2px(context, 8)
        setPadding(padding, padding, padding, padding)
    }

    fun setOnGroupDetailDescListener(listener: OnGroupDetailDescListener) {
        this.listener = listener
    }

    fun setOnActIntroItemUserViewListener(listener: OnActIntroItemUserViewListener) {
        userView.setOnActIntroItemUserViewListener(listener)
    }

    fun setDetailData(model: GroupDetailModel) {
        this.model = model
        titleView.text = model.title
        // For example, alreadyLikeFlag true with likeNum 12 shows "已赞 12", and false shows "点赞
        // 12".
        likeView.text = "${if (model.alreadyLikeFlag) "已赞" else "点赞"} ${model.likeNum}"
        introView.text = model.introduction
        setUserInfo(model.user)
        setJoinStatus(model)
        setMemberInfo(model.members, model.membersNum, model.maxMembersNum)
    }

    /** 门主 */
    fun setUserInfo(user: BaseUserModel) = userView.setUser(user)

    /** 成员看不到加入按钮；已申请的等待审核 */
    fun setJoinStatus(model: GroupDetailModel) {
        this.model = model
        // Members never see the button; an applicant sees it disabled, with the waiting text.
        AppUtils.setVisible(joinView, !model.groupMemberFlag)
        joinView.text = if (model.applicationFlag) "已申请，等待审核" else "加入门会"
        joinView.isEnabled = !model.applicationFlag
    }

    fun setInviteStatus(inviteEnable: Boolean) = memContainer.setInviteStatus(inviteEnable)

    /**
     * Passes the shown members to the container together with the total and maximum counts.
     */
    fun setMemberInfo(members: List<GroupDetailModel.GroupMember>, membersNum: Int, maxMembersNum: Int) =
        memContainer.setGroupMems(members, membersNum, maxMembersNum)
}
