/*
 * Stores one file path for an activity draft. actId refers to the draft's _id and is indexed, and
 * deleting the draft removes its files by cascade.
 */
package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A file picked for an activity draft.
 */
@Entity(tableName = "t_draftInfoFile",
    foreignKeys = [ForeignKey(entity = ActDraftModel::class, parentColumns = ["_id"], childColumns = ["actId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["actId"])])
data class ActDraftInfoFile(
    var actId: Int = 0,
    var filePath: String = ""
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
