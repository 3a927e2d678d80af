package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A report reason.
 */
@Entity(tableName = "t_Report")
data class ReportModel(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var content: String = "",
    var reportTagId: String = "",
    var checked: Boolean = false
)
