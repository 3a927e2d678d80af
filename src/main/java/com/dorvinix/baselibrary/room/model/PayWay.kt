package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A pay way offered as a filter.
 */
@Entity(tableName = "t_PayWay")
data class PayWay(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var pay: Boolean = false,
    var name: String = "",
    var value: String = "",
    var valueCH: String = ""
)
