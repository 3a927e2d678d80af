/*
 * Runs one activity's detail screen. A loading fragment covers the page, initData hands the load
 * to DetailMapSetup, and bindDetailModel applies a loaded model: it sets the status, the bottom
 * option button and, the first time only, the three-tab pager, then refreshes the like and collect
 * buttons. Like and collect clicks go through onActionClick, which builds a request around the
 * current viewModel.actDetail value and weak references to the button views. The option button's
 * text and click come from dealOwnerStatus or dealNotOwnerStatus, and both read optionModel, so
 * updateSignButton must run first. Results from writing a comment or a message and from picking
 * share groups return in onActivityResult, while the sign-up success dialog's buttons open the
 * team chat or the share dialog.
 */
package com.dorvinix.act.view.detail

import act.detail.callbacks.ActDetailCommentFragment
import act.detail.callbacks.ActDetailMsgFragment
import act.detail.callbacks.CancelSignUpHandler
import act.detail.callbacks.UncollectRequestAction
import act.detail.callbacks.DetailLoadAction
import act.detail.callbacks.DetailMapSetup
import act.detail.callbacks.CollectRequestAction
import act.detail.callbacks.LoadingStateFragment
import act.detail.callbacks.MoreMenuClickListener
import act.detail.callbacks.OptionButtonResetAction
import act.detail.callbacks.ShowSignUpProgress
import act.detail.callbacks.SignSuccessTeamChat
import act.detail.callbacks.LikeRequestAction
import act.detail.callbacks.UnlikeRequestAction
import act.detail.callbacks.VoidCallback
import act.publish.viewmodel.ActDetailViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.act.action.ReportBindingAction
import app.api.ApiServices
import app.api.error.request
import app.base.ui.widget.ShareDialog
import app.click.CommonUtilsKt
import app.image.preview.BaseActivity
import app.update.tools.PreferenceDelegate
import app.util.AppUtils
import app.widget.dialog.loading.LoadingDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dorvinix.act.R
import com.dorvinix.act.model.ActDetailModel
import com.dorvinix.act.model.ActMessageModel
import com.dorvinix.act.model.ActSignSuccessOptionModel
import com.dorvinix.act.view.group.GroupShareSelectActivity
import com.dorvinix.act.view.publish.ActPublishActivity
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.router.providerImp.IIMProvider
import com.dorvinix.baselibrary.router.providerImp.IMShareProvider
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogDismissListener
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogListener
import com.dorvinix.titlebarlib.CustomTitleBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * 活动详情: loads GET activities/{activity_id} with the last known position and shows it; like,
 * collect, sign up and its cancel, and for the organizer the cancel of the activity.
 */
@Route(path = "/act/detail")
class ActDetailActivity : BaseActivity(R.layout.act_activity_act_detail),
    OnBDConfirmDialogListener<ActSignSuccessOptionModel>, OnBDConfirmDialogDismissListener<ActSignSuccessOptionModel>,
    VoidCallback, OnActDetailDescFragmentListener {

    @JvmField val TAG = "ActDetailActivity"
    /**
     * Backs latitude with the preference stored under current_lat, passing 0.0 as the default.
     */
    @JvmField val latitudeDelegate = PreferenceDelegate("current_lat", 0.0)
    /**
     * Backs longitude with the preference stored under current_lng, passing 0.0 as the default.
     */
    @JvmField val longitudeDelegate = PreferenceDelegate("current_lng", 0.0)
    private val latitude: Double by latitudeDelegate
    private val longitude: Double by longitudeDelegate

    /**
     * Read once from the launching intent; a missing activity_id extra gives an empty string
     * rather than null, so later requests get an empty id.
     */
    private val activityId: String by lazy { intent.getStringExtra("activity_id") ?: "" }

    /** Shared with the detail's fragments. */
    val viewModel: ActDetailViewModel by lazy { ViewModelProviders.of(this).get(ActDetailViewModel::class.java) }
    /**
     * Another name for viewModel that returns the same instance.
     */
    val shareViewModel: ActDetailViewModel
        get() = viewModel

    /**
     * Set and read from outside through the companion's setLoadingDialog, getLoadingDialog and
     * loadingDialogOf.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * The sign-up success popup; each of the three dialog callbacks below dismisses it before
     * doing anything else.
     */
    @JvmField var signSuccessDialog: BasePopupView? = null

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CustomTitleBar>(R.id.actDetailTitleBar).apply {
            addLeftBackImageButton().setOnClickListener { onBackPressed() }
            // 首页/举报
            addRightImageButton(R.drawable.user_titlebar_more).setOnClickListener(MoreMenuClickListener(this@ActDetailActivity))
        }
        // After a recreation the fragment manager restores the loading fragment itself, so it is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so hideLoading can find it under
            // LOADING_TAG straight away.
            supportFragmentManager.beginTransaction().add(R.id.actDetailLoading, LoadingStateFragment(), LOADING_TAG).commitNow()
        }
    }

    override fun initListener() {
        // 点赞/取消点赞
        findViewById<LoadingButtonGroup>(R.id.actDetailLike).setOnClickListener {
            // The flag is read at click time: an already liked model gets an unlike request, any
            // other model a like request.
            onActionClick(R.id.actDetailLike, R.id.actDetailLikeIcon) { model, icon, group ->
                if (model.alreadyLikeFlag) UnlikeRequestAction(model, this, model, icon, group)
                else LikeRequestAction(model, this, model, icon, group)
            }
        }
        // 写留言：留言成功后列在留言页的最前
        findViewById<TextView>(R.id.actDetailWriteMsg).setOnClickListener {
            // Clicks do nothing until the detail has loaded.
            val model = viewModel.actDetail.value ?: return@setOnClickListener
            // The write screen opens only after the login check, and its result returns to
            // onActivityResult under REQUEST_WRITE_MSG.
            AppUtils.checkLoginThen(this) { ActWriteMsgActivity.start(this, model, REQUEST_WRITE_MSG) }
        }
        // 收藏/取消收藏
        findViewById<LoadingButtonGroup>(R.id.actDetailCollect).setOnClickListener {
            onActionClick(R.id.actDetailCollect, R.id.actDetailCollectIcon) { model, icon, group ->
                if (model.alreadyCollectionFlag) UncollectRequestAction(model, this, model, icon, group)
                else CollectRequestAction(model, this, model, icon, group)
            }
        }
    }

    /** Sends the request that build makes for the loaded detail; without one, or logged out, only loading stops. */
    private fun onActionClick(groupId: Int, iconId: Int,
                              build: (ActDetailModel, WeakReference<ImageView>, WeakReference<LoadingButtonGroup>) -> Function1<Any?, Any?>) {
        val group = findViewById<LoadingButtonGroup>(groupId)
        val model = viewModel.actDetail.value
        // With no loaded detail, or with no login, the button's loading ends at once and no
        // request is sent.
        if (model == null || !AppUtils.isLogin()) {
            group.stopLoading()
            // Only the logged-out case with a loaded detail is handed to checkLoginThen, with
            // nothing to run afterwards.
            if (model != null) AppUtils.checkLoginThen(this) {}
            return
        }
        // The views are wrapped in weak references so that a pending request does not keep them
        // alive once the screen is gone.
        val action = build(model, WeakReference(findViewById<ImageView>(iconId)), WeakReference(group))
        // The built action fills in the request configuration it is invoked on.
        request { action.invoke(this) }
    }

    override fun initData() {
        // DetailMapSetup configures the detail request; onTriggered and a newly written comment
        // call this again to reload.
        request { DetailMapSetup(this@ActDetailActivity).invoke(this) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A new comment reloads the whole detail and then switches to the comment tab, index 1 in
        // the pages order.
        if (requestCode == REQUEST_WRITE_COMMENT && resultCode == RESULT_OK) {
            initData()
            findViewById<ViewPager2>(R.id.actDetailViewPager).setCurrentItem(1, false)
        }
        if (requestCode == REQUEST_WRITE_MSG && resultCode == RESULT_OK) {
            // A written message goes into the shared viewModel for the message tab, which is shown
            // at index 2; a missing extra, or one that is not an ActMessageModel, ends the
            // handling.
            val message = data?.getSerializableExtra("result_act_msg") as? ActMessageModel ?: return
            viewModel.messages.value = message
            findViewById<ViewPager2>(R.id.actDetailViewPager).setCurrentItem(2, false)
        }
        // each picked group's chat gets the activity's card, and the server records the share
        if (requestCode == REQUEST_SHARE_GROUP && resultCode == RESULT_OK) {
            // Nothing is shared until a detail has loaded.
            val model = viewModel.actDetail.value ?: return
            // The /team/share route must resolve to an IMShareProvider, because the plain cast
            // throws otherwise.
            val share = ARouter.getInstance().build("/team/share").navigation() as IMShareProvider
            // Sends one activity card to each picked chat id, with the date range formatted from
            // beginTime and endTime.
            data?.getStringArrayListExtra("result_group_im_ids")?.forEach {
                share.shareActivity(it, model.activityId, model.title, model.realCoverImage,
                    AppUtils.formatDateRange(model.beginTime, model.endTime), model.address)
            }
            // The group ids are read separately from the chat ids, and one ReportBindingAction
            // request is sent per group.
            data?.getStringArrayListExtra("result_group_ids")?.forEach { groupId ->
                request { ReportBindingAction(model.activityId, groupId).invoke(this) }
            }
        }
    }

    /** The loading fragment's retry. */
    override fun onTriggered() {
        initData()
    }

    /**
     * Uses commitAllowingStateLoss so the removal still goes through if it happens after the
     * activity's state is saved, and then hides the container as well.
     */
    fun hideLoading() {
        supportFragmentManager.findFragmentByTag(LOADING_TAG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        findViewById<android.view.View>(R.id.actDetailLoading).visibility = android.view.View.GONE
        // the description's header starts the activity's video once loading has settled
        viewModel.loading.value = false
    }

    /** Once, the description, comment and message tabs, the visit in the history and the organizer's edit; modifier opens on the messages. */
    fun initDetailViews(data: ActDetailModel) {
        // Maps the server status to 0 for NotStarted, 1 for Ing and 2 for anything else, so an
        // unknown value, for example, counts as 2.
        viewModel.actStatus.value = when (data.actStatus) { "NotStarted" -> 0; "Ing" -> 1; else -> 2 }
        // The status and the option button are refreshed on every call, before the early return
        // below.
        updateSignButton(data)
        val pager = findViewById<ViewPager2>(R.id.actDetailViewPager)
        // A set adapter means the one-time setup has already run; returning here keeps a reload
        // from rebuilding the tabs, recording the visit again or adding a second edit button.
        if (pager.adapter != null) return
        // Records the visit on the IO dispatcher, handing the coroutine its launch scope.
        launch(Dispatchers.IO) { AddHistoryCoroutine(data).also { it.scope = this }.invokeSuspend() }
        // Holds a title and a factory for each tab; setCurrentItem(1) and setCurrentItem(2)
        // elsewhere rely on this order of details, comments and messages.
        val pages = listOf("详情" to { ActDetailDescFragmentNew() }, "评价" to { ActDetailCommentFragment() }, "留言" to { ActDetailMsgFragment() })
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            // Each page gets a fresh fragment whose arguments carry the activity id.
            override fun createFragment(position: Int): Fragment =
                pages[position].second().apply { arguments = Bundle().apply { putString("activity_id", activityId) } }
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.actDetailTab), pager) { tab, position -> tab.text = pages[position].first }.attach()
        // modifier, set by start, opens the screen straight on the message tab.
        if (intent.getBooleanExtra("modifier", false)) pager.setCurrentItem(2, false)
        // 发起人在活动结束前可以编辑活动
        if (data.user.userId == AppUtils.getUserId() && !data.isActStatusFinished()) {
            findViewById<CustomTitleBar>(R.id.actDetailTitleBar).addRightTextButton("编辑").setOnClickListener {
                ARouter.getInstance().build("/act/publish").withString(ActPublishActivity.EXTRA_ACT_ID, activityId).navigation(this)
            }
        }
    }

    /** Rebinds the screen from a loaded model. */
    fun bindDetailModel(data: ActDetailModel) {
        // initDetailViews also resets the option button through updateSignButton, so a single call
        // covers status, option button, tabs, and the like and collect buttons.
        initDetailViews(data)
        updateActionButtons(data)
    }

    /**
     * refreshActionState calls this after a like or collect, so this is where both buttons'
     * loading ends.
     */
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

    /** The model the option button was last set for. */
    private var optionModel: BaseActModel? = null

    /** The option button: the organizer's or a visitor's. */
    fun updateSignButton(data: BaseActModel) {
        // Stored first because dealOwnerStatus and dealNotOwnerStatus read optionModel and return
        // early while it is null.
        optionModel = data
        // The organizer test compares the activity owner's user id with the logged-in user's id.
        if (data.user.userId == AppUtils.getUserId()) dealOwnerStatus(this) else dealNotOwnerStatus(this)
    }

    /** The number signed up, for the desc tab's header. */
    fun updateAttendInfo(data: BaseActModel) {
        // postValue allows calls from any thread, and observers receive the value on the main
        // thread.
        viewModel.actResult.postValue(data)
    }

    /**
     * Every option state goes through here: loading stops, the enabled state and text are set, and
     * the old click handler is replaced. The new callback receives the button so it can stop or
     * keep its loading.
     */
    private fun setOption(text: String, enabled: Boolean, onClick: (LoadingButtonGroup) -> Unit) {
        val option = findViewById<LoadingButtonGroup>(R.id.optionButton)
        option.stopLoading()
        option.isEnabled = enabled
        findViewById<TextView>(R.id.optionButtonText).text = text
        option.setOnClickListener { onClick(option) }
    }

    /** The title bar's background turns opaque as the description's header scrolls out. */
    override fun onScrollPercentChanged(percent: Float) {
        // Maps percent 0..1 to alpha 0..255, so 0.5, for example, gives 127; mutate keeps the
        // change from reaching other views that share the drawable.
        findViewById<CustomTitleBar>(R.id.actDetailTitleBar).background?.mutate()?.alpha = (percent * 255).toInt()
    }

    /** 进入群聊: signs in to IM if needed, then opens the activity's team chat. */
    override fun didClickBdConfirmLeftBtn(data: ActSignSuccessOptionModel?, dataMap: ArrayMap<String, Any>?) {
        signSuccessDialog?.dismiss()
        // If the IM route gives no IIMProvider, nothing further happens.
        val imProvider = ARouter.getInstance().build("/im/service").navigation() as? IIMProvider ?: return
        // A null data does nothing; otherwise the first lambda opens the team chat and the last
        // one shows the given message as a toast.
        if (data != null) imProvider.smartLoginIM(this, { SignSuccessTeamChat(data, imProvider).invoke() }, null) { AppUtils.showToast(this, it) }
    }

    /** 分享活动 */
    override fun didClickBdConfirmRightBtn(data: ActSignSuccessOptionModel?, dataMap: ArrayMap<String, Any>?) {
        signSuccessDialog?.dismiss()
        // The share link is built from the activity id with actShare, and the group choice opens
        // the picker whose result comes back under REQUEST_SHARE_GROUP.
        val model = data?.actDetailModel ?: return
        // 门会: the activity's card goes to the chats of the groups picked
        ShareDialog.create2(this, model.activityId, "activities", model.title,
            CommonUtilsKt.buildWebPageUrl(model.activityId, "actShare"), model.realCoverImage, model.info,
            shareClickCallback = { GroupShareSelectActivity.start(this, REQUEST_SHARE_GROUP) }).showPopup()
    }

    /**
     * Closing the dialog any other way only dismisses it.
     */
    override fun didClickBdConfirmDismiss(data: ActSignSuccessOptionModel?, dataMap: ArrayMap<String, Any>?) {
        signSuccessDialog?.dismiss()
    }

    /**
     * onActivityResult tells the three results apart by these request codes alone, so the codes
     * must stay distinct.
     */
    companion object {
        /**
         * The tag under which initView adds the loading fragment and hideLoading finds it.
         */
        private const val LOADING_TAG = "loading"
        private const val REQUEST_WRITE_MSG = 1
        private const val REQUEST_WRITE_COMMENT = 2
        private const val REQUEST_SHARE_GROUP = 3

        /**
         * Holds references to the latitude and longitude properties, in that order.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ActDetailActivity::latitude, ActDetailActivity::longitude)

        /** modifier: open on the messages tab. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, activityId: String, modifier: Boolean = false) {
            // Both extras are always set, so modifier is false unless it is asked for.
            context.startActivity(Intent(context, ActDetailActivity::class.java)
                .putExtra("activity_id", activityId).putExtra("modifier", modifier))
        }

        /** After a like or collect: the buttons show the model, and the lists hear of the change. */
        @JvmStatic
        fun refreshActionState(activity: ActDetailActivity, model: BaseActModel) {
            // Updates this screen first, then passes the same model to AppUtils.notifyActChanged.
            activity.updateActionButtons(model)
            AppUtils.notifyActChanged(model)
        }

        /** The organizer may cancel the activity until it ends. */
        @JvmStatic
        fun dealOwnerStatus(activity: ActDetailActivity) {
            // Shows nothing until updateSignButton has stored a model.
            val model = activity.optionModel ?: return
            // A finished activity gets a disabled button whose click does nothing.
            if (model.isActStatusFinished()) {
                activity.setOption("活动已结束", false) {}
                return
            }
            // Cancelling asks for confirmation: No only stops the loading, and Yes sends the
            // request that DetailLoadAction configures.
            activity.setOption("取消活动", true) { option ->
                AppUtils.showConfirmDialog(activity, message = "确定要取消这个活动吗？", onNo = { option.stopLoading() },
                    onYes = { activity.request { DetailLoadAction(activity).invoke(this) } })
            }
        }

        /** A visitor signs up until sign-up ends, may cancel a sign-up, and reviews an ended activity they attended. */
        @JvmStatic
        fun dealNotOwnerStatus(activity: ActDetailActivity) {
            // The cases are checked in order and the first match wins; a signed-up user of a
            // finished activity, for example, gets the review button rather than cancel.
            val model = activity.optionModel ?: return
            when {
                model.alreadyAttentFlag && model.isActStatusFinished() -> activity.setOption("评价活动", true) { option ->
                    option.stopLoading()
                    // The cast requires the stored model to be an ActDetailModel; any other
                    // BaseActModel throws here.
                    ActWriteCommentActivity.start(activity, model as ActDetailModel, REQUEST_WRITE_COMMENT)
                }
                model.alreadyAttentFlag -> activity.setOption("取消报名", true) { option ->
                    AppUtils.showConfirmDialog(activity, message = "确定要取消报名吗？", onNo = { option.stopLoading() },
                        onYes = {
                            activity.request {
                                // Cancelling first fetches the activity's sign-up users:
                                // CancelSignUpHandler receives the response, and
                                // OptionButtonResetAction restores the button on error.
                                call = ApiServices.actService.getActivitySignUsers(activity.activityId)
                                onSuccess = CancelSignUpHandler(activity) as (Any?, String?) -> Unit
                                onError(OptionButtonResetAction(activity) as () -> Unit)
                            }
                        })
                }
                // signUpEndTime counts as set only when it is at least 1, so 0 never closes
                // sign-up, while any time from 1 up to just before now does.
                model.isActStatusFinished() || model.signUpEndTime in 1 until System.currentTimeMillis() ->
                    activity.setOption("报名已截止", false) {}
                else -> activity.setOption("立即报名", true) { option ->
                    option.stopLoading()
                    // Sign-up runs only after the login check, and ShowSignUpProgress is invoked
                    // with 0.
                    AppUtils.checkLoginThen(activity) { ShowSignUpProgress(activity).invoke(0) }
                }
            }
        }

        @JvmStatic
        fun openReport(activity: ActDetailActivity) {
            // Opens the report screen with type ACTIVITY and this activity's id.
            ARouter.getInstance().build("/common/report").withString("report_type", "ACTIVITY")
                .withString("report_type_id", activity.activityId).navigation(activity)
        }

        /**
         * getActivityId and activityIdOf return the same id read from the intent.
         */
        @JvmStatic
        fun getActivityId(activity: ActDetailActivity): String = activity.activityId

        @JvmStatic
        fun activityIdOf(activity: ActDetailActivity): String = activity.activityId

        /**
         * mContext comes from BaseActivity.
         */
        @JvmStatic
        fun activityContextOf(activity: ActDetailActivity): Context = activity.mContext

        /**
         * getViewModel, viewModelOf and getActViewModel all return the same view model, which is
         * created on first use.
         */
        @JvmStatic
        fun getViewModel(activity: ActDetailActivity): ActDetailViewModel = activity.viewModel

        @JvmStatic
        fun viewModelOf(activity: ActDetailActivity): ActDetailViewModel = activity.viewModel

        @JvmStatic
        fun getActViewModel(activity: ActDetailActivity): ActDetailViewModel = activity.viewModel

        /**
         * getLoadingDialog and loadingDialogOf read the same field.
         */
        @JvmStatic
        fun getLoadingDialog(activity: ActDetailActivity): LoadingDialog? = activity.loadingDialog

        @JvmStatic
        fun setLoadingDialog(activity: ActDetailActivity, dialog: LoadingDialog?) {
            activity.loadingDialog = dialog
        }

        @JvmStatic
        fun loadingDialogOf(activity: ActDetailActivity): LoadingDialog? = activity.loadingDialog
    }
}
