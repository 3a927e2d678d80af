/*
 * Compresses a local video with the Tencent UGC editor and then uploads the compressed file,
 * reporting start, progress, success or failure to one listener. The flow starts in
 * uploadVideoToUGC, which stores the listener and launches compressVideo. CompressListener hands
 * the output file to startUploadVideo, and PublishListener receives the final result. The
 * callback, the editor and the output path live in single object-level fields, so only one upload
 * is tracked at a time, and a new call overwrites the previous one's state. Success and failure
 * both end on the main thread by clearing the callback and cancelling and releasing the editor.
 */
package app.upload.video

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.util.Log
import app.holder.AppHolder
import app.core.Logger
import app.upload.video.impl.PublishFileInfo
import app.dns.ResultDispatcher
import app.upload.video.impl.UgcUploader
import app.util.FileUtils
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.tencent.ugc.TXVideoInfoReader
import com.dorvinix.baselibrary.model.VideoSignModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.util.AppUtils
import lib.json.SessionCache
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext

object UploadVideoExt : CoroutineScope{
    /**
     * Each read of this getter builds a fresh SupervisorJob with no dispatcher, so coroutines
     * launched on the object share no parent job and run on the default dispatcher unless one is
     * given.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob()

    /**
     * Set by uploadVideoToUGC and nulled after the first success or failure report, so any later
     * report for the same run is dropped.
     */
    private var uploadCallback : VideoUploadStatusListener? = null
    /**
     * Chosen in compressVideo and read by CompressListener when generation succeeds, so it must be
     * set before generateVideo starts.
     */
    private var compressOutPath : String? = null
    @SuppressLint("StaticFieldLeak")
    private var editer : TXVideoEditer? = null

    /**
     * Turns the upload SDK's completion into a listener call on the main thread, where code 0
     * counts as success and any other code as failure.
     */
    class PublishListener(private val scope : CoroutineScope) : ITXVideoPublishListener{
        override fun onPublishComplete(result: TXPublishResult) {
            scope.launch (Dispatchers.Main){
                // On success the editor is released here, because uploadFailed is not reached on
                // this path.
                if (result.code == 0) {
                    uploadCallback?.onUploadSuccess(result)
                    uploadCallback = null
                    editer?.run {
                        this.cancel()
                        this.release()
                    }
                    editer = null
                } else {
                    Logger.log("${result.code}  视频上传失败，请重试", "UploadVideoExt")
                    scope.uploadFailed()
                }
            }
        }
    }

    /**
     * Bridges the editor's generate callbacks to the upload step, carrying the upload arguments
     * across the asynchronous compression.
     */
    class CompressListener(private val scope : CoroutineScope,private val userId : String,private val signModel : VideoSignModel,private val coverPath : String) : TXVideoEditer.TXVideoGenerateListener{
        override fun onGenerateComplete(result: TXVideoEditConstants.TXGenerateResult?) {
            // A null result is treated the same as a non-OK return code.
            if (result == null){
                scope.uploadFailed()
            } else if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK){
                // The non-null assertion holds only because compressVideo returns early, before
                // generation, when the path is null.
                this.scope.startUploadVideo(userId,signModel,compressOutPath!!,coverPath)
            } else{
                this.scope.uploadFailed()
            }
        }

        override fun onGenerateProgress(progress: Float) {
            // Maps the editor's 0..1 fraction onto 0..100; for example, progress 0.42f becomes
            // onUploadProgress(42, 100).
            scope.launch (Dispatchers.Main){
                uploadCallback?.onUploadProgress((progress * 100).toLong(), 100)
            }
        }
    }

    /**
     * Configures a new editor on the whole clip and starts asynchronous generation. The method
     * returns at once, and the outcome arrives through CompressListener.
     */
    fun CoroutineScope.compressVideo(userId: String,signModel: VideoSignModel, videoPath : String,coverPath: String){
        // 未初始化时通过 ActivityThread 反射获取 Application
        val ctx = AppHolder.mApplication ?: run {
            // If any of the four caught reflection errors occurs, or if getApplication returns
            // null, the block ends in a NullPointerException, so the caller must tolerate a throw
            // here.
            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                val thread = activityThread.getMethod("currentActivityThread").invoke(null)
                val app = activityThread.getMethod("getApplication").invoke(thread)
                    ?: throw NullPointerException("u should init 'KT Utils Code' first")
                return@run app as Application
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            throw NullPointerException("u should init 'KT Utils Code' first")
        }
        // Replaces any editor left from an earlier run without releasing it.
        editer = TXVideoEditer(ctx)
        editer?.run{
            this.setVideoGenerateListener(CompressListener(this@compressVideo,userId,signModel,coverPath))
            // The millisecond timestamp keeps the names of successive outputs in the cache
            // directory distinct.
            compressOutPath = AppUtils.getDiskCacheDir(ctx)?.let { File(it, "compress_${System.currentTimeMillis()}.mp4").absolutePath }
            if (compressOutPath == null){
                uploadFailed()
                return
            }
            val cr = this.setVideoPath(videoPath)
            // Any non-zero return from setVideoPath aborts before compression, and failure is
            // reported through uploadFailed.
            if(cr != 0){
                uploadFailed()
                return
            }
            val info = TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath)
            this.setVideoBitrate(2100)
            // Cutting from 0 to the reported duration keeps the full length of the clip.
            this.setCutFromTime(0, info.duration)
            this.generateVideo(3, compressOutPath)
        }
    }

    /**
     * Validates the inputs, prepares or reuses the uploader, checks the file name, and, if needed,
     * restores a cached resumable session before starting the upload. Any error code leaves
     * isPublishing false.
     */
    private fun CoroutineScope.startUploadVideo(userId: String,signModel: VideoSignModel, videoPath : String,coverPath: String){
        // 未初始化时通过 ActivityThread 反射获取 Application
        val ctx = AppHolder.mApplication ?: run {
            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                val thread = activityThread.getMethod("currentActivityThread").invoke(null)
                val app = activityThread.getMethod("getApplication").invoke(thread)
                    ?: throw NullPointerException("u should init 'KT Utils Code' first")
                return@run app as Application
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            throw NullPointerException("u should init 'KT Utils Code' first")
        }
        // A new publisher is built on every call, so the isPublishing and vodUploader checks below
        // see only this instance's state.
        val publisher = VideoPublisher(ctx,userId)
        publisher.run {
            val signature = signModel.signature
            this.listener = PublishListener(this@startUploadVideo)
            // Each guard below exits the run block without touching isPublishing. Every guard
            // after the first reports failure before exiting.
            if(this.isPublishing){
                Log.e("TXVideoPublish", "there is existing publish task")
                return@run
            }
            if(TextUtils.isEmpty(signature)){
                Log.e("TXVideoPublish", "publishVideo invalid UGCSignature")
                this@startUploadVideo.uploadFailed()
                return@run
            }
            if(TextUtils.isEmpty(videoPath)){
                Log.e("TXVideoPublish", "publishVideo invalid videoPath")
                this@startUploadVideo.uploadFailed()
                return@run
            }
            try {
                val f = File(videoPath)
                if (f.isFile && f.exists()) {
                } else {
                    this@startUploadVideo.uploadFailed()
                    return@run
                }
            } catch (e: Exception) {
                e.printStackTrace()
                this@startUploadVideo.uploadFailed()
                return@run
            }
            val vodFileId : String
            // An empty cover path is allowed and becomes an empty string, but a non-empty cover
            // path must point to an existing file or the upload fails.
            if (!TextUtils.isEmpty(coverPath)) {
                if (!FileUtils.isFileExists(coverPath)) {
                    this@startUploadVideo.uploadFailed()
                    return@run
                }
                vodFileId = coverPath
            } else {
                vodFileId = ""
            }
            var uploader = this.vodUploader
            // The first upload builds an uploader with the current signature, and later ones only
            // refresh the signature on the one already held.
            if(uploader == null){
                uploader = UgcUploader(this.application, this.userId, signature, true, false, 10)
                this.vodUploader = uploader
            }else{
                uploader.publishSign?.updateSignature(signature)
            }
            val fileInfo = PublishFileInfo(fileHash(videoPath),videoPath,fileHash(vodFileId),vodFileId,null)
            val errorCallback = PublishErrorCallback(this)
            var code = 0
            when {
                // An upload already in progress on this uploader yields code 1007 without touching
                // fileInfo or the callback.
                uploader.isUploading -> {
                    code = 1007
                }
                else -> {
                    uploader.isUploading = true
                    uploader.fileInfo = fileInfo
                    uploader.errorCallback = errorCallback
                    val fileName = fileInfo.fileName()
                    Log.d("TVC-Client", "fileName = $fileName")
                    // The limit counts encoded bytes rather than characters; for example, 70
                    // Chinese characters take 210 bytes in UTF-8, which is over 200 and gives
                    // error 1015.
                    if (fileName != null && fileName.toByteArray().size > 200) {
                        errorCallback.onError(1015, "file name too long")
                        uploader.report(
                            10001,
                            1015,
                            0,
                            "",
                            "file name too long",
                            System.currentTimeMillis(),
                            0L,
                            uploader.fileInfo.fileSize(),
                            uploader.fileInfo.path,
                            uploader.fileInfo.fileName(),
                            "",
                            "",
                            0L,
                            0L
                        )
                        code = 1015
                    } else if (Pattern.compile("[/:*?\"<>]").matcher(fileName).find()) {
                        errorCallback.onError(
                            1015,
                            "file name contains special character / : * ? \" < >"
                        )
                        uploader.report(
                            10001,
                            1015,
                            0,
                            "",
                            "file name contains special character / : * ? \" < >",
                            System.currentTimeMillis(),
                            0L,
                            uploader.fileInfo.fileSize(),
                            uploader.fileInfo.path,
                            uploader.fileInfo.fileName(),
                            "",
                            "",
                            0L,
                            0L
                        )
                        code = 1015
                    }
                    if (code == 0) {
                        val resultMap = ResultDispatcher.getInstance().resultMap
                        // A cached session is restored only the first time a key is seen in this
                        // process, because the key is marked true right after; on later uploads of
                        // that key, the uploader's current session fields are left as they are.
                        if (resultMap[fileInfo.key] != true) {
                            if (uploader.resumable) {
                                uploader.session = null
                                uploader.uploadId = null
                                uploader.lastModTime = 0
                                if (!TextUtils.isEmpty(fileInfo.key) && uploader.resumable) {
                                    val prefs = uploader.preferences
                                    if (prefs != null) {
                                        if (prefs.contains(fileInfo.key)) {
                                            try {
                                                val cache =
                                                    SessionCache(prefs.getString(fileInfo.key, ""))
                                                // expiredTime is compared in seconds; for example, a
                                                // stored 1000 against a current 999 restores the
                                                // session, while a current 1000 does not.
                                                val curTime = System.currentTimeMillis() / 1000
                                                // 未过期时恢复上次上传的会话
                                                if (cache.getLong("expiredTime", 0) > curTime) {
                                                    uploader.session = cache.getString("session", "")
                                                    uploader.uploadId =
                                                        cache.getString("uploadId", "")
                                                    uploader.lastModTime =
                                                        cache.getLong("fileLastModTime", 0)
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The key is marked before upload starts, whether or not a cached session
                        // was found or restored.
                        ResultDispatcher.getInstance().resultMap[fileInfo.key] = true
                        uploader.upload(fileInfo, uploader.session)
                    }
                }
            }
            // Only a started upload sets isPublishing to true; the codes 1007 and 1015 set it to
            // false.
            if(code == 0){
                this.isPublishing = true
            }else{
                this.isPublishing = false
            }

        }

    }

    /**
     * Notifies failure and releases the editor on the main thread, so the caller's scope must
     * allow launching on Main; the callback is cleared so that only one failure report is
     * delivered.
     */
    fun CoroutineScope.uploadFailed(){
        launch (Dispatchers.Main){
            uploadCallback?.onUploadFailed()
            uploadCallback = null
            editer?.run {
                this.cancel()
                this.release()
            }
            editer = null
        }
    }

    /**
     * onUploadStart fires synchronously before compression is launched, so the listener sees it
     * before any progress value.
     */
    fun CoroutineScope.uploadVideoToUGC(userId: String,signModel: VideoSignModel, videoPath : String,coverPath: String, callback : VideoUploadStatusListener){
        uploadCallback = callback
        callback.onUploadStart()
        launch {
            compressVideo(userId,signModel,videoPath,coverPath)
        }
    }
}
