package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The home screen's last lists, kept as JSON text.
 */
@Entity(tableName = "t_home_cache")
data class HomeCacheSaveModel(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var banner: String = "",
    var groups: String = "",
    var recommend: String = "",
    var listData: String = ""
)
