/*
 * Sorts each upload outcome received on the actor channel into the shared success or failure list
 * on UploadFileUtils and counts it, reporting progress and final results to the listener on the
 * main dispatcher.
 */
package app.cos.upload

import app.core.Logger
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class UploadFileActorCoroutine {
    public suspend operator fun ActorScope<FileSuccessModel>.invoke() {
        for (upload in channel) {
            if (upload.result) {
                UploadFileUtils.uploadFileUrl.add(upload.fileUrl)
            } else {
                UploadFileUtils.failedUploadFileUrl.add(upload.fileUrl)
            }
            // With totalUploadFileSize 3, the third message brings this to 3 and triggers the
            // result callback below.
            UploadFileUtils.uploadCompleteFileSize++
            launch(Dispatchers.Main) {
                // The counters are read when this coroutine runs, so a later message may already
                // have advanced them.
                UploadFileUtils.listener?.onProgress(
                    UploadFileUtils.uploadCompleteFileSize,
                    UploadFileUtils.totalUploadFileSize
                )
            }
            // Every file has reported back: hand over the results and reset the uploader
            if (UploadFileUtils.uploadCompleteFileSize == UploadFileUtils.totalUploadFileSize) {
                Logger.log("上传结束", "UploadFileUtils")
                launch(Dispatchers.Main) {
                    UploadFileUtils.listener?.onResult(
                        UploadFileUtils.uploadFileUrl,
                        UploadFileUtils.failedUploadFileUrl
                    )
                    // Runs after onResult in the same block, so the listener gets the lists before
                    // release.
                    UploadFileUtils.release()
                }
            }
        }
    }
}
