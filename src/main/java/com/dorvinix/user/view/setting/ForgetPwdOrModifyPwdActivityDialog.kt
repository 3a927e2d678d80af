/*
 * suspendShow runs the ShowLoadingCoroutine work with the settings activity, then always returns
 * false.
 */
package com.dorvinix.user.view.setting

import app.setting.coroutine.ShowLoadingCoroutine

/**
 * 修改密码入口：取当前账号绑定的手机号（accounts.PHONE），带着它打开修改密码页（ModifyPwdActivity）。
 * 修改密码不改变登录状态，所以结果总是 false；取不到手机号时提示重新登录。
 */
class ForgetPwdOrModifyPwdActivityDialog(private val activity: SettingActivity) {

    suspend fun suspendShow(input: Unit): Boolean {
        // invoke is called on the activity inside a ShowLoadingCoroutine scope.
        with(ShowLoadingCoroutine(activity)) { activity.invoke() }
        return false
    }
}
