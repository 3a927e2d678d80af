package app.user.login.action

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel

suspend fun saveUserSelfInfo(userSelfInfoModel: UserSelfInfoModel) {
    // Stores the model as given, with no fields changed first.
    DatabaseFactory.getInstance().userSelfInfoDao().insert(userSelfInfoModel)
}
