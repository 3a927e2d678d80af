/*
 * Lets the user write a message for an activity and post it. start opens the screen for a result
 * and passes the activity model under act_detail_model, and initData fills the header from that
 * model. The submit button trims the text, ignores blank input, hides the keyboard, shows a
 * loading popup and posts through ActService. On success the returned message goes back with
 * RESULT_OK and the screen closes, and on completion the popup is dismissed. The keyboard's action
 * key is swallowed.
 */
package com.dorvinix.act.view.detail

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView

import app.api.ActService
import app.api.error.ApiClient
import com.lxj.xpopup.core.BasePopupView
import common.ext.clickWithTrigger
import app.util.AppUtils
import app.api.error.request

import com.google.android.material.button.MaterialButton
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.ActWriteMsgCommentHeaderView
import com.dorvinix.act.model.ActDetailModel
import com.dorvinix.act.model.ActMessageModel
import com.dorvinix.baselibrary.model.BaseActModel
import app.image.preview.BaseActivity
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.titlebarlib.CustomTitleBar

class ActWriteMsgActivity : BaseActivity(R.layout.act_activity_write_msg) {

    /**
     * Read lazily on first use, under the same key that start writes.
     */
    private val actDetailModel by lazy {
        intent.getParcelableExtra<BaseActModel>("act_detail_model")
    }

    /**
     * Created on submit. onComplete clears it only if it is still showing.
     */
    private var loadingDialog: BasePopupView? = null

    override fun initData() {
        //设置头部活动封面数据
        val headerActInfo = findViewById<ActWriteMsgCommentHeaderView>(R.id.headerActInfo)
        headerActInfo.setActData(actDetailModel)
    }

    override fun initListener() {
        findViewById<MaterialButton>(R.id.actSubmitMsg).clickWithTrigger {
            val actMsgContent = findViewById<OneKeyClearEditText>(R.id.actMsgContent)
            val content = actMsgContent.text.toString().trim()
            // Trimming first means input of only spaces, such as "   ", sends nothing.
            if (content.isBlank()) {
                return@clickWithTrigger
            }
            AppUtils.hideKeyboard(this@ActWriteMsgActivity)
            // The null check stops a second popup from stacking over an existing one. A popup left
            // over from an earlier submit that is no longer showing is reused without being shown
            // again.
            if (loadingDialog == null) {
                loadingDialog = AppUtils.showLoading(mContext, false, "正在提交留言...")
            }
            request {
                call = ApiClient.create(ActService::class.java).postActivityMessage(
                    actDetailModel.activityId,
                    content
                )
                showLoading = true
                // On success the caller gets the posted message back with RESULT_OK, and this screen
                // closes.
                onSuccess = { data, _ ->
                    Intent().also { intent ->
                        intent.putExtra("result_act_msg", data as ActMessageModel)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
                // If the popup is no longer showing, the field keeps its reference, and the check
                // at 161 then skips creating a new one.
                onComplete = {
                    loadingDialog?.let {
                        if(it.isShow){
                            loadingDialog!!.dismiss()
                            loadingDialog = null
                        }
                    }
                }
            }
        }

        // Returning true marks every editor action as handled, so the action key does nothing here
        // and submitting happens only through the button.
        findViewById<OneKeyClearEditText>(R.id.actMsgContent).setOnEditorActionListener(ConsumeEditorActionListener)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.black)
        AppUtils.setStatusBarColor(this)
        // Leaving this way sets no result, so the caller receives the default RESULT_CANCELED.
        findViewById<CustomTitleBar>(R.id.writeMsgTitleBar).addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
    }

    private object ConsumeEditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return true
        }
    }


    companion object {
        /**
         * The caller gets requestCode back with the result, so it can match the posted message to
         * this launch.
         */
        fun start(mContext: BaseActivity, actModel: ActDetailModel, requestCode: Int) {
            Intent(mContext, ActWriteMsgActivity::class.java).also { intent ->
                intent.putExtra("act_detail_model", actModel)
                mContext.startActivityForResult(intent, requestCode)
            }
        }
    }
}
