package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A change to an activity's state; each page flag turns true once that page has applied it.
 */
@Entity(tableName = "t_act_state_change_record")
data class ActStateChangeRecordModel(
    @PrimaryKey var actId: String = "",
    var currentCollectFlag: Boolean = false,
    var currentCollectNum: Int = 0,
    var currentLikeFlag: Boolean = false,
    var currentLikeNum: Int = 0,
    var alreadyAttendNum: Int = 0,
    var attentNum: Int = 0,
    var msgNum: Int = 0,
    var canceled: Boolean = false,
    var pageHome: Boolean = false,
    var pageList: Boolean = false,
    var pageGroupDetail: Boolean = false,
    var tabMine: Boolean = false
)
