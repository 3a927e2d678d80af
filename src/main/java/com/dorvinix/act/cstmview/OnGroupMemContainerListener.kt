/*
 * Callbacks a member container sends for a tapped member, the all-members entry and the invite
 * action.
 */
package com.dorvinix.act.cstmview

import com.dorvinix.act.model.GroupDetailModel

/**
 * 门会成员栏：点击某个成员、全部成员（人数）与邀请
 */
interface OnGroupMemContainerListener {
    fun didClickMemItem(memModel: GroupDetailModel.GroupMember)

    fun didClickAllMems()

    fun didClickInviteMem()
}
