package com.dorvinix.act.view.detail

import act.detail.callbacks.CollectRequestAction
import act.detail.callbacks.DetailMapSetup
import act.detail.callbacks.LikeRequestAction
import act.detail.callbacks.SignUpAction
import act.detail.callbacks.UnlikeRequestAction
import act.publish.viewmodel.ActDetailViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.api.error.request
import app.image.preview.BaseActivity
import app.update.tools.PreferenceDelegate
import app.util.AppUtils
import app.widget.dialog.loading.LoadingDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.act.R
import com.dorvinix.act.model.ActDetailModel
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import java.lang.ref.WeakReference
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

    override fun initListener() {
        // 点赞/取消点赞
        findViewById<LoadingButtonGroup>(R.id.actDetailLike).setOnClickListener {
            onActionClick(R.id.actDetailLike, R.id.actDetailLikeIcon) { model, icon, group ->
                if (model.alreadyLikeFlag) UnlikeRequestAction(model, this, model, icon, group)
                else SignUpAction(model, this, model, icon, group)
            }
        }
        // 收藏/取消收藏
        findViewById<LoadingButtonGroup>(R.id.actDetailCollect).setOnClickListener {
            onActionClick(R.id.actDetailCollect, R.id.actDetailCollectIcon) { model, icon, group ->
                if (model.alreadyCollectionFlag) CollectRequestAction(model, this, model, icon, group)
                else LikeRequestAction(model, this, model, icon, group)
            }
        }
    }

    /** Sends the request that build makes for the loaded detail; without one, or logged out, only loading stops. */
    private fun onActionClick(groupId: Int, iconId: Int,
                              build: (ActDetailModel, WeakReference<ImageView>, WeakReference<LoadingButtonGroup>) -> Function1<Any?, Any?>) {
        val group = findViewById<LoadingButtonGroup>(groupId)
        val model = viewModel.actDetail.value
        if (model == null || !AppUtils.isLogin()) {
            group.stopLoading()
            if (model != null) AppUtils.checkLoginThen(this) {}
            return
        }
        val action = build(model, WeakReference(findViewById<ImageView>(iconId)), WeakReference(group))
        request { action.invoke(this) }
    }

    override fun initData() {
        request { DetailMapSetup(this@ActDetailActivity).invoke(this) }
    }

    fun hideLoading() {}

    fun initDetailViews(data: ActDetailModel) {}

    fun updateActionButtons(data: BaseActModel) {
        findViewById<ImageView>(R.id.actDetailLikeIcon).setImageResource(
            if (data.alreadyLikeFlag) R.drawable.act_ic_liked else R.drawable.act_detail_ic_like)
        findViewById<TextView>(R.id.actDetailLikeNum).text = data.likeNumber.toString()
        findViewById<ImageView>(R.id.actDetailCollectIcon).setImageResource(
            if (data.alreadyCollectionFlag) R.drawable.act_ic_collected else R.drawable.act_detail_ic_collect)
        findViewById<TextView>(R.id.actDetailCollectNum).text = data.collectionNumber.toString()
        findViewById<LoadingButtonGroup>(R.id.actDetailLike).stopLoading()
        findViewById<LoadingButtonGroup>(R.id.actDetailCollect).stopLoading()
    }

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

        /** After a like or collect: the buttons show the model, and the lists hear of the change. */
        @JvmStatic
        fun refreshActionState(activity: ActDetailActivity, model: BaseActModel) {
            activity.updateActionButtons(model)
            AppUtils.notifyActChanged(model)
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
