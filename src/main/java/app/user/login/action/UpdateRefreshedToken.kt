/*
 * Stores a refreshed token record after filling in its phone number and absolute expiry time.
 */
package app.user.login.action

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.UserOauthInfo

suspend fun updateRefreshedToken(userOauthInfo: UserOauthInfo) {
    userOauthInfo.userPhone = userOauthInfo.accounts.PHONE
    // expiresIn is in seconds: 7200 gives now plus 7,200,000 ms.
    userOauthInfo.tokenExpiresTime = System.currentTimeMillis() + userOauthInfo.expiresIn * 1000
    DatabaseFactory.getInstance().userOauthInfoDao().insert(userOauthInfo)
}
