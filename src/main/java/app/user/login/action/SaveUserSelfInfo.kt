/*
 * Fetches and caches the signed-in user's profile: getSelfInfo passes its scope and callbacks to
 * request through ApiClientSetup, and saveUserSelfInfo inserts a profile into the Room self-info
 * table.
 */
package app.user.login.action

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel
import app.api.error.ApiException
import app.api.error.request
import kotlinx.coroutines.CoroutineScope

suspend fun saveUserSelfInfo(userSelfInfoModel: UserSelfInfoModel) {
    DatabaseFactory.getInstance().userSelfInfoDao().insert(userSelfInfoModel)
}

/**
 * 拉取登录用户的个人信息：先存库，再交给 onSuccess；onComplete 在请求结束后执行，onError 收到失败。
 */
fun CoroutineScope.getSelfInfo(
    onSuccess: (UserSelfInfoModel) -> Unit = UserInfoNullCheck.INSTANCE,
    onComplete: (() -> Unit)? = null,
    onError: ((ApiException) -> Unit)? = null
) = request(ApiClientSetup(this, onSuccess, onComplete, onError))
