package com.dorvinix.act.view.detail

import act.detail.callbacks.DetailMapSetup
import act.publish.viewmodel.ActDetailViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.api.error.request
import app.image.preview.BaseActivity
import app.update.tools.PreferenceDelegate
import app.widget.dialog.loading.LoadingDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.act.R
import com.dorvinix.act.model.ActDetailModel
import kotlin.reflect.KProperty

/**
 * 活动详情: loads GET activities/{activity_id} with the last known position and shows it.
 */
@Route(path = "/act/detail")
class ActDetailActivity : BaseActivity(R.layout.act_activity_act_detail) {

    @JvmField val TAG = "ActDetailActivity"
    @JvmField val latitudeDelegate = PreferenceDelegate("current_lat", 0.0)
    @JvmField val longitudeDelegate = PreferenceDelegate("current_lng", 0.0)
    private val latitude: Double by latitudeDelegate
    private val longitude: Double by longitudeDelegate

    private val activityId: String by lazy { intent.getStringExtra("activity_id") ?: "" }

    val viewModel: ActDetailViewModel by lazy { ViewModelProviders.of(this).get(ActDetailViewModel::class.java) }

    var loadingDialog: LoadingDialog? = null

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initListener() {}

    override fun initData() {
        request { DetailMapSetup(this@ActDetailActivity).invoke(this) }
    }

    fun hideLoading() {}

    fun initDetailViews(data: ActDetailModel) {}

    fun updateActionButtons(data: ActDetailModel) {}

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ActDetailActivity::latitude, ActDetailActivity::longitude)

        /** modifier: open on the messages tab. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, activityId: String, modifier: Boolean = false) {
            context.startActivity(Intent(context, ActDetailActivity::class.java)
                .putExtra("activity_id", activityId).putExtra("modifier", modifier))
        }

        @JvmStatic
        fun getActivityId(activity: ActDetailActivity): String = activity.activityId

        @JvmStatic
        fun activityIdOf(activity: ActDetailActivity): String = activity.activityId

        @JvmStatic
        fun viewModelOf(activity: ActDetailActivity): ActDetailViewModel = activity.viewModel

        @JvmStatic
        fun loadingDialogOf(activity: ActDetailActivity): LoadingDialog? = activity.loadingDialog
    }
}
