/*
 * Shows a password prompt that joins the characters of every field in the code input view, hashes
 * them with md5 and compares the hash to the one stored under sp_young_mode_pwd in shared
 * preferences. A match reports success to the registered listener and dismisses the dialog. A
 * mismatch raises a per-instance miss counter, and the third miss sets the wrong flag and clears
 * the stored hash before asking the listener to close. The listener must be set through the setter
 * before any click, or every outcome is a no-op.
 */
package app.ui.young

import app.util.AppUtils
import common.ext.onClickLaunch
import common.ext.showToast
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.edit
import app.core.md5
import app.ui.codeinput.CodeInputView
import com.dorvinix.video.R

/**
 * 青少年模式关闭密码弹框
 */
class YoungModePwdDialog(override val layoutResId: Int = R.layout.dialog_pwd_notice) :
    BaseYoungModeDialog() {
    private var pwdDialogListener: OnYoungModePwdDialogListener? = null
    /**
     * Counts misses for this dialog instance only. It starts at 0 and lives in a plain field, so a
     * new dialog instance starts over.
     */
    private var wrongTimes = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.dialogClose).onClickLaunch {
            pwdDialogListener?.onCloseRequested()
        }
        requireView().findViewById<TextView>(R.id.getPwd).onClickLaunch {
            val strBuilder = StringBuilder()
            requireView().findViewById<CodeInputView>(R.id.youngModeInputPwd).editTexts.forEach {
                strBuilder.append(it.text.toString())
            }
            // Fewer than 4 characters in total counts as incomplete input. For example, three
            // filled fields give length 3, which only shows a toast and does not count as a wrong
            // attempt.
            if (strBuilder.length < 4) {
                showToast("请输入密码")
                return@onClickLaunch
            }
            // The set-password screen stores an md5 hash, so the typed text is hashed the same way
            // before comparing.
            if (AppUtils.getSharedPreferences().getString("sp_young_mode_pwd", "")
                    .orEmpty() == strBuilder.toString().md5()
            ) {
                pwdDialogListener?.onPwdVerified(-1)
                dismiss()
            } else {
                wrongTimes++
                if (wrongTimes == 3) {
                    // 3 wrong attempts: lock the password and clear the stored one
                    AppUtils.getSharedPreferences().edit {
                        putBoolean("sp_young_mode_pwd_wrong", true)
                        putString("sp_young_mode_pwd", "")
                    }
                    // The dialog does not dismiss itself here; closing is left to the listener.
                    pwdDialogListener?.onCloseRequested()
                } else {
                    // Misses 1 and 2 show the running count; for example, the second miss reports
                    // 2.
                    showToast("密码已输错${wrongTimes}次，输错3次密码将暂停使用")
                }
            }
        }
    }

    fun setOnPwdModeNoticeDialogListener(pwdDialogListener: OnYoungModePwdDialogListener) {
        this.pwdDialogListener = pwdDialogListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
