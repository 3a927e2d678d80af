/*
 * Binds a phone number to the account. The code button checks that the phone field is not blank,
 * starts a countdown on the button and sends the code request through BindPhoneSubmitHandler.
 * Submit checks both fields, shows a loading dialog, locks the inputs and sends phone and
 * verifyCode through BindPhoneStateInitializer. Both handlers, and the agreement coroutine through
 * UserAgreementClick, receive this activity itself. The countdown is cancelled in onDestroy.
 */
package com.dorvinix.user.view.loginReg

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import app.api.error.AccountRequest
import app.api.error.request
import app.image.preview.BaseActivity
import app.user.auth.callbacks.BindPhoneStateInitializer
import app.user.auth.callbacks.BindPhoneSubmitHandler
import app.user.auth.callbacks.BindingPhoneAgreementCoroutine
import app.user.login.action.SmsCountDownTimer as CodeTimer
import app.util.AppUtils
import app.widget.dialog.loading.LoadingDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.baselibrary.room.model.UserOauthInfo
import com.dorvinix.user.R
import kotlinx.android.synthetic.main.user_activity_binding_phone.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 绑定手机号：登录时（is_login_binding，带 userOauthInfo）或个人资料页、活动详情里打开。 */
@Route(path = "/user/bindingPhone")
class BindingPhoneActivity : BaseActivity(R.layout.user_activity_binding_phone) {

    /**
     * Static helpers so Java-side handlers can read the login flag and get this activity as a
     * Context.
     */
    companion object {
        @JvmStatic
        fun isFromLogin(activity: BindingPhoneActivity): Boolean =
            activity.intent.getBooleanExtra("is_login_binding", false)

        @JvmStatic
        fun getHostContext(activity: BindingPhoneActivity): android.content.Context = activity
    }

    @JvmField
    var loadingDialog: LoadingDialog? = null
    private var codeTimer: CodeTimer? = null

    /**
     * Null when the extra is absent or is not a UserOauthInfo, since the safe cast yields null
     * instead of throwing.
     */
    fun getOauthInfo(): UserOauthInfo? = intent.getSerializableExtra("userOauthInfo") as? UserOauthInfo

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.adjustTitleBar(titleBar)
        AppUtils.onClick(titleBar.addLeftBackImageButton()) { onBackPressed() }
        userAgreementTv.text = SpannableStringBuilder().apply {
            // The span covers the whole agreement text, so the full label is underlined.
            append("用户协议", UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun initData() {}

    override fun initListener() {
        AppUtils.onClick(codeBtn) {
            // The checked state is the "countdown running" flag set below; taps while it is set
            // are ignored, so no second code request goes out.
            if (codeBtn.isChecked) return@onClick
            if (phoneEt.inputText.isBlank()) {
                AppUtils.showToast(this, "请输入手机号")
                return@onClick
            }
            // The timer starts before the request, so the button counts down even if the request
            // then fails.
            codeTimer = CodeTimer(codeBtn).also { it.start() }
            codeBtn.isChecked = true
            request(BindPhoneSubmitHandler(this) as (AccountRequest) -> Unit)
        }
        AppUtils.onClick(userAgreementTv) {
            // The agreement coroutine runs on Dispatchers.IO and gets the activity wrapped in
            // UserAgreementClick.
            launch(Dispatchers.IO) { BindingPhoneAgreementCoroutine.run(this, UserAgreementClick(this@BindingPhoneActivity)) }
        }
        AppUtils.onClick(submitBtn) {
            // Checks run in order and only the first failure is toasted, e.g. both fields blank
            // shows only "请输入手机号".
            when {
                phoneEt.inputText.isBlank() -> AppUtils.showToast(this, "请输入手机号")
                codeEt.inputText.isBlank() -> AppUtils.showToast(this, "请输入验证码")
                else -> submit()
            }
        }
    }

    private fun submit() {
        loadingDialog = AppUtils.showLoading(this, false)
        phoneEt.isEnabled = false
        codeEt.isEnabled = false
        submitBtn.isEnabled = false
        // The server reads the keys "phone" and "verifyCode", taken from the inputs as they stand.
        val params = hashMapOf("phone" to phoneEt.inputText, "verifyCode" to codeEt.inputText)
        request(BindPhoneStateInitializer(this, params) as (AccountRequest) -> Unit)
    }

    /** 用户协议点击，协议页从这里取 activity */
    class UserAgreementClick(@JvmField val activity: BindingPhoneActivity)

    override fun onDestroy() {
        /**
         * Cancelled before super so the timer stops ticking on the button of a destroyed page.
         */
        codeTimer?.cancel()
        super.onDestroy()
    }
}
