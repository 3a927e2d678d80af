package app.user.login.action

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.UserOauthInfo

suspend fun saveUserOauthInfo(userOauthInfo: UserOauthInfo) {
    // Unlike updateRefreshedToken, this stores the record without setting userPhone or
    // tokenExpiresTime.
    DatabaseFactory.getInstance().userOauthInfoDao().insert(userOauthInfo)
}
