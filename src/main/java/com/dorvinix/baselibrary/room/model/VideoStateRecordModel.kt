package com.dorvinix.baselibrary.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A change to a video's like, collect and count state.
 */
@Entity(tableName = "t_video_state_record")
data class VideoStateRecordModel(
    @PrimaryKey var videoId: String = "",
    var collectionFlag: Boolean = false,
    var likeFlag: Boolean = false,
    var collectionNumber: Int = 0,
    var likeNumber: Int = 0,
    var shareNumber: Int = 0,
    var commentNum: Int = 0,
    var pageHome: Boolean = false
)
