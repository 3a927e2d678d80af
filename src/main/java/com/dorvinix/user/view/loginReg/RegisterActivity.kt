/*
 * Runs a sign-up screen that collects a nickname, phone number, SMS code and a password entered
 * twice, and submits them after the agreement box is ticked. Tapping codeBtn goes through getCode,
 * which checks the phone number, starts the countdown and sends the code request. Tapping
 * registerBtn goes through checkInput and then startRegister, whose request result is passed to
 * the success, complete and error actions. The fields codeTimer and loadingDialog are only set
 * once those flows run, so onDestroy checks the timer before cancelling it.
 */
package com.dorvinix.user.view.loginReg

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import app.ui.statusbar.StatusBarUtil
import android.text.Spanned
import app.util.AppUtils
import app.api.error.request
import app.api.error.AccountRequest
import app.api.error.ApiException
import app.widget.dialog.loading.LoadingDialog
import app.api.error.ApiClient
import app.image.preview.BaseActivity
import app.core.md5
import app.ui.click.TextWatcherAdapter
import com.dorvinix.user.R
import app.user.network.api.UserAccountApi
import app.user.auth.callbacks.DismissLoadingAction
import app.user.auth.callbacks.RegisterAgreementCoroutine
import app.user.auth.callbacks.RegisterPhoneAction
import app.user.auth.callbacks.RegisterSuccessAction
import app.user.auth.callbacks.ShowMessageAction
import app.user.login.action.SmsCountDownTimer as CodeTimer
import kotlinx.android.synthetic.main.user_activity_register.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterActivity : BaseActivity(R.layout.user_activity_register) {

   /**
    * These helpers take the activity as a parameter and read its views directly.
    */
   companion object {
        private fun getCode(activity: RegisterActivity) {
            // A checked codeBtn means a countdown is running, so taps while it is checked send no
            // duplicate request.
            if (activity.codeBtn.isChecked) return
            // Mainland China mobile number
            if (!AppUtils.isMatch(activity.phoneNumEt.inputText,
                    "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6，5])|(17[0,1,3,5-8])|(18[0-9])|(19[1,8,9]))\\d{8}$")) {
                // An invalid number shows a toast asking for a correct phone number and returns
                // before any timer or request is created.
                AppUtils.showToast(activity, "请输入正确的手机号")
                return
            }
            // A new timer is made on every request and stored in the field first, so onDestroy can
            // cancel the latest one.
            activity.codeTimer = CodeTimer(activity.codeBtn)
            activity.codeBtn.isChecked = true
            activity.codeTimer.start()
            activity.request(RegisterPhoneAction(activity) as (AccountRequest) -> Unit)
        }

        @JvmStatic
        fun getHostContext(activity: RegisterActivity): android.content.Context = activity

        /**
         * The checks run in order and only the first failure is shown: with a blank nickname and a
         * blank phone, only the nickname toast appears.
         */
        private fun checkInput(activity: RegisterActivity): Boolean {
            val msg = when {
                activity.nickNameEt.text.isNullOrBlank() -> "请输入昵称"
                activity.phoneNumEt.text.isNullOrBlank() -> "请输入手机号"
                activity.codeEt.text.isNullOrBlank() -> "请输入验证码"
                (activity.pwdEt.text.isNullOrBlank() || activity.pwdEt.text!!.length < 7) -> "请输入7位以上密码"
                activity.pwdEt.inputText != activity.pwdAgainEt.inputText -> "两次输入的密码不一致"
                else -> {
                    // Returning from inside the when exits the function, so the toast below runs
                    // only on failure.
                    return true
                }
            }
            AppUtils.showToast(activity, msg)
            return false
        }
    }

    lateinit var loadingDialog: LoadingDialog
    /**
     * This is only set after a valid code request, which is why onDestroy checks isInitialized.
     */
    private lateinit var codeTimer: CodeTimer

    /**
     * Runs when the object is constructed, before initView.
     */
    init {
        StatusBarUtil.setTransparent(true)
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this, Color.rgb(220, 218, 218))
        AppUtils.adjustTitleBar(titleBar)
        AppUtils.onClick(titleBar.addLeftBackImageButton()) {
            onBackPressed()
        }
        // Pairing TYPE_CLASS_TEXT with the password variation masks what is typed.
        pwdEt.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        pwdAgainEt.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        userAgreementTv.text = SpannableStringBuilder().apply {
            append("用户协议", UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    
    override fun initData() {}
    
    override fun initListener() {
        AppUtils.onClick(root) {
            AppUtils.hideKeyboard(this@RegisterActivity)
        }
        // The checkbox and its hint text toggle the same state, and registerBtn is enabled only
        // while it is checked.
        AppUtils.onClick(protocolIv) {
            protocolIv.isChecked = !protocolIv.isChecked
            registerBtn.isEnabled = protocolIv.isChecked
        }
        AppUtils.onClick(agreementHintTv) {
            protocolIv.isChecked = !protocolIv.isChecked
            registerBtn.isEnabled = protocolIv.isChecked
        }
        AppUtils.onClick(userAgreementTv) {
            // The agreement coroutine starts on Main, then runs on IO and gets the activity
            // wrapped in UserAgreementClick.
            this@RegisterActivity.launch(
                Dispatchers.Main,
                block = { withContext(Dispatchers.IO) { RegisterAgreementCoroutine.run(this@RegisterActivity, UserAgreementClick(this@RegisterActivity)) } }
            )
        }
        // The placeholder shows while the field is blank, and the show-password button shows only
        // once text is entered.
        pwdEt.addTextChangedListener(TextWatcherAdapter().apply {
            onTextChangedListener = { s, _, _, _ ->
                val isBlank = s.isNullOrBlank()
                pwdHintTv.visibility = if (isBlank) View.VISIBLE else View.GONE
                pwdShowBtn.visibility = if (isBlank) View.GONE else View.VISIBLE
            }
        })
        // The confirmation field only toggles its own show button.
        pwdAgainEt.addTextChangedListener(TextWatcherAdapter().apply {
            onTextChangedListener = { s, _, _, _ ->
                val isBlank = s.isNullOrBlank()
                pwdAgainShowBtn.visibility = if (isBlank) View.GONE else View.VISIBLE
            }
        })
        AppUtils.onClick(codeBtn) {
            getCode(this@RegisterActivity)
        }
        AppUtils.onClick(registerBtn) {
            if (checkInput(this@RegisterActivity))
                startRegister()
        }
    }

    /**
     * Keeps the loading dialog in loadingDialog before sending the request.
     */
    private fun startRegister() {
        loadingDialog = AppUtils.showLoading(this, false)
        request {
            val api = ApiClient.create(UserAccountApi::class.java)
            // The password is sent as its MD5 in upper case, and the last two arguments are fixed
            // values.
            call = api.registerUser(
                "",
                phoneNumEt.inputText,
                nickNameEt.inputText,
                pwdEt.inputText.md5().uppercase(),
                codeEt.inputText,
                "402882d76a8c3b96016a8c3c88910000",
                "jBJXfHmD")

            // Each callback gets this activity so it can act on the screen when the request
            // finishes.
            onSuccess = RegisterSuccessAction(this@RegisterActivity) as (Any?, String?) -> Unit
            onComplete = DismissLoadingAction(this@RegisterActivity) as () -> Unit
            onError = ShowMessageAction(this@RegisterActivity) as (ApiException) -> Unit
        }
    }

    /** 用户协议点击，协议页从这里取 activity */
    class UserAgreementClick(@JvmField val activity: RegisterActivity)

    override fun statusBarLightMode(): Boolean = false
    override fun onDestroy() {
        // Without this guard, leaving before any code request would touch an uninitialized
        // lateinit and throw.
        if(this::codeTimer.isInitialized) codeTimer.cancel()
        super.onDestroy()
    }
}
