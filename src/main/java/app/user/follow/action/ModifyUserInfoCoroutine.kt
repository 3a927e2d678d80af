/*
 * Synchronously inserts the given user model through the database's user-info DAO.
 */
package app.user.follow.action

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel

fun modifyUserInfo(model: UserSelfInfoModel) {
    DatabaseFactory.getInstance().userSelfInfoDao().insert(model)
}
