package com.dorvinix.baselibrary.tools

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.update.tools.CosObjectDeleter
import app.update.tools.DeleteTask
import app.api.service.FileSignApi
import app.api.error.ApiClient
import com.tencent.cos.xml.CosXmlServiceConfig
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.util.AppUtils
import app.api.error.request
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class DeleteCosWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    val cosXmlServiceConfigDelegate: Lazy<CosXmlServiceConfig> = lazy(ServiceConfigProvider)

    /**
     * Each worker instance builds its own config when the property is first read, with the region
     * fixed to ap-chengdu.
     */
    object ServiceConfigProvider : () -> CosXmlServiceConfig {
        override fun invoke(): CosXmlServiceConfig = CosXmlServiceConfig.Builder()
            .setAppidAndRegion("YOUR_COS_APP_ID", "ap-chengdu").setDebuggable(true).builder()
    }

    /**
     * coroutineScope ties the async request to this work, so cancelling the worker cancels the
     * request.
     */
    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        val garbages = DatabaseFactory.getInstance().cosGarbageFileDao().getCosGarbageFiles()
        // With nothing recorded for deletion, the worker succeeds without any network call.
        if (garbages.isEmpty()) {
            return@coroutineScope Result.success()
        } else {
            val deleteObjectKeys = garbages.map { it.filePath }.toTypedArray()
            val deleteCallback = async {
                request {
                    call = ApiClient.create(FileSignApi::class.java).signFile(AppUtils.getUserId(), ArrayList<String>())
                    onSuccess = CosObjectDeleter(DeleteTask(this@DeleteCosWorker, deleteObjectKeys.toList())) as (Any?, String?) -> Unit
                }
            }
            // Awaiting keeps doWork from returning before the delete request completes.
            deleteCallback.await()
        }

        Result.success()
    }
}
