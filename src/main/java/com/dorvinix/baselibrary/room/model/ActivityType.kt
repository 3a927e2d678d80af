package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An activity type; activityTypeSuperiorId names its parent type.
 */
@Entity(tableName = "t_ActivityTypeAll")
data class ActivityType(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var activityTypeId: String = "",
    var activityTypeSuperiorId: String = "",
    var addTime: Long = 0,
    var addUser: String = "",
    var count: Int = 0,
    var disabled: Boolean = false,
    var disabledTime: Long = 0,
    var imgFileId: String = "",
    var imgFileUrl: String = "",
    var introIconFileId: String = "",
    var introIconFileUrl: String = "",
    var mapIconFileId: String = "",
    var mapIconFileUrl: String = "",
    var name: String = "",
    var updTime: Long = 0,
    var updUser: String = "",
    var verNo: Int = 0
)
