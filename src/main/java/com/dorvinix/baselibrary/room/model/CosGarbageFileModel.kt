package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An uploaded object that is no longer used and is to be deleted.
 */
@Entity(tableName = "t_cos_garbage_file")
data class CosGarbageFileModel(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var filePath: String = ""
)
