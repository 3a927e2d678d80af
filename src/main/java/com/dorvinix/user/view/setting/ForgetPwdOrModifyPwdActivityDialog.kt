package com.dorvinix.user.view.setting

import android.content.Intent
import app.api.error.ApiClient
import app.api.error.request
import app.api.service.CommonApi
import app.image.preview.BaseActivity
import app.util.AppUtils
import com.dorvinix.baselibrary.room.model.UserOauthInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 修改密码入口：取当前账号绑定的手机号，带着它打开修改密码页（ModifyPwdActivity）。
 * 修改密码不改变登录状态，所以结果总是 false；取不到手机号时提示重新登录。
 */
class ForgetPwdOrModifyPwdActivityDialog(private val activity: BaseActivity) {

    suspend fun suspendShow(input: Unit): Boolean {
        val phone = suspendCancellableCoroutine<String?> { cont ->
            activity.request {
                showLoading = true
                call = ApiClient.create(CommonApi::class.java).getUserOauthInfo(AppUtils.getUserId())
                onSuccess<UserOauthInfo> { info, _ -> cont.resume(info?.userPhone) }
                onError = { cont.resume(null) }
            }
        }
        if (phone.isNullOrBlank()) {
            AppUtils.showToast(activity, "获取信息失败，请重新登录后尝试")
        } else {
            activity.startActivity(Intent().setClassName(activity, "com.dorvinix.user.view.mine.modifyPwd.ModifyPwdActivity")
                .putExtra("phone", phone))
        }
        return false
    }
}
