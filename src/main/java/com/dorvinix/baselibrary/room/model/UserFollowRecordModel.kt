package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A change to a follow between two users; each page flag turns true once that page has applied it.
 */
@Entity(tableName = "t_user_follow_record")
data class UserFollowRecordModel(
    @PrimaryKey var userId: String = "",
    var pageHome: Boolean = false,
    var pageList: Boolean = false,
    var pageVideoList: Boolean = false,
    var pageApplyList: Boolean = false,
    var pageGroupDetail: Boolean = false,
    var pageGroupMemList: Boolean = false,
    var userAId: String = "",
    var userBId: String = "",
    var followType: String = "",
    var fansNumber: Int = 0
)
