/*
 * Saves a user's follow state as one record built from the user model, inserted through the shared
 * database's follow DAO.
 */
package app.click

import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.UserFollowRecordModel

fun handleUserFollowEvent(userModel: BaseUserModel) {
    DatabaseFactory.getInstance().userFollowRecordDao().insert(
        UserFollowRecordModel(
            userModel.userId,
            userAId = userModel.userAId,
            userBId = userModel.userBId,
            fansNumber = userModel.fansNumber,
            followType = userModel.followType
        )
    )
}
