/*
 * Pairs a group member's id and groupMasterFlag with their user profile.
 */
package com.dorvinix.act.model

import com.dorvinix.baselibrary.model.BaseUserModel

data class GroupMemsModel(
    var groupMemberId: String = "",
    var groupMasterFlag: Boolean = false,
    var user: BaseUserModel = BaseUserModel()
)
