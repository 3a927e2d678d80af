/*
 * Centered popup inflated from act_pop_msg_protect_notice. Its confirm button stores true under
 * sp_show_msg_protect_notice in the app's shared preferences, then dismisses the popup.
 */
package com.dorvinix.act.dialog

import android.content.Context
import android.view.View
import androidx.core.content.edit
import app.util.AppUtils
import com.dorvinix.act.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 消息安全提示：点击知道了后记下已提示，首页不再弹出
 */
class MsgProtectNoticePopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.act_pop_msg_protect_notice

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.msgProtectNoticeConfirm).setOnClickListener {
            // The flag is written only on confirm, so closing the popup any other way leaves it
            // unset.
            AppUtils.getSharedPreferences(context).edit { putBoolean("sp_show_msg_protect_notice", true) }
            dismiss()
        }
    }
}
