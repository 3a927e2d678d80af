/*
 * Stores the user's own info model by inserting it through the user-info DAO, on the calling
 * thread.
 */
package app.user.follow.action

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel

/**
 * 保存本人用户信息
 */
fun saveMineInfo(model: UserSelfInfoModel) {
    DatabaseFactory.getInstance().userSelfInfoDao().insert(model)
}
