/*
 * Runs after an avatar change: when a user model arrives, it confirms with a toast, stores a copy
 * on the activity, shows the new avatar image, then saves the model to the local database off the
 * main thread.
 */
package app.user.follow.action

import androidx.appcompat.widget.AppCompatImageView
import app.click.NumberFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel
import com.dorvinix.user.R
import com.dorvinix.user.view.mine.UserAvatarActivity
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AvatarUpdateAction(private val activity: UserAvatarActivity) :
    (UserSelfInfoModel?, String?) -> Unit {
    override fun invoke(userInfo: UserSelfInfoModel?, path: String?) {
        // A null model skips every step, so nothing is shown or saved.
        userInfo?.let {
            AppUtils.showToast(activity, "修改头像成功")
            activity.modifyUserInfo = it.copy()
            AppUtils.glideWith(activity).load(NumberFormat.convertAppUrl(it.avatarUrl))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(activity.findViewById<AppCompatImageView>(R.id.photoView))
            //更新头像
            activity.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher because updateUserInfo writes to the database
                // synchronously.
                updateUserInfo(it)
            }
        }
    }
}
