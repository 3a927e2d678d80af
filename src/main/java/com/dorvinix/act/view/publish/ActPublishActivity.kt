package com.dorvinix.act.view.publish

import act.publish.viewmodel.ActPublishViewModel
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.act.action.DraftSaveCoroutine
import app.act.action.GarbageCleanupCoroutine
import app.act.action.PublishActBasicInfoFragment
import app.act.action.PublishDraftSaver
import app.act.action.PublishFragment
import app.act.action.PublishSetup
import app.api.error.request
import app.click.CommonUtilsKt
import app.image.preview.BaseActivity
import app.util.AppUtils
import app.widget.dialog.loading.LoadingDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.ActPublishToolBar
import com.dorvinix.act.model.ActDetailModel
import com.dorvinix.act.model.ActPublishRequestModel
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 发布活动: step 0 fills the basic info (PublishActBasicInfoFragment), step 1 the details and
 * submits them (PublishFragment), step 2 is reached once the server holds the activity. Both steps
 * fill the one form of the screen's view model. Leaving an edited form offers to keep it as the
 * draft, and a stored draft is offered back when the screen opens. Opened with an activity id, the
 * screen edits that activity: it loads it (PublishSetup) and starts the form from it.
 */
@Route(path = "/act/publish")
class ActPublishActivity : BaseActivity(R.layout.act_activity_publish) {

    val viewModel: ActPublishViewModel by lazy {
        ViewModelProviders.of(this).get(ActPublishViewModel::class.java)
    }

    /** The same view model as [viewModel]: the fragments reach it through the activity. */
    val publishViewModel: ActPublishViewModel
        get() = viewModel

    /** The form being filled. */
    val draftForm: ActPublishRequestModel
        get() = viewModel.publishModel

    @JvmField
    var loadingDialog: LoadingDialog? = null

    /** The activity being edited, once it has been loaded. */
    val editModel: BaseActModel?
        get() = intent.getParcelableExtra(EXTRA_ACT_MODEL)

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ActPublishToolBar>(R.id.publishToolBar).setEditMode(editModel != null)
        if (savedInstanceState == null) {
            val activityId = intent.getStringExtra(EXTRA_ACT_ID)
            if (activityId == null) {
                startPublish(this, null)
            } else {
                loadingDialog = AppUtils.showLoading(mContext)
                request { PublishSetup(this@ActPublishActivity, activityId).invoke(this) }
            }
        }
    }

    override fun initListener() {
        viewModel.tabSelectedLiveData.observe(this, Observer { step -> showStep(step) })
    }

    override fun initData() {
        if (intent.hasExtra(EXTRA_ACT_ID)) {
            return
        }
        launch(Dispatchers.IO) {
            val draft = DatabaseFactory.getInstance().actDraftDao().getDraft() ?: return@launch
            withContext(Dispatchers.Main) {
                AppUtils.showConfirmDialog(mContext, message = "是否继续编辑上次的草稿？", cancelText = "不用了",
                    confirmText = "继续编辑", onYes = {
                        this@ActPublishActivity.launch(Dispatchers.IO) { PublishDraftSaver.save(this@ActPublishActivity, draft) }
                    })
            }
        }
    }

    /** The form starts from the activity being edited. */
    private fun fillForm(model: ActDetailModel) {
        draftForm.apply {
            title = model.title
            dataMap["info"] = model.info
            activityTypeId = model.activityType.activityTypeId
            activityCoverImgUrl = model.activityCoverImgUrl
            fileUrl = model.video?.fileUrl ?: ""
            fileId = model.video?.videoId ?: ""
            coverFileUrl = model.video?.coverFileUrl ?: ""
            duration = model.video?.duration?.toString() ?: ""
            address = model.address
            latitude = model.latitude.toString()
            longitude = model.longitude.toString()
            beginTime = model.beginTime.toString()
            endTime = model.endTime.toString()
            signUpEndTime = model.signUpEndTime.toString()
            signUpEndFlag = (model.signUpEndTime == 0L).toString()
            payType = model.payWay?.name ?: ""
            fee = CommonUtilsKt.formatDistanceNumber(model.fee)
            maxMembersNum = model.maxMembersNum.toString()
            minMembersNum = model.minMembersNum.toString()
        }
        viewModel.saveUpdImgPaths(model.images.map { it.resourcesUrl }, true)
        viewModel.publishModelLiveData.postValue(draftForm)
    }

    private fun showStep(step: Int) {
        findViewById<ActPublishToolBar>(R.id.publishToolBar).selectedIndex = step
        if (step > 1) {
            closePage()
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        for (tag in listOf(TAG_BASIC, TAG_DETAIL)) {
            supportFragmentManager.findFragmentByTag(tag)?.let { transaction.hide(it) }
        }
        val tag = if (step == 0) TAG_BASIC else TAG_DETAIL
        val shown = supportFragmentManager.findFragmentByTag(tag)
        if (shown == null) {
            transaction.add(R.id.publishContainer, if (step == 0) PublishActBasicInfoFragment() else PublishFragment(), tag)
        } else {
            transaction.show(shown)
        }
        transaction.commitNowAllowingStateLoss()
    }

    override fun onBackPressed() {
        when {
            viewModel.tabSelectedLiveData.value == 1 -> viewModel.setStep(0)
            editModel != null || viewModel.checkNoEdit() -> closePage()
            else -> AppUtils.showConfirmDialog(mContext, message = "是否保存草稿？", cancelText = "不保存",
                onNo = { launch(Dispatchers.IO) { GarbageCleanupCoroutine.clean(this, this@ActPublishActivity) } },
                confirmText = "保存",
                onYes = { launch(Dispatchers.IO) { DraftSaveCoroutine.save(this, this@ActPublishActivity) } })
        }
    }

    fun closePage() {
        finish()
    }

    companion object {
        const val EXTRA_ACT_MODEL = "act_detail_model"
        /** The id of the activity to edit. */
        const val EXTRA_ACT_ID = "activity_id"
        private const val TAG_BASIC = "publish_basic_info"
        private const val TAG_DETAIL = "publish_detail"

        /** Shows the form, filled from model when one is given (editing it). */
        @JvmStatic
        fun startPublish(activity: ActPublishActivity, model: ActDetailModel?) {
            activity.intent.putExtra(EXTRA_ACT_MODEL, model)
            activity.findViewById<ActPublishToolBar>(R.id.publishToolBar).setEditMode(model != null)
            model?.let { activity.fillForm(it) }
            activity.viewModel.setStep(0)
        }

        /** startPublish with its defaults: bit 1 of mask leaves model out. */
        @JvmStatic
        fun startPublishDefault(activity: ActPublishActivity, model: ActDetailModel?, mask: Int) =
            startPublish(activity, if (mask and 1 != 0) null else model)
    }
}
