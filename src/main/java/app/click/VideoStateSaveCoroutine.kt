/*
 * Stores a video's collection and like flags together with its collection, like, share and comment
 * counts as one record.
 */
package app.click

import com.dorvinix.baselibrary.model.BaseVideoModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.VideoStateRecordModel

fun handleVideoUpdateEvent(videoModel: BaseVideoModel) {
    DatabaseFactory.getInstance().videoStateRecordDao().insert(
        VideoStateRecordModel(
            videoModel.videoId,
            videoModel.collectionFlag,
            videoModel.likeFlag,
            videoModel.collectionNum,
            videoModel.likeNum,
            videoModel.shareNum,
            videoModel.commentNum
        )
    )
}
