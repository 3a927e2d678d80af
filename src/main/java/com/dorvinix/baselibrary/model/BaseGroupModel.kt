/*
 * Holds one group with its IM team id, its membership and application flags, and its unread IM
 * summary. It also has a selected flag, which toggleSelected flips for list selection.
 */
package com.dorvinix.baselibrary.model

data class BaseGroupModel(
    var groupId: String = "",
    var imTid: String = "",
    var title: String = "",
    var imgUrl: String = "",
    var introduction: String = "",
    var membersNum: Int = 0,
    var maxMembersNum: Int = 0,
    var groupMemberId: String = "",
    var groupMemberFlag: Boolean = false,
    var applicationFlag: Boolean = false,
    var agreeFlag: Boolean = false,
    /** Unread count and last message of the group's IM team. */
    var unReadMsgCount: Int = 0,
    var msgContent: String = "",
    var lastMsgTime: Long = 0,
    var selected: Boolean = false
) {
    fun toggleSelected() {
        selected = !selected
    }
}
