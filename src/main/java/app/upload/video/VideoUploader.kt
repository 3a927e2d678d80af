/*
 * Two global slots that UploadVideoToUgcCoroutine fills and clears; editer reads and writes
 * videoEditer itself.
 */
package app.upload.video

import com.tencent.ugc.TXVideoEditer

/**
 * 视频上传的当前状态：接收上传事件的回调和压缩视频的编辑器。一次只有一个上传，新的上传开始前
 * 旧的被丢弃；页面离开时清空，之后的事件不再送到页面。
 */
object VideoUploader {

    @JvmField
    var uploadCallback: VideoUploadListener? = null

    @JvmField
    var videoEditer: TXVideoEditer? = null

    var editer: TXVideoEditer?
        get() = videoEditer
        set(value) {
            videoEditer = value
        }
}
