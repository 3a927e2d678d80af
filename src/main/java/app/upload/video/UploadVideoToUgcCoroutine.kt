/*
 * Runs as the coroutine body of one video upload. invoke only prepares TXVideoEditer and starts
 * compression; the generate listener later either fails the upload or launches an IO coroutine
 * that puts the compressed file and cover into COS. The editor is parked in
 * VideoUploader.videoEditer and the outcome goes to VideoUploader.uploadCallback through finish,
 * which reports on the main thread.
 */
package app.upload.video

import android.app.Application
import app.cos.upload.SessionCredentialProvider
import app.util.AppUtils
import com.dorvinix.baselibrary.model.VideoSignModel
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.tencent.ugc.TXVideoInfoReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.Continuation

/**
 * 上传一个视频：先压缩（码率 2100，整段），再把视频和封面存进点播的存储，结果和进度报给
 * [VideoUploader.uploadCallback]。以签名区分每次上传。
 */
class UploadVideoToUgcCoroutine(
    private val scope: CoroutineScope,
    private val coverPath: String,
    private val application: Application,
    private val videoPath: String,
    private val userId: String,
    private val signModel: VideoSignModel,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(receiver: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val outDir = AppUtils.getDiskCacheDir(application)
        val editer = TXVideoEditer(application)
        VideoUploader.videoEditer = editer
        // A missing cache dir or a nonzero setVideoPath result fails at once; finish also releases
        // the editor just stored.
        if (outDir == null || editer.setVideoPath(videoPath) != 0) {
            finish(null)
            return Unit
        }
        val outPath = File(outDir, "upload_${System.currentTimeMillis()}${AppUtils.fileSuffix(videoPath)}").absolutePath
        editer.setVideoGenerateListener(object : TXVideoEditer.TXVideoGenerateListener {
            override fun onGenerateProgress(progress: Float) {
                // Progress arrives as a fraction; 0.456 becomes 45 of a fixed total of 100,
                // truncated by toLong.
                VideoUploader.uploadCallback?.onUploadProgress((progress * 100).toLong(), 100)
            }

            override fun onGenerateComplete(result: TXVideoEditConstants.TXGenerateResult?) {
                // Any result other than GENERATE_RESULT_OK, including null, fails; success moves
                // the network work off the main thread.
                if (result?.retCode != TXVideoEditConstants.GENERATE_RESULT_OK) finish(null)
                else scope.launch(Dispatchers.IO) { finish(upload(outPath)) }
            }
        })
        editer.setVideoBitrate(2100)
        editer.setCutFromTime(0, TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath).duration)
        editer.generateVideo(3, outPath)
        return Unit
    }

    /** 存视频和封面，失败时为 null */
    private fun upload(compressedPath: String): VideoUploadResult? = try {
        val service = CosXmlService(
            application,
            CosXmlServiceConfig.Builder().setAppidAndRegion("YOUR_APP_ID", "ap-chengdu").builder(),
            SessionCredentialProvider(userId, userId, signModel.signature, 0, 0)
        )
        // The signature doubles as the video id and the middle of each object key, e.g.
        // <userId>/<signature>/video.mp4 in the vod bucket.
        val videoId = signModel.signature
        try {
            val video = service.putObject(PutObjectRequest("vod", "$userId/$videoId/video${AppUtils.fileSuffix(compressedPath)}", compressedPath))
            // A cover path with no file behind it is passed on unchanged as the cover URL.
            val cover = if (AppUtils.isFileExists(coverPath))
                service.putObject(PutObjectRequest("vod", "$userId/$videoId/cover${AppUtils.fileSuffix(coverPath)}", coverPath)).accessUrl
            else coverPath
            VideoUploadResult(videoId, video.accessUrl, cover)
        } finally {
            service.release()
        }
    } catch (e: Exception) {
        null
    }

    private fun finish(result: VideoUploadResult?) {
        scope.launch(Dispatchers.Main) {
            val callback = VideoUploader.uploadCallback
            // The callback is taken and cleared before reporting, so a second finish finds nothing
            // to call.
            VideoUploader.uploadCallback = null
            VideoUploader.videoEditer?.run {
                cancel()
                release()
            }
            VideoUploader.videoEditer = null
            if (result == null) callback?.onUploadFailed() else callback?.onUploadSucceed(result)
        }
    }
}
