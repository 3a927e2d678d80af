/*
 * Writes the verified user record through the Room user DAO on the calling thread.
 */
package app.user.auth.callbacks

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel

object SaveBindingUserCoroutine {

    fun save(
        model: UserSelfInfoModel,
    ) {
        // No thread switch happens here, so BindingPhoneResultHandler calls this on IO.
        DatabaseFactory.getInstance().userSelfInfoDao().insert(model)
    }
}
