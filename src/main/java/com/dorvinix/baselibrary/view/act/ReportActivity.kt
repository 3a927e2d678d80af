/*
 * Shows report reasons from the local Room database and submits the first checked one to the
 * report API. initView attaches the adapter to the list, initData observes the stored reports and
 * refreshes the adapter on every change, and initListener handles the submit button. The target id
 * and type come lazily from intent extras. A successful submission closes the screen, while an
 * error dismisses the loading popup and shows a toast.
 */
package com.dorvinix.baselibrary.view.act

import app.image.preview.BaseActivity
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.BasePopupView
import com.dorvinix.baselibrary.R
import app.api.service.ReportApi
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.report.ui.ReportAdapter
import com.dorvinix.baselibrary.view.ext.recycler.refresh
import app.api.error.ApiClient
import app.util.AppUtils
import app.api.error.request
import common.ext.clickWithTrigger
import common.ext.showToast
import java.io.IOException
import kotlinx.android.synthetic.main.activity_act_report.*

@Route(path = "/common/report")
class ReportActivity : BaseActivity(R.layout.activity_act_report) {

    // Read from the intent on first access and passed unchanged to the API call, so a missing
    // extra is sent as null.
    private val reportType by lazy {
        intent.getStringExtra("report_type")
    }

    private val reportTypeId by lazy {
        intent.getStringExtra("report_type_id")
    }

    private val reportAdapter by lazy {
        ReportAdapter(mContext)
    }

    // Kept so that onError can dismiss the popup opened before the request.
    private var loadingDialog: BasePopupView? = null

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this, Color.TRANSPARENT)
        reportTitleBar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }

        reportList.adapter = reportAdapter
    }

    override fun initData() {
        DatabaseFactory.getInstance().reportDao()
            .getAllReports().observe(this, Observer {
                // Null emissions from the observed data are skipped, so the list keeps its last
                // contents.
                it?.apply {
                    reportAdapter.refresh(this, true)
                }
            })
    }

    override fun initListener() {
        startReport.clickWithTrigger {
            val selectedItems = reportAdapter.getCheckedModels()
            // With nothing checked, only a toast is shown and no request is made.
            if (selectedItems.isEmpty()) {
                showToast("请选择举报内容")
            } else {
                // Only the first checked reason is submitted
                val reportModel = selectedItems[0]
                loadingDialog = AppUtils.showLoading(mContext)
                request {
                    call = ApiClient.create(ReportApi::class.java).report(
                        reportModel.content,
                        reportTypeId,
                        reportType,
                        reportModel.reportTagId
                    )
                    showLoading = true
                    onSuccess = { _, _ ->
                        showToast("举报成功，资料会根据相应的政策法规进行审核")
                        finish()
                    }
                    onError = {
                        loadingDialog?.dismiss()

                        if (it is IOException) {
                            showToast("网络开小差了，请检查网络后重试")
                        } else {
                            // Errors other than IOException show their message, or a fixed
                            // fallback text when the message is null or empty.
                            showToast(if (it!!.message.isNullOrEmpty()) "记录失败，请重试" else it.message!!)
                        }
                    }
                }
            }
        }
    }
}
