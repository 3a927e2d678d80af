/*
 * Handles the second step of a password change. It collects a new password twice, checks it, and
 * submits it along with the phone number from the fragment arguments and the value held in code.
 * Tapping an eye button switches its input's inputType, and touching the root view hides the
 * keyboard. onResume raises the keyboard on the first input. On submit, the button is disabled and
 * a loading popup is shown; success notifies the action given to setAction, and failure shows a
 * toast.
 */
package app.user.pwd.verify

import app.util.AppUtils
import android.os.Bundle
import android.widget.Button
import app.api.error.ApiClient
import app.core.md5
import app.ui.base.fragment.BaseLazyFragment
import app.user.network.api.UserAccountApi
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.core.BasePopupView
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.user.R
import com.dorvinix.user.cstView.CheckableImageView
import com.dorvinix.user.view.mine.modifyPwd.ModifyPwd2Action

import app.api.error.request
import common.ext.clickWithTrigger


class ModifyPwd2Fragment : BaseLazyFragment(R.layout.user_fragment_modify_pwd_2) {

    private var action: ModifyPwd2Action? = null

    private var loadingDialog: BasePopupView? = null

    /**
     * Read once, on first access; if the arguments or the key are missing this is an empty string,
     * which is still sent in the request.
     */
    private val phone: String by lazy {
        arguments?.getString("phone") ?: ""
    }

    /**
     * 重置密码所用的验证码
     */
    var code: String = ""

    /**
     * Holds the callback run after a successful submit; without it, success only dismisses the
     * loading popup.
     */
    fun setAction(action: ModifyPwd2Action) {
        this.action = action
    }

    override fun initData() {
    }

    override fun initListener() {
        // Returns false, so the touch is not consumed after the keyboard is hidden.
        view?.setOnTouchListener { view, motionEvent ->
            AppUtils.hideKeyboard(requireActivity())
            false
        }

        requireView().findViewById<CheckableImageView>(R.id.pwdShowBtn).setOnClickListener {
            // The type comes from the checked state before this click: 129 when checked, 144
            // otherwise. The cursor is then moved to the end of the text, and the checked state is
            // flipped last.
            requireView().findViewById<OneKeyClearEditText>(R.id.pwdInput)
                    .inputType = if (requireView().findViewById<CheckableImageView>(R.id.pwdShowBtn).isChecked)
                129
            else
                144
            requireView().findViewById<OneKeyClearEditText>(R.id.pwdInput)
                    .setSelection(requireView().findViewById<OneKeyClearEditText>(R.id.pwdInput).text?.length
                            ?: 0)
            requireView().findViewById<CheckableImageView>(R.id.pwdShowBtn)
                    .isChecked = !requireView().findViewById<CheckableImageView>(R.id.pwdShowBtn).isChecked
        }
        // The same toggle as above, for the confirmation input and its own button.
        requireView().findViewById<CheckableImageView>(R.id.againPwdShowBtn).setOnClickListener {
            requireView().findViewById<OneKeyClearEditText>(R.id.againInput)
                    .inputType = if (requireView().findViewById<CheckableImageView>(R.id.againPwdShowBtn).isChecked)
                129
            else
                144
            requireView().findViewById<OneKeyClearEditText>(R.id.againInput)
                    .setSelection(requireView().findViewById<OneKeyClearEditText>(R.id.againInput).text?.length
                            ?: 0)
            requireView().findViewById<CheckableImageView>(R.id.againPwdShowBtn)
                    .isChecked = !requireView().findViewById<CheckableImageView>(R.id.againPwdShowBtn).isChecked
        }

        /**
         * 点击提交
         */
        val submitBtn = requireView().findViewById<MaterialButton>(R.id.submitBtn)
        submitBtn.clickWithTrigger {
            val pwd = (requireView().findViewById<OneKeyClearEditText>(R.id.pwdInput).text
                    ?: "").toString()
            val againPwd = (requireView().findViewById<OneKeyClearEditText>(R.id.againInput).text
                    ?: "").toString()
            // The keyboard is hidden and the request sent only when checkPwd passes; checkPwd
            // shows its own toast otherwise.
            if (checkPwd(pwd, againPwd)) {
                AppUtils.hideKeyboard(requireActivity())
                submitNewPwd(submitBtn, pwd, code)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both inputs start with type 129, the same value the eye toggles set while checked.
        requireView().findViewById<OneKeyClearEditText>(R.id.pwdInput)
                .inputType = 129
        requireView().findViewById<OneKeyClearEditText>(R.id.againInput)
                .inputType = 129
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        AppUtils.showSoftInput(requireView().findViewById<OneKeyClearEditText>(R.id.pwdInput))
    }

    /**
     * 提交新密码到服务器
     */
    private fun submitNewPwd(btn: Button, pwd: String, code: String) {
        // Stays disabled until onComplete re-enables it, so repeated taps do not start a second
        // request while one is pending.
        btn.isEnabled = false
        this.loadingDialog = AppUtils.showLoading(this.mContext)
        request {
            // The password is sent as its md5() result in uppercase, never as typed.
            call = ApiClient.create(UserAccountApi::class.java)
                    .registerByPhone(phone, pwd.md5().uppercase(), code)
            onSuccess = { _, _ ->
                loadingDialog?.dismiss()
                action?.onModifySuccess()
            }
            onError = {
                loadingDialog?.dismiss()
                AppUtils.showToast(this@ModifyPwd2Fragment, "密码修改失败，请稍后重试")
            }
            onComplete = {
                btn.isEnabled = true
            }
        }
    }

    /**
     * 检查输入密码是否合规
     */
    private fun checkPwd(pwd: String, againPwd: String): Boolean {
        var msg: String
        // Length is measured after trimming, but the equality check uses the raw strings. For
        // example, " abcdef " trims to 6 characters and is rejected, while "abcdefg" typed twice
        // passes.
        if (pwd.trim().length < 7) {
            msg = "请输入7位以上密码"
        } else if (pwd != againPwd) {
            msg = "两次输入的密码不一致"
        } else
            return true
        AppUtils.showToast(this, msg)
        return false
    }

}
