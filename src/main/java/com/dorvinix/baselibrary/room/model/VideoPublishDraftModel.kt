package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The draft of a video being published.
 */
@Entity(tableName = "t_video_publish_draft")
data class VideoPublishDraftModel(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    var selectedVideoPath: String = "",
    var selectedVideoId: String = "",
    var selectedCoverPath: String = "",
    var title: String = "",
    var desc: String = "",
    var duration: String = "",
    var showLocation: Boolean = false
)
