/*
 * Uploads a batch of local files to Tencent COS and reports progress and a final outcome to an
 * UploadListener. startUploadFile rebuilds the CosXmlService from the temporary credentials in a
 * FileSignModel, resets the shared counters and lists, then compresses and uploads each file in
 * turn. Every outcome, including files uploaded earlier, is sent as a FileSuccessModel to one
 * actor, and only that actor updates the counters, the result lists and the listener.
 */
package app.cos.upload

import android.app.Application
import app.core.Logger
import app.holder.AppHolder
import app.image.load.compress.ImageCompressor
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.dorvinix.baselibrary.model.FileSignModel
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

object UploadFileUtils : CoroutineScope {

    private const val TAG = "UploadFileUtils"

    override val coroutineContext: CoroutineContext
        get() = Job()

    private var cosXmlService: CosXmlService? = null

    val instance: UploadFileUtils get() = this

    //文件上传监听
    private var resultListener: UploadListener? = null

    //已上传完成的文件数
    private var uploadCompleteFileSize = 0

    //需上传的总文件数
    private var totalUploadFileSize = 0

    //文件上传成功列表
    private lateinit var uploadFileUrl: ArrayList<String>

    //上传失败的列表
    private val failedUploadFileUrl = ArrayList<String>()

    /**
     * Runs a blocking putObject on the calling thread. The result is not returned but published to
     * the actor: the access URL on success, the object key on failure. A thrown exception
     * therefore still counts toward completion.
     */
    private fun CoroutineScope.realUploadImage(path: String, imagePath: String) {
        val bucket = "example-storage-YOUR_APP_ID"
        val cosPath: String = path //对象在存储桶中的位置标识符，即称对象键
        val srcPath: String =
            imagePath //本地文件的绝对路径

        // 初始化 putObjectRequest
        val putObjectRequest = PutObjectRequest(bucket, cosPath, srcPath)

        try {
            val putObjectResult: CosXmlResult = cosXmlService!!.putObject(putObjectRequest)
            // Only a 2xx status counts as success, so a 404 or 500 reports the object key as
            // failed.
            if (putObjectResult.httpCode in 200..299) {
                Logger.log("图片上传成功", TAG)
                val accessUrl = putObjectResult.accessUrl //图片链接地址
                publishUploadActor(accessUrl, true) //UploadFileActor
            } else {
                publishUploadActor(path, false) //UploadFileActor
            }
        } catch (e: Exception) {
            publishUploadActor(path, false) //UploadFileActor
            e.printStackTrace()
        }
    }

    /**
     * Sends from a newly launched IO coroutine, so the caller does not suspend.
     */
    private fun CoroutineScope.publishUploadActor(url: String, result: Boolean) {
        launch(Dispatchers.IO) {
            uploadFileActor.send(
                FileSuccessModel(
                    url, result
                )
            )
        }
    }

    //优先使用已保存的 Application，否则通过 ActivityThread 反射获取
    private fun requireApplication(): Application {
        // Reflection on ActivityThread is used only when AppHolder holds no Application.
        val holderApplication = AppHolder.application
        if (holderApplication != null) return holderApplication
        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val currentThread = activityThread.getMethod("currentActivityThread").invoke(null)
            val application = activityThread.getMethod("getApplication").invoke(currentThread)
                ?: throw NullPointerException("u should init 'KT Utils Code' first")
            return application as Application
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        // Reached after any of the four caught reflection errors, so callers see a
        // NullPointerException rather than the reflection error.
        throw NullPointerException("u should init 'KT Utils Code' first")
    }

    //文件上传
    fun CoroutineScope.startUploadFile(
        alreadyUploadFile: ArrayList<String>,
        filePaths: ArrayList<String>,
        signModel: FileSignModel,
        listener: UploadListener
    ) {
        val appInfo = signModel.appInfo
        // Cancels and releases any previous service and drops the old listener before the new
        // credentials take effect.
        release()
        cosXmlService = CosXmlService(
            requireApplication(), serviceConfig, SessionCredentialProvider(
                appInfo.credentials.tmpSecretId, appInfo.credentials.tmpSecretKey,
                appInfo.credentials.sessionToken, appInfo.startTime, appInfo.expiredTime
            )
        )

        resultListener = listener
        uploadFileUrl = ArrayList(filePaths.size)
        // Setting the counter from -1 back to 0 reopens the actor for this batch, so it must
        // happen before the publishes below.
        uploadCompleteFileSize = 0
        failedUploadFileUrl.clear()
        // Earlier uploads count toward the total. With 2 earlier and 3 new files, progress reaches
        // 100 after 5 outcomes. If both lists are empty, the total is 0 and the listener is never
        // called.
        totalUploadFileSize = alreadyUploadFile.size + filePaths.size

        //添加文件上传完成的列表到总的列表
        alreadyUploadFile.forEach {
            publishUploadActor(it, true)
        }

        if (filePaths.isNullOrEmpty())
            return

        for ((index, path) in filePaths.withIndex()) {
            // signInfoList is read with the same index as filePaths, so it needs at least as many
            // entries.
            val cosPath =
                signModel.signInfoList[index] //对象在存储桶中的位置标识符，即称对象键

            //图片压缩，压缩失败则上传原文件
            try {
                val compressedFiles = ImageCompressor
                    .with(requireApplication())
                    .load(path)
                    .get()
                Logger.log("LuBan压缩成功", TAG)
                val compressedFile = compressedFiles[0]
                realUploadImage(
                    cosPath,
                    compressedFile.absolutePath
                )
            } catch (e: IOException) {
                // Only an IOException from compression falls back to the original file. Any other
                // exception leaves this loop.
                realUploadImage(cosPath, path)
            }
        }
    }

    //释放资源
    fun release() {
        resultListener = null
        cosXmlService?.cancelAll()
        cosXmlService?.release()
        cosXmlService = null
    }

    /**
     * Built once on first use and shared by every service that startUploadFile creates.
     */
    private val serviceConfig: CosXmlServiceConfig by lazy {
        CosXmlServiceConfig.Builder()
            .setAppidAndRegion("YOUR_APP_ID", "ap-chengdu")
            .setDebuggable(true)
            .builder()
    }

    //上传任务返回回调 Actor 通道
    @ObsoleteCoroutinesApi
    private val CoroutineScope.uploadFileActor: SendChannel<FileSuccessModel> by lazy {
        // Created on first access and reused afterwards. Its single loop handles messages one at a
        // time, so the updates below never interleave.
        actor<FileSuccessModel> {
            for (model in channel) {
                // -1 marks a finished batch, so late messages are dropped.
                if (uploadCompleteFileSize == -1) continue

                if (!model.result)
                    failedUploadFileUrl.add(model.fileUrl)

                // Failures count as completed too, so the batch still ends when some files fail.
                uploadCompleteFileSize += 1
                // A successful URL is not added when an existing entry already contains it as a
                // substring, although it still counted as completed above.
                if (model.result && uploadFileUrl.count {
                        it.contains(model.fileUrl)
                    } <= 0) {
                    uploadFileUrl.add(model.fileUrl)
                }

                // Integer percentage: 2 of 3 outcomes gives 200 / 3 = 66.
                val pro = (uploadCompleteFileSize * 100 / totalUploadFileSize)
                resultListener?.onProgress(pro, 100)
                if (uploadCompleteFileSize == totalUploadFileSize) {
                    // One failed file fails the batch: the listener hears it as a failed upload,
                    // not as a result without that file.
                    if (failedUploadFileUrl.isEmpty()) resultListener?.onResult(uploadFileUrl, failedUploadFileUrl)
                    else resultListener?.onUploadFailed()
                    uploadCompleteFileSize = -1
                }
            }
        }
    }
}
