/*
 * Copies an activity model's collection, like, attend and message state, plus the caller's flag,
 * into one record and inserts it into the shared database.
 */
package app.click

import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.ActStateChangeRecordModel

fun handleSaveActStateChange(actModel: BaseActModel, flag: Boolean) {
    // This is a plain call, so the insert blocks the calling thread, and any exception it throws
    // reaches the caller uncaught.
    DatabaseFactory.getInstance().actStateChangeRecordDao().insert(
        ActStateChangeRecordModel(
            actModel.activityId,
            actModel.alreadyCollectionFlag,
            actModel.collectionNumber,
            actModel.alreadyLikeFlag,
            actModel.likeNumber,
            actModel.alreadyAttendNumber,
            actModel.alreadyAttendNumber,
            actModel.messageNumber,
            flag
        )
    )
}
