/*
 * Receives GroupDetailDesc taps: like and join get the group model, and owner taps get only the
 * owner's id.
 */
package com.dorvinix.act.cstmview

import com.dorvinix.act.model.GroupDetailModel

/**
 * 门会详情头部：点赞门会、加入门会、点击门主
 */
interface OnGroupDetailDescListener {
    fun didClickGroupLike(groupDetailModel: GroupDetailModel)

    fun didClickJoinGroup(groupDetailModel: GroupDetailModel)

    fun didClickUserItem(userId: String)
}
