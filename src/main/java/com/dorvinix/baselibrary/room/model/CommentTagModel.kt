package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A comment tag of one tagType.
 */
@Entity(tableName = "t_CommentTag")
data class CommentTagModel(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var commentTagId: String = "",
    var content: String = "",
    var negativeFlag: String = "",
    var score: Int = 0,
    var tagType: String = ""
)
