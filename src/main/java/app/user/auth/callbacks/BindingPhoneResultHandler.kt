/*
 * Handles the result of phone verification on the binding screen. A null user does nothing, and
 * the message is never used. Otherwise the user record is saved in the background. The screen then
 * either resumes the login flow or returns the verified number to the activity that started it.
 */
package app.user.auth.callbacks

import android.app.Activity
import android.content.Intent
import app.core.ActivityStack
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel
import com.dorvinix.user.view.loginReg.BindingPhoneActivity
import com.dorvinix.user.view.loginReg.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppUtils
import app.user.login.action.handleOauthInfo

class BindingPhoneResultHandler(
    private val holder: BindPhoneStateInitializer
) : Function2<UserSelfInfoModel?, String?, Unit> {

    override fun invoke(user: UserSelfInfoModel?, message: String?) {
        if (user != null) {
            // The insert is launched on IO and not awaited, so the steps below run without waiting
            // for the save.
            holder.activity.launch(Dispatchers.IO) {
                SaveBindingUserCoroutine.save(user)
            }
            // Opened from login: close the login screen and pass on the account with the new phone
            if (BindingPhoneActivity.isFromLogin(holder.activity)) {
                ActivityStack.finishActivitiesOf(LoginActivity::class.java)
                // Without stored OAuth info, the login screens are still closed but this screen
                // stays open.
                holder.activity.getOauthInfo()?.let { info ->
                    val accounts = info.accounts.copy(user.phone)
                    handleOauthInfo(holder.activity, info.copy(accounts = accounts), null)
                    holder.activity.finish()
                }
            } else {
                AppUtils.showToast(holder.activity, "手机号验证成功")
                // RESULT_OK carries the verified number under the result_upd_phone extra for the
                // starting activity.
                holder.activity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            "result_upd_phone",
                            user.phone,
                        )
                    }
                )
                holder.activity.finish()
            }
        }
    }
}
