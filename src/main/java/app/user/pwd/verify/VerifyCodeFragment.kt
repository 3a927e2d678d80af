/*
 * Collects an SMS verification code for the phone number passed in the arguments. initView masks
 * that number into the input hint, disables the next button and builds the countdown timer on the
 * send-code view. initListener enables the button while the input is non-blank, starts the timer
 * and requests a code when the send view is clicked, and submits the code from the button. Request
 * outcomes go to separate handler objects, and onStop cancels the timer once it exists.
 */
package app.user.pwd.verify

import app.util.AppUtils
import android.os.Bundle
import android.widget.Button
import app.ui.base.fragment.BaseLazyFragment
import app.user.login.action.SmsCountDownTimer
import app.user.network.api.SmsCodeApiHolder
import app.ui.click.TextWatcherAdapter
import com.dorvinix.user.R

import common.ext.showToast
import common.ext.clickWithTrigger
import app.api.error.request
import app.api.error.ApiException
import kotlinx.android.synthetic.main.user_fragment_modify_pwd_1.*

class VerifyCodeFragment : BaseLazyFragment(R.layout.user_fragment_modify_pwd_1) {

    // With no "phone" argument this is an empty string, which fails the pattern below and leaves
    // the hint unchanged.
    private val phone by lazy { arguments?.getString("phone") ?: "" }

    var action: CodeCallback? = null

    private lateinit var codeTimer: SmsCountDownTimer

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        //初始化提示
        if (AppUtils.isMatch(phone, "^[1]\\d{10}$")) {
            // The pattern guarantees exactly 11 digits, so the substrings cannot go out of range:
            // the first 3 digits are kept, digits 3–6 become "****", and substring(7) keeps the
            // last 4.
            val text =
                "${phone.substring(0, 3)}${"****"}${
                    phone.substring(
                        7,
                        phone.length
                    )
                }"
            codeInput.hint = "请输入" + text + "收到的短信验证码"
        }
        //初始化下一步是否可点击
        codeNextBtn.isEnabled = false
        //初始化发送验证码按钮
        codeTimer = SmsCountDownTimer(codeTv)
    }

    override fun initListener() {
        //触摸页面时隐藏键盘
        view?.setOnTouchListener { _, _ ->
            AppUtils.hideKeyboard(codeInput)
            // Returning false leaves the touch unconsumed, so the event continues to the rest of
            // the view.
            false
        }
        //是否允许按钮点击
        codeInput.addTextChangedListener(TextWatcherAdapter().apply {
            onTextChangedListener = { s, _, _, _ ->
                codeNextBtn.isEnabled = !s.isNullOrBlank()
            }
        })
        codeTv.clickWithTrigger {
            //开启定时器
            codeTv.isChecked = true
            codeTimer.start()
            //请求发送验证码
            requestCode()
        }
        codeNextBtn.clickWithTrigger { submitCode(codeNextBtn, (codeInput.text ?: "").toString()) }
    }

    fun submitCode(view: Button, code: String) {
        if (code.isBlank()) {
            showToast("请输入验证码")
            return
        }
        // The button is disabled before the request starts so the same code cannot be sent twice
        // while the call is running.
        view.isEnabled = false
        request {
            call = SmsCodeApiHolder.INSTANCE.verifySmsCode(code, phone)
            onComplete = EnableButtonAction(view) as () -> Unit
            onSuccess = VerifyCodeResultHandler(this@VerifyCodeFragment, code) as (Any?, String?) -> Unit
            onError = VerifyFailedHandler(this@VerifyCodeFragment) as (ApiException) -> Unit
        }
    }

    fun requestCode() {
        request {
            call = SmsCodeApiHolder.INSTANCE.requestSmsCode(phone)
            onSuccess = SendCodeResultHandler(this@VerifyCodeFragment) as (Any?, String?) -> Unit
            onError = FetchCodeFailedHandler(this@VerifyCodeFragment) as (ApiException) -> Unit
        }
    }

    override fun onStop() {
        super.onStop()
        //停止验证码定时器
        if (::codeTimer.isInitialized) {
            codeTimer.cancel()
        }
    }

}
