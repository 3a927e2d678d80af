/*
 * A WorkManager coroutine worker that runs delete calls on three DAOs of the shared database, one
 * after another, then reports success.
 */
package com.dorvinix.baselibrary.tools

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dorvinix.baselibrary.room.DatabaseFactory
import kotlinx.coroutines.coroutineScope

class DeleteStatusRecordWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {

        // Clear the stored status change records in each table
        DatabaseFactory.getInstance().actStateChangeRecordDao().deleteFlagged()

        DatabaseFactory.getInstance().userFollowRecordDao().deleteAllPages()

        // Both flags are passed as true, and the DAO query decides which rows that matches.
        DatabaseFactory.getInstance().groupStateRecordDao().deleteByPageFlags(true, true)

        // Success is returned without checking what the deletes removed.
        return@coroutineScope androidx.work.ListenableWorker.Result.success()
    }
}
