/*
 * Adapts ButtonActionCallback to group actions. onFollowChanged forwards userId as teamId,
 * isFollow as agreeFlag and isEach as applicationFlag to didClickJoinTeam, and showMessage passes
 * its message as the group id to didClickEnterGroup, so implementers supply only the two group
 * methods.
 */
package com.dorvinix.act.adapter

import app.team.adapter.ButtonActionCallback
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup

/**
 * 门会一行的按钮：加入（需审核的提交申请），已是成员的“进入”门会聊天
 */
interface OnGroupListAdapterListener : ButtonActionCallback {
    fun didClickJoinTeam(teamId: String, agreeFlag: Boolean, applicationFlag: Boolean, position: Int, loadingButtonGroup: LoadingButtonGroup)

    fun didClickEnterGroup(groupId: String)

    override fun onFollowChanged(userId: String, isFollow: Boolean, isEach: Boolean, position: Int, taskView: LoadingButtonGroup) =
        didClickJoinTeam(userId, isFollow, isEach, position, taskView)

    override fun showMessage(message: String) = didClickEnterGroup(message)
}
