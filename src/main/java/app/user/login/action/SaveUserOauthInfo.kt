/*
 * Stores a fresh login: the ids and tokens go into preferences synchronously, then a coroutine in
 * the given scope saves the OAuth record on IO, posts true on bus_login_status and requests the
 * profile.
 */
package app.user.login.action

import app.util.AppUtils
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.UserOauthInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This is a plain DAO insert; handleOauthInfo moves it onto Dispatchers.IO.
 */
suspend fun saveUserOauthInfo(userOauthInfo: UserOauthInfo) {
    DatabaseFactory.getInstance().userOauthInfoDao().insert(userOauthInfo)
}

/**
 * 登录成功：账号、token 和 refreshToken 存入默认偏好（TokenInterceptor 从这里读 token，
 * loginOutOnlyLocal 删掉同样的键），授权信息存库，通知登录状态，拉取个人信息，然后把它交给 onLogin。
 */
fun handleOauthInfo(scope: CoroutineScope, userOauthInfo: UserOauthInfo, onLogin: ((UserOauthInfo) -> Unit)?) {
    AppUtils.getSharedPreferences().edit()
        .putString("login_online_userid", userOauthInfo.userId)
        .putString("login_online_token", userOauthInfo.accessToken)
        .putString("login_online_refreshToken", userOauthInfo.refreshToken)
        .commit()
    // The preferences are committed before this coroutine starts, so readers of these keys see the
    // new token while the database write is still pending.
    scope.launch {
        withContext(Dispatchers.IO) { saveUserOauthInfo(userOauthInfo) }
        // 通知登录状态变化
        LiveEventBus.get<Boolean>("bus_login_status").post(true)
        // 个人信息请求结束后再交给 onLogin（登录页随后关闭）
        scope.getSelfInfo(onComplete = { onLogin?.invoke(userOauthInfo) })
    }
}
