/*
 * Persists the given user model via the user-info DAO insert; AvatarUpdateAction calls it on the
 * IO dispatcher.
 */
package app.user.follow.action

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel

/**
 * 保存用户信息
 */
fun updateUserInfo(userFollowModel: UserSelfInfoModel) {
    DatabaseFactory.getInstance().userSelfInfoDao().insert(userFollowModel)
}
