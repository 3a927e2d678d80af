package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A change to a group; each page flag turns true once that page has applied it.
 */
@Entity(tableName = "t_group_state_record_model")
data class GroupStateRecordModel(
    @PrimaryKey var groupId: String = "",
    var groupIcon: String = "",
    var groupTitle: String = "",
    var canceled: Boolean = false,
    var pageGroupList: Boolean = false,
    var pageMyGroupList: Boolean = false
)
