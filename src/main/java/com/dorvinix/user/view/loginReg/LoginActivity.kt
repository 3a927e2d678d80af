/*
 * Phone login in two modes, switched by loginModeTv. showLoginMode swaps the code row and the
 * password field to match loginMode. getCode validates the number against PHONE_REGEX, starts the
 * button countdown and sends LoginPhoneHandler. login validates the fields, shows loadingDialog
 * and sends either SmsConfigAction or OAuthConfigAction, each with dismiss, reset and toast
 * callbacks tagged 0 for code mode and 1 for password mode. The WeChat, QQ and Weibo buttons call
 * the inherited wxLogin, qqLogin and weiboLogin.
 */
package com.dorvinix.user.view.loginReg

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.error.request
import app.core.md5
import app.user.auth.callbacks.LoginPhoneHandler
import app.user.auth.callbacks.ThirdPartyLoginActivity
import app.user.login.action.OAuthConfigAction
import app.user.login.action.SmsConfigAction
import app.user.login.action.SmsCountDownTimer
import app.util.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.user.R
import common.ext.clickWithTrigger
import kotlinx.android.synthetic.main.user_activity_login.*
import unnamed.LoginDismissFunction
import unnamed.LoginModeResetHandler
import unnamed.LoginToastFunction

/**
 * 手机号登录：验证码登录（Code）或密码登录（Pwd）。成功后 handleOauthInfo 保存 token 与个人信息，
 * 登录方式记为 0，页面关闭。微信、QQ、微博登录见 ThirdPartyLoginActivity。
 */
@Route(path = "/user/login")
class LoginActivity : ThirdPartyLoginActivity(R.layout.user_activity_login) {

    enum class LoginMode { Code, Pwd }

    companion object {
        /** 手机号 */
        private const val PHONE_REGEX =
            "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6，5])|(17[0,1,3,5-8])|(18[0-9])|(19[1,8,9]))\\d{8}$"
    }

    /**
     * The page opens in code mode; showLoginMode in initView applies it.
     */
    private var loginMode = LoginMode.Code
    private var codeTimer: SmsCountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.adjustTitleBar(titleBar)
        titleBar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        showLoginMode()
    }

    override fun initListener() {
        codeBtn.clickWithTrigger { getCode() }
        loginModeTv.clickWithTrigger {
            // Flips between the two modes; showLoginMode must follow, or the inputs stay as they
            // were.
            loginMode = if (loginMode == LoginMode.Code) LoginMode.Pwd else LoginMode.Code
            showLoginMode()
        }
        loginBtn.clickWithTrigger { login() }
        registerTv.clickWithTrigger { startActivity(Intent(this, RegisterActivity::class.java)) }
        // ResetPwdActivity 是 Java 类：Companion 字段与同名嵌套类重名，按类型取字段
        wxLoginTv.clickWithTrigger { wxLogin() }
        qqLoginTv.clickWithTrigger { qqLogin() }
        weiboLoginTv.clickWithTrigger { weiboLogin() }
        // Opens the reset page with whatever is typed in the phone field, even if it is empty, and
        // the argument 0.
        forgetPwdTv.clickWithTrigger { (ResetPwdActivity.Companion as ResetPwdActivity.Companion).start(this, phoneNumEt.inputText, 0) }
    }

    override fun initData() {}

    private fun showLoginMode() {
        codeLayout.visibility = if (loginMode == LoginMode.Code) View.VISIBLE else View.GONE
        pwdEt.visibility = if (loginMode == LoginMode.Pwd) View.VISIBLE else View.GONE
        // The label names the other mode, the one a tap switches to.
        loginModeTv.text = if (loginMode == LoginMode.Code) "密码登录" else "验证码登录"
    }

    private fun getCode() {
        // A checked button means a countdown is running, so repeated taps send no further code
        // requests.
        if (codeBtn.isChecked) return
        if (!AppUtils.isMatch(phoneNumEt.inputText, PHONE_REGEX)) {
            AppUtils.showToast(this, "请输入正确的手机号")
            return
        }
        codeTimer = SmsCountDownTimer(codeBtn).also { it.start() }
        codeBtn.isChecked = true
        request(LoginPhoneHandler(this))
    }

    private fun login() {
        val phone = phoneNumEt.inputText
        // The first failing check wins. For example, with a valid phone in code mode and a blank
        // code, the message is "请输入验证码"; the password field is not looked at in code mode.
        val msg = when {
            !AppUtils.isMatch(phone, PHONE_REGEX) -> "请输入正确的手机号"
            loginMode == LoginMode.Code && codeEt.inputText.isBlank() -> "请输入验证码"
            loginMode == LoginMode.Pwd && pwdEt.inputText.isBlank() -> "请输入密码"
            else -> null
        }
        if (msg != null) {
            AppUtils.showToast(this, msg)
            return
        }
        // loadingDialog is inherited from ThirdPartyLoginActivity, so the callbacks below get it
        // through this activity.
        loadingDialog = AppUtils.showLoading(this)
        when (loginMode) {
            LoginMode.Code -> request(SmsConfigAction(this, phone, codeEt.inputText,
                LoginDismissFunction(0, this), LoginModeResetHandler(0, this), LoginToastFunction(0, this)))
            // 密码和注册时一样以 MD5 大写发送
            LoginMode.Pwd -> request(OAuthConfigAction(this, phone, pwdEt.inputText.md5().uppercase(),
                LoginDismissFunction(1, this), LoginModeResetHandler(1, this), LoginToastFunction(1, this)))
        }
    }

    override fun onDestroy() {
        // Stops the countdown so it does not tick after the page is gone.
        codeTimer?.cancel()
        super.onDestroy()
    }
}
