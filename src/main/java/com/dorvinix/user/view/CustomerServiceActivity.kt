/*
 * Shows a customer feedback screen where the user can submit a message and, depending on the
 * "type" extra, see a support phone number. initView sets up the title bar and decides whether the
 * phone row is visible. initData fills the number from the local database on the IO dispatcher.
 * initListener sends the message after a non-blank check, and makes the number tappable behind a
 * confirmation dialog.
 */
package com.dorvinix.user.view

import android.os.Bundle
import android.view.View
import app.user.minehome.DialPhoneAction
import app.user.minehome.ShowMessageAction
import app.user.minehome.SubmitAdviceAction
import app.user.network.api.UserProfileApiHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.image.preview.BaseActivity
import com.dorvinix.user.R
import common.ext.clickWithTrigger
import app.util.AppUtils
import app.api.error.request
import app.api.error.ApiException

import common.ext.showDialog
import common.ext.showToast
import kotlinx.android.synthetic.main.user_activity_customer_service.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *Describe  客服feedback
 */
@Route(path = "/contact/contact",extras = 2)
class CustomerServiceActivity : BaseActivity(R.layout.user_activity_customer_service) {
    /**
     * Read lazily on first use in initView; if the extra is missing it defaults to 0, which shows
     * the phone number.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        titleBar.addLeftBackImageButton().clickWithTrigger {
            onBackPressed()
        }
        // Only 0 shows the phone row; 1 and any other value, for example 5, hide it.
        when (type) {
            0 -> isShowPhoneNum(true)
            1 -> isShowPhoneNum(false)
            else -> {
                isShowPhoneNum(false)
            }
        }
        msgInputEt.requestFocus()//输入友好
    }

    /**
     *Describe  是否显示电话号码
     */
    private fun isShowPhoneNum(isShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden label and number take no layout space.
        tv4.visibility = if (isShow) View.VISIBLE else View.GONE
        phoneNumTv.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun postContent() {
        request {
            // The text is read when the request is built, which happens only after the listener's
            // blank check has passed.
            call = UserProfileApiHolder.INSTANCE.submitAdvice(msgInputEt.text.toString())
            onSuccess = SubmitAdviceAction(this@CustomerServiceActivity) as (Any?, String?) -> Unit
            onError = ShowMessageAction(this@CustomerServiceActivity) as (ApiException) -> Unit
        }
    }

    override fun initData() {
        launch {
            // The DAO query runs on the IO dispatcher, and the text is set only after withContext
            // returns the result.
            val info = withContext(Dispatchers.IO) {
                DatabaseFactory.getInstance().sysInfoDao().getSysInfo()
            }
            // If no info row exists, info is null and the number text is cleared.
            phoneNumTv.text = info?.tel
        }
    }

    override fun initListener() {
        sendBtn.clickWithTrigger {
            // This rejects empty and whitespace-only input before the keyboard is hidden and
            // before any request is made.
            if (msgInputEt.text.isNullOrBlank()) {
                showToast("请填写留言内容")
                return@clickWithTrigger
            }
            //收起键盘
            AppUtils.hideKeyboard(msgInputEt)
            postContent()
        }
        phoneNumTv.clickWithTrigger {
            // Dialing is handed to DialPhoneAction as the dialog's action listener.
            showDialog(
                    contentText = "确认致电示例客服？",
                    doActionListener = DialPhoneAction(this)
            )
        }
    }
}
