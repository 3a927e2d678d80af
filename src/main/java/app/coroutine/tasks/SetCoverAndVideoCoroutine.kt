/*
 * Sets the upload view's cover background from a video file, finding the view in the given publish
 * activity.
 */
package app.coroutine.tasks

import com.dorvinix.baselibrary.view.cstmview.VideoPicUploadCover
import com.dorvinix.video.R
import com.dorvinix.video.view.VideoPublishActivity

/**
 * 用视频设置上传封面的协程
 */
class SetCoverAndVideoCoroutine(private val activity: VideoPublishActivity,
                                private val videoPath: String) {

    /**
     * This touches a view, so callers must run it on the main thread.
     */
    suspend fun invokeSuspend() {
        val uploadView = activity.findViewById<VideoPicUploadCover>(R.id.uploadView)
        uploadView.setUploadBgWithVideo(videoPath)
    }
}
