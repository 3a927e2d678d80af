/*
 * Keeps one Room row per draft, holding its text and the chosen video, cover, video id and image
 * paths. Room assigns _id on insert, and draft files refer to it.
 */
package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The draft of an activity being published.
 */
@Entity(tableName = "t_actDraft")
data class ActDraftModel(
    var draftContent: String = "",
    var selectedVideoPath: String = "",
    var selectedVideoCoverPath: String = "",
    var selectedVideoId: String = "",
    var selectedImagePath: String = ""
) {
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
}
