/*
 * Stores each search text only once: content has a unique index, so inserting the same text again
 * conflicts. Room assigns _id.
 */
package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A search text the user entered.
 */
@Entity(tableName = "t_SearchHistory",
    indices = [Index(value = ["content"], unique = true)])
data class ActSearchHistoryModel(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var content: String = ""
)
