package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An activity the user viewed, kept as JSON text.
 */
@Entity(tableName = "t_ActViewRecord",
    indices = [Index(value = ["activityId"], unique = true)])
data class ActViewRecordModel(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var timestamp: Long = 0,
    var activityId: String = "",
    var actJson: String = ""
)
