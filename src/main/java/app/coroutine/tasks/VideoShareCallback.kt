/*
 * A function object that receives the share platform and forwards it to a new ShareCountAction for
 * the same fragment and video.
 */
package app.coroutine.tasks

import com.dorvinix.baselibrary.model.BaseVideoModel

/** 视频分享完成（参数是分享到的平台）：分享数加一 */
class VideoShareCallback(private val fragment: DouyinFragment, private val video: BaseVideoModel) : (String) -> Unit {
    override fun invoke(platform: String) {
        // A fresh action is built on every call, so no state carries over between shares.
        ShareCountAction(fragment, video).invoke(platform)
    }
}
