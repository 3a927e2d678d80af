/*
 * Builds an about screen: it sets the status bar and a back button, underlines three link labels,
 * and fills in the version, contact email and about text. The email and about text come from a
 * sysInfo record read on the IO dispatcher. Each link click reads that record again and opens a
 * web view titled with the label text, at the record's webpageServerUrl followed by a fixed page
 * path.
 */
package com.dorvinix.user.view.setting

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.text.Spanned
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.image.preview.BaseActivity
import com.dorvinix.baselibrary.view.act.CommonWebViewActivity
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R
import app.util.AppUtils
import kotlinx.android.synthetic.main.user_avtivity_about.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutActivity : BaseActivity(R.layout.user_avtivity_about) {

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        AppUtils.onClick((titleBar as CustomTitleBar).addLeftBackImageButton()) {
            onBackPressed()
        }
        // Passing the span in the same append underlines the whole label; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text added at either edge outside the underline.
        serviceItem.text = SpannableStringBuilder().apply {
            append(
                "用户协议",
                UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        actDealItem.text = SpannableStringBuilder().apply {
            append(
                "平台活动声明",
                UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        userInfoItem.text = SpannableStringBuilder().apply {
            append(
                "隐私政策",
                UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun initData() {
        versionTv.text = "V ${AppUtils.getVersionName(this)}"
        launch {
            // withContext suspends until the read finishes, so the text views below are set only
            // after the record is loaded.
            val sysInfoModel = withContext(Dispatchers.IO) {
                DatabaseFactory.getInstance().sysInfoDao().getSysInfo()
            }
            // With no record, the line shows only the prefix and the about text is set to null.
            contactTv.text = "联系我们 ${sysInfoModel?.email ?: ""}"
            aboutContentTv.text = sysInfoModel?.aboutContent
        }
    }

    override fun initListener() {
        AppUtils.onClick(serviceItem) {
            // If getSysInfo returns null, the click opens nothing.
            launch(Dispatchers.IO) {
                DatabaseFactory.getInstance().sysInfoDao().getSysInfo()?.run {
                    CommonWebViewActivity.launcher.start(mContext, serviceItem.text.toString(), "${webpageServerUrl}ServiceAgreement")
                }
            }
        }

        AppUtils.onClick(actDealItem) {
            launch(Dispatchers.IO) {
                DatabaseFactory.getInstance().sysInfoDao().getSysInfo()?.run {
                    // The path differs from the service link only in its suffix.
                    CommonWebViewActivity.launcher.start(mContext, actDealItem.text.toString(), "${webpageServerUrl}ActivityClause")
                }
            }
        }

        AppUtils.onClick(userInfoItem) {
            launch(Dispatchers.IO) {
                DatabaseFactory.getInstance().sysInfoDao().getSysInfo()?.run {
                    // Same pattern for the privacy link.
                    CommonWebViewActivity.launcher.start(mContext, userInfoItem.text.toString(), "${webpageServerUrl}PrivacyClause")
                }
            }
        }
    }

}
