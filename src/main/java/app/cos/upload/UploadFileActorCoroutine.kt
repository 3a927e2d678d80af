package app.cos.upload

import app.core.Logger
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.launch
import O0000o00.O000000o.O000OOoO
import O0000o00.O000000o.O000000o.O0000o0

class UploadFileActorCoroutine {
    public suspend operator fun ActorScope<FileSuccessModel>.invoke() {
        // The actor takes one result at a time, so the list and counter updates in this loop never
        // interleave with each other.
        for (upload in channel) {
            if (upload.result) {
                UploadFileUtils.uploadFileUrl.add(upload.fileUrl)
            } else {
                UploadFileUtils.failedUploadFileUrl.add(upload.fileUrl)
            }
            UploadFileUtils.uploadCompleteFileSize++
            launch(O000OOoO.O000000o()) {
                UploadFileUtils.listener?.onProgress(
                    UploadFileUtils.uploadCompleteFileSize,
                    UploadFileUtils.totalUploadFileSize
                )
            }
            // Every file has reported back: hand over the results and reset the uploader
            if (UploadFileUtils.uploadCompleteFileSize == UploadFileUtils.totalUploadFileSize) {
                Logger.log("上传结束", "UploadFileUtils")
                launch(O0000o0.O00000Oo) {
                    UploadFileUtils.listener?.onResult(
                        UploadFileUtils.uploadFileUrl,
                        UploadFileUtils.failedUploadFileUrl
                    )
                    // This runs after onResult, so the listener gets the lists before they are
                    // reset.
                    UploadFileUtils.release()
                }
            }
        }
    }
}
