/*
 * Records one view-history entry for an activity: invokeSuspend builds an ActViewRecordModel from
 * the current time in milliseconds, the model's activityId and its JSON form, then inserts it
 * through the Room DAO.
 */
package com.dorvinix.act.view.detail

import app.click.CommonUtilsKt
import com.dorvinix.act.model.ActDetailModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.ActViewRecordModel
import kotlinx.coroutines.CoroutineScope
import java.util.Date

// compiled from: ActDetailActivity.kt
internal class AddHistoryCoroutine(private val model: ActDetailModel) {
    internal lateinit var scope: CoroutineScope

    public final fun invokeSuspend() {

        val dao = DatabaseFactory.getInstance().actViewRecordDao()

        val actViewRecordModel = ActViewRecordModel(
            timestamp = Date().time,
            activityId = model.activityId,
            actJson = CommonUtilsKt.toJsonString(model)
        )

        dao.insert(actViewRecordModel)
    }
}
