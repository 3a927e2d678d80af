/*
 * Maps the FollowStatusListener callbacks of a team member row onto this interface's own methods.
 * followUser and removeMember forward their arguments unchanged, so an implementer writes only
 * didClickUserFollow and didClickRemoveMem.
 */
package com.dorvinix.act.adapter

import app.team.adapter.FollowStatusListener
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import java.lang.ref.WeakReference

/**
 * 门会成员一行：关注按钮与（门主编辑时的）移除按钮
 */
interface OnTeamMemsAdapterListener : FollowStatusListener {
    fun didClickUserFollow(userModel: BaseUserModel, position: Int, loadingButtonGroupRef: WeakReference<LoadingButtonGroup>)

    fun didClickRemoveMem(userId: String, groupUserId: String, userNickname: String, position: Int, loadingButtonGroupRef: WeakReference<LoadingButtonGroup>)

    override fun followUser(model: BaseUserModel, position: Int, view: WeakReference<LoadingButtonGroup>) =
        didClickUserFollow(model, position, view)

    /**
     * The arguments keep their order: groupMemberId arrives as groupUserId and nickName arrives as
     * userNickname.
     */
    override fun removeMember(userId: String, groupMemberId: String, nickName: String, position: Int, buttonGroup: WeakReference<LoadingButtonGroup>) =
        didClickRemoveMem(userId, groupMemberId, nickName, position, buttonGroup)
}
