/*
 * Shows the detail screen of one group: a RecyclerView whose adapter carries header views (banner,
 * description, news title) above the group's activity list, plus a bottom button bar built from
 * the user's membership and the group's status. initData loads the group detail first and loads
 * the group's news only after that succeeds, so the headers exist before the list fills.
 * groupDetailModel is the shared current state: each detail fetch or edit result replaces it, and
 * the share, member and invite handlers read it. Two Room LiveData observers patch list rows and
 * the description when follow or activity state changes elsewhere.
 */
package com.dorvinix.act.view.group

import app.api.error.ApiException
import app.group.action.GroupDetailInitListenerAction
import app.group.action.GroupDetailActStateInitListenerAction
import app.group.action.LoadGroupDetailTask
import app.group.action.ShowDialogHandler
import app.group.action.TitleBarScrollListener
import app.util.AppUtils
import app.click.handleUserFollowEvent
import app.group.action.GroupDetailBottomViewAction
import app.group.action.groupChatLaunchTask
import app.group.action.groupUpdateLaunchTask
import app.click.CommonUtilsKt
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import common.ext.clickWithTrigger
import app.api.error.request
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.act.R
import com.dorvinix.act.adapter.GroupDetailAdapter
import com.dorvinix.act.adapter.OnActListAdapterListener
import app.api.ActService
import app.api.GroupService
import com.dorvinix.act.cstmview.GroupDetailDesc
import com.dorvinix.act.cstmview.GroupMemContainer
import app.act.detail.widget.GroupNewsTitleView
import com.dorvinix.act.cstmview.OnActIntroItemUserViewListener
import com.dorvinix.act.cstmview.OnGroupDetailDescListener
import com.dorvinix.act.cstmview.OnGroupMemContainerListener
import com.dorvinix.act.cstmview.OnGroupNewsTitleViewListener
import com.dorvinix.act.model.GroupDetailBannerModel
import com.dorvinix.act.model.GroupDetailModel
import com.dorvinix.act.view.detail.ActDetailActivity
import app.api.service.FollowApi
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.UserFollowModel
import com.dorvinix.act.model.GroupNewsModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.image.preview.BaseActivity
import com.dorvinix.baselibrary.view.act.ImagePreviewActivity
import com.dorvinix.baselibrary.view.act.VideoPreviewActivity
import app.base.ui.widget.ShareDialog
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.baselibrary.view.cstmview.banner.CstmBannerView
import app.api.error.ApiClient
import kotlinx.android.synthetic.main.activity_group_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**门会详情*/
@Route(path = "/groupAct/detail")
class GroupDetailActivity : BaseActivity(R.layout.activity_group_detail),
    OnActIntroItemUserViewListener, OnActListAdapterListener, OnGroupDetailDescListener,
    OnGroupMemContainerListener, OnGroupNewsTitleViewListener {

    /**
     * Read once from the launch intent. start always supplies it.
     */
    private val groupId by lazy { intent.getStringExtra(INTENT_GROUP_ID) }
    /**
     * Built on first use and then reused on every detail refresh. It has the screen margin on both
     * sides and registers this activity for its own clicks, its user row and its GroupMemContainer
     * child, so those clicks arrive in the didClick overrides below.
     */
    private val groupDetailDesc: GroupDetailDesc by lazy {
        GroupDetailDesc(mContext).apply {
            layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                setMargins(AppUtils.getDimension(R.dimen.screen_margin).toInt(), 0, AppUtils.getDimension(R.dimen.screen_margin).toInt(), 0)
            }
            setOnGroupDetailDescListener(this@GroupDetailActivity)
            setOnActIntroItemUserViewListener(this@GroupDetailActivity)
            findViewById<GroupMemContainer>(R.id.groupMemContainer).groupMemContainerListener = this@GroupDetailActivity
        }
    }
    /**
     * Null until the first successful load, so every handler that reads it through ?.run does
     * nothing before then.
     */
    private var groupDetailModel: GroupDetailModel? = null
    /**
     * A 50dp header with a 12dp top margin. It is added to the adapter only while the news list
     * has items.
     */
    private val newsTitleView: GroupNewsTitleView by lazy {
        GroupNewsTitleView(mContext).apply {
            layoutParams = ViewGroup.MarginLayoutParams(-1, context.dip(50)).apply {
                topMargin = context.dip(12)
                leftMargin = AppUtils.getDimension(R.dimen.screen_margin).toInt()
                rightMargin = AppUtils.getDimension(R.dimen.screen_margin).toInt()
            }
        }
    }
    /**
     * A 225dp header that initBanner inserts at header position 0, above the description.
     */
    private val headerBannerView: CstmBannerView by lazy {
        CstmBannerView(mContext, false, true).apply {
            layoutParams = ViewGroup.LayoutParams(-1, context.dip(225))
        }
    }

    /**
     * Starts as the server's count and is lowered locally when canceled activities are removed, so
     * the title can update without a refetch.
     */
    private var groupNewsNum: Int = 0
    /**
     * initTitle runs on every detail load and every edit result. This flag keeps each of those
     * calls from adding another share button.
     */
    private var shareButtonAdded = false
    /** 列表滚动的距离，标题栏按它渐显（[TitleBarScrollListener]） */
    @JvmField
    var scrollDistance: Float = 0f

    /**
     * This field is lateinit and is assigned only by initAdapter. Reading it before initView has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var detailAdapter: GroupDetailAdapter

    /**
     * Creates a fresh adapter and registers this activity as both the item listener and the user
     * listener, so collect, like, follow and message clicks come back here. onLoginInOut calls it
     * again to replace the adapter.
     */
    private fun initAdapter() {
        detailAdapter = GroupDetailAdapter(mContext).also {
            it.init = false
            it.setListener(this)
            it.setUserListener(this)
            it.bind { }
        }
    }

    /**
     * The listener holds this activity. It updates scrollDistance, and the title bar fades in
     * based on that value.
     */
    private fun initScrollListener() {
        groupDetailRecyclerView.addOnScrollListener(TitleBarScrollListener(this))
    }

    /**
     * Both observers are bound to this activity's lifecycle. Each one runs its follow-up action on
     * the IO dispatcher, even when the delivered list is empty.
     */
    override fun initListener() {
        initScrollListener()
        // For each follow record, every list row whose user matches gets the new follow type and
        // is redrawn, and so does the group owner in the description. For example, if user A wrote
        // two activities in the list, one record for A refreshes both rows.
        DatabaseFactory.getInstance().userFollowRecordDao().getLiveFollowers().observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                for (model in it) {
                    // The scan does not stop at the first match, because one user may have written
                    // several activities.
                    detailAdapter.actList.iterator().withIndex().forEach { iv ->
                        if (iv.value.user.userId == model.userId) {
                            iv.value.user.copyNewFollowType(model)
                            detailAdapter.refreshItem(iv.index, iv.value.user)
                        }
                    }
                    groupDetailModel?.let { g ->
                        if (g.user.userId == model.userId) {
                            g.user.copyNewFollowType(model)
                            groupDetailDesc.setUserInfo(g.user)
                        }
                    }
                }
            }
            // GlobalScope does not stop when this activity is destroyed.
            GlobalScope.launch(Dispatchers.IO) { GroupDetailInitListenerAction().run() }
        })
        // For each activity-state record, the first matching row is either removed (when canceled)
        // or refreshed with the record's data. The break then ends the scan for that record.
        DatabaseFactory.getInstance().actStateChangeRecordDao().findByActIdAndNotPageGroupDetail().observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                // Counts removals so the news count and scroll position can be adjusted once,
                // after all records are processed.
                var removeNum = 0
                for (model in it) {
                    for ((index, actModel) in detailAdapter.actList.withIndex()) {
                        //刷新item
                        if (actModel.activityId == model.actId) {
                            // A canceled activity leaves the list entirely. Any other state change
                            // is copied onto the existing model in place.
                            if (model.canceled) {
                                removeNum++
                                detailAdapter.removeItem(index)
                            } else {
                                actModel.copyRecordModel(model)
                                detailAdapter.refreshItem(index, actModel)
                            }
                            break
                        }
                    }
                }
                // Removing items makes the accumulated offset stale. Jump to the top so
                // scrollDistance can restart from 0.
                if (removeNum > 0) {
                    // Resetting both together keeps the title bar's fade consistent with the
                    // list's real position.
                    groupDetailRecyclerView.scrollToPosition(0)
                    scrollDistance = 0f
                }
                //刷新已开展活动数
                groupNewsNum -= removeNum
                // For example, with groupNewsNum at 5 and two canceled records matched, the count
                // drops to 3 and the title shows it. If the list is now empty, the title header is
                // removed instead.
                if (detailAdapter.actList.isEmpty()) {
                    detailAdapter.removeHeaderView(newsTitleView)
                } else {
                    newsTitleView.setNewsInfo(groupNewsNum, this)
                }
            }
            // Runs after every delivery, whether or not any rows matched.
            GlobalScope.launch(Dispatchers.IO) { GroupDetailActStateInitListenerAction().run() }
        })
    }

    /**
     * Runs at first load and again after login changes. The coroutine suspends until
     * refreshGroupDetail resumes the continuation, and the news request is sent only when the
     * result is true.
     */
    override fun initData() {
        detailAdapter.stopRefreshing()
        launch {
            // suspendCoroutine bridges the callback-based request. On success the continuation is
            // resumed with true. On error it is handed to LoadGroupDetailTask, and until something
            // resumes it, this coroutine stays suspended and the news is not loaded.
            val success = suspendCoroutine<Boolean> { refreshGroupDetail(it) }
            if (success) {
                refreshGroupNews()
            }
        }
    }

    /**
     * Sets a dark window background and a black navigation bar, then sizes the statusBarHolder
     * view to the system status bar height.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(ColorDrawable(AppUtils.getColor(R.color.appBlack)))
        window.navigationBarColor = Color.BLACK
        statusBarHolder.also {
            val params = it.layoutParams
            // getIdentifier returns 0 when the system dimension is missing. In that case the
            // holder's height is set to 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            params.height = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

        //设置标题栏
        groupDetailTitleBar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }

        //设置详情列表
        initAdapter()
        // The adapter is created here, before the observers in initListener or the loads in
        // initData touch detailAdapter.
        groupDetailRecyclerView.adapter = detailAdapter
    }

    /**
     * Fetches the group by the launch id. The continuation passed in is the one initData suspends
     * on.
     */
    private fun refreshGroupDetail(continuation: Continuation<Boolean>) {
        request {
            call = ApiClient.create(GroupService::class.java).getGroupDetail(groupId)
            // The model is stored first so that click handlers see it, then the title, banner,
            // description headers and bottom bar are built from it. A null body throws inside the
            // callback because of !!.
            onSuccess<GroupDetailModel> { data, _ -> val model = data!!
                groupDetailModel = model
                initTitle(model)
                initBanner(model)
                initDetailView(model)
                refreshBottomStatusBar(model)
                continuation.resume(true)
            }
            // Failures go to a dialog handler that holds this activity and the continuation, so
            // the retry or finish path decides how initData resumes.
            onError = ShowDialogHandler(LoadGroupDetailTask(this@GroupDetailActivity, continuation)) as (ApiException) -> Unit
        }
    }

    /**
     * Stores the server's count, then passes the list to initGroupNews. onComplete stops the title
     * header's refresh indicator.
     */
    private fun refreshGroupNews() {
        request {
            call = ApiClient.create(GroupService::class.java).getGroupNews(groupId)
            onSuccess<GroupNewsModel> { news, _ -> val result = news!!
                groupNewsNum = result.number
                initGroupNews(result.number, result.activity)
            }
            onComplete = { newsTitleView.stopRefreshingData() }
        }
    }

    /**
     * When the new list has the same non-zero size as the shown one, the data is replaced and only
     * those rows are redrawn, offset past the headers. For example, with 3 headers and 4 items,
     * rows 3 to 6 change. Otherwise loadData decides: true shows the title header with the count,
     * and false removes it. Two empty lists fall through to loadData.
     */
    private fun initGroupNews(number: Int, activity: ArrayList<BaseActModel>) {
        if (activity.size == detailAdapter.actList.size && activity.size != 0) {
            detailAdapter.replaceData(activity)
            detailAdapter.notifyItemRangeChanged(detailAdapter.getHeaderCount(), activity.size)
        } else if (detailAdapter.loadData(activity, true)) {
            newsTitleView.setNewsInfo(number, this)
            detailAdapter.addHeader(newsTitleView, scroll = false)
        } else {
            detailAdapter.removeHeaderView(newsTitleView)
        }
    }

    /**
     * Replaces the adapter and reloads everything. The lazily built header views are then added to
     * the new adapter by the fresh loads.
     */
    override fun onLoginInOut() {
        super.onLoginInOut()
        initAdapter()
        groupDetailRecyclerView.adapter = detailAdapter
        initData()
    }

    /**
     * Result codes are read only with RESULT_OK and non-null data. RESULT_GROUP_DETAIL_DELETED is
     * checked separately and closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && null != data) {
            when (requestCode) {
                UPDATE_DETAIL_REQUEST_CODE -> {
                    // The edited model returned by the update screen replaces the state and
                    // redraws everything a fresh fetch would, with no network call.
                    val updateData = data.getParcelableExtra<GroupDetailModel>("result_update_data")
                    groupDetailModel = updateData
                    initTitle(updateData)
                    initBanner(updateData)
                    initDetailView(updateData)
                    refreshBottomStatusBar(updateData)
                }
                INTENT_MANAGE_ACT_REQUEST_CODE -> {
                    // After member management, only the membership-related parts are refetched and
                    // redrawn. Errors are ignored.
                    request {
                        call = ApiClient.create(GroupService::class.java).getGroupDetail(groupId)
                        onSuccess<GroupDetailModel> { data, _ -> val model = data!!
                            groupDetailModel = model
                            refreshStatusAfterInOutGroup(model)
                        }
                        onError = { }
                    }
                }
            }
        } else if (resultCode == RESULT_GROUP_DETAIL_DELETED) {
            onBackPressed()
        }
    }

    /**
     * The invite button is shown only when the user is a member and the group is online.
     * refreshStatusAfterInOutGroup uses the member flag alone.
     */
    private fun initDetailView(groupDetailModel: GroupDetailModel) {
        groupDetailDesc.setDetailData(groupDetailModel)
        detailAdapter.addHeader(groupDetailDesc, scroll = false)
        //刷新邀请按钮
        groupDetailDesc.setInviteStatus(groupDetailModel.groupMemberFlag && groupDetailModel.onlineFlag)
    }

    /**设置标题栏文字*/
    private fun initTitle(groupDetailModel: GroupDetailModel) {
        // The title and its style are refreshed on every call. The share button is added once, and
        // only for an online group.
        groupDetailTitleBar.run {
            setTitle(groupDetailModel.title)
            updateTitleViewStyle()
            //仅线上门会显示分享
            if (groupDetailModel.onlineFlag && !shareButtonAdded) {
                shareButtonAdded = true
                addRightImageButton(R.drawable.ic_title_share).setOnClickListener {
                    groupShare()
                }
            }
        }
    }

    /**
     * Does nothing until the group has loaded. The dialog gets the group id, the "groups" type,
     * the web page URL built for "groupShare", the title, the cover and the introduction.
     */
    private fun groupShare() {
        groupDetailModel?.run {
            ShareDialog.create2(mContext, groupId, "groups", title, CommonUtilsKt.buildWebPageUrl(groupId, "groupShare"), coverImgUrl, introduction).showPopup()
        }
    }

    override fun didClickMemItem(memModel: GroupDetailModel.GroupMember) {
        AppUtils.openUserHome(this, memModel.userId)
    }

    /**
     * The request code makes the member list's result come back through the
     * INTENT_MANAGE_ACT_REQUEST_CODE branch of onActivityResult, which refetches membership.
     */
    override fun didClickAllMems() {
        groupDetailModel?.run {
            GroupMemListActivity.start(mContext, groupId, groupMasterFlag, INTENT_MANAGE_ACT_REQUEST_CODE)
        }
    }

    /**
     * Passes the group's title, image and introduction to the invite screen. It does nothing
     * before the group has loaded.
     */
    override fun didClickInviteMem() {
        groupDetailModel?.run {
            GroupMemInviteActivity.start(mContext, groupId, title, imgUrl, introduction)
        }
    }

    override fun didClickUserItem(userModel: BaseUserModel) {
        AppUtils.openUserHome(this, userModel.userId)
    }

    override fun didClickUserItem(userId: String) {
        AppUtils.openUserHome(mContext, userId)
    }

    /**
     * Reloads only the news list, not the group detail.
     */
    override fun didClickRefresh() {
        refreshGroupNews()
    }

    /**
     * The current flag chooses between unlike and like. On success the flag flips, the count moves
     * by one (for example 7 liked becomes 6 after unliking) and the description is redrawn. On
     * error the model stays as it was.
     */
    override fun didClickGroupLike(groupDetailModel: GroupDetailModel) {
        if (groupDetailModel.alreadyLikeFlag) {
            request {
                call = ApiClient.create(GroupService::class.java).unlikeGroup(AppUtils.getUserId(), groupDetailModel.groupId)
                showLoading = true
                onSuccess = { _, _ -> groupDetailModel.alreadyLikeFlag = false; groupDetailModel.likeNum--; groupDetailDesc.setDetailData(groupDetailModel) }
                onError = { }
            }
        } else {
            request {
                call = ApiClient.create(GroupService::class.java).likeGroup(AppUtils.getUserId(), groupDetailModel.groupId)
                showLoading = true
                onSuccess = { _, _ -> groupDetailModel.alreadyLikeFlag = true; groupDetailModel.likeNum++; groupDetailDesc.setDetailData(groupDetailModel) }
                onError = { }
            }
        }
    }

    /**
     * Reads the user's own record on the IO dispatcher. If there is no record, nothing is sent.
     * Joining is done by setting the user's nickname in this group, and on success the group
     * status is reloaded.
     */
    override fun didClickJoinGroup(groupDetailModel: GroupDetailModel) {
        launch(Dispatchers.IO) {
            val userInfo = DatabaseFactory.getInstance().userSelfInfoDao().getUserSelfInfo(AppUtils.getUserId())
            if (userInfo != null) {
                request {
                    showLoading = true
                    call = ApiClient.create(GroupService::class.java).updateGroupNickname(groupId, userInfo.nickname)
                    onSuccess = { _, _ -> reloadGroupStatus() }
                    onError = { }
                }
            }
        }
    }

    /**
     * The button is held weakly so the pending request does not keep the view alive. On error the
     * button becomes clickable again so the user can retry, and on success the group status is
     * reloaded. A missing self record means no request is sent.
     */
    private fun outFromGroup(groupDetailModel: GroupDetailModel, rightLoadingGroup: LoadingButtonGroup) {
        val loadingGroupRef = WeakReference(rightLoadingGroup)
        launch(Dispatchers.IO) {
            val userInfo = DatabaseFactory.getInstance().userSelfInfoDao().getUserSelfInfo(AppUtils.getUserId())
            if (userInfo != null) {
                request {
                    showLoading = true
                    call = ApiClient.create(GroupService::class.java).removeGroupMember(groupDetailModel.groupMemberId)
                    onSuccess = { _, _ -> reloadGroupStatus() }
                    onError = { loadingGroupRef.get()?.setStateClickable(true) }
                }
            }
        }
    }

    /** 当前门会，进入门会的聊天时读取 */
    val model: GroupDetailModel? get() = groupDetailModel

    /** 退出门会（门主以外的成员） */
    fun exitGroup(groupDetailModel: GroupDetailModel, rightLoadingGroup: LoadingButtonGroup) = outFromGroup(groupDetailModel, rightLoadingGroup)

    /** 加入或退出后重新取门会，刷新底栏、加入状态、邀请按钮和成员 */
    private fun reloadGroupStatus() {
        // Refetches the group and redraws only the membership-related views. No error handler is
        // set here.
        request {
            call = ApiClient.create(GroupService::class.java).getGroupDetail(groupId)
            onSuccess<GroupDetailModel> { data, _ ->
                groupDetailModel = data!!
                refreshStatusAfterInOutGroup(data)
            }
        }
    }

    /**
     * Rebuilds the bottom bar, then updates the join state, the invite button and the member strip
     * with the current and maximum member counts. The title and banner are left unchanged.
     */
    private fun refreshStatusAfterInOutGroup(groupDetailModel: GroupDetailModel) {
        refreshBottomStatusBar(groupDetailModel)
        groupDetailDesc.apply {
            setJoinStatus(groupDetailModel)
            setInviteStatus(groupDetailModel.groupMemberFlag)
            setMemberInfo(groupDetailModel.members, groupDetailModel.membersNum, groupDetailModel.maxMembersNum)
        }
    }

    /**
     * Toggles collection based on the current flag. On success it adjusts the flag and count,
     * redraws the row at position and broadcasts the change so other screens can update.
     */
    override fun didClickCollect(position: Int, actModel: BaseActModel, loadingButtonGroup: WeakReference<LoadingButtonGroup>) {
        if (actModel.alreadyCollectionFlag) {
            request {
                call = ApiClient.create(ActService::class.java).removeCollection(AppUtils.getUserId(), actModel.activityId)
                showLoading = true
                onSuccess = { _, _ -> actModel.alreadyCollectionFlag = false; actModel.minusCollectNum(); detailAdapter.refreshItem(position, actModel); broadcastStatus(actModel) }
                onError = { }
            }
        } else {
            request {
                call = ApiClient.create(ActService::class.java).addCollection(AppUtils.getUserId(), actModel.activityId)
                showLoading = true
                onSuccess = { _, _ -> actModel.alreadyCollectionFlag = true; actModel.addCollectNum(); detailAdapter.refreshItem(position, actModel); broadcastStatus(actModel) }
                onError = { }
            }
        }
    }

    /**
     * The same toggle pattern as collecting, for likes. On error the model and row are left
     * unchanged.
     */
    override fun didClickLike(position: Int, actModel: BaseActModel, loadingButtonGroup: WeakReference<LoadingButtonGroup>) {
        if (actModel.alreadyLikeFlag) {
            request {
                call = ApiClient.create(ActService::class.java).unlikeActivity(AppUtils.getUserId(), actModel.activityId)
                showLoading = true
                onSuccess = { _, _ -> actModel.alreadyLikeFlag = false; actModel.minusLikeNum(); detailAdapter.refreshItem(position, actModel); broadcastStatus(actModel) }
                onError = { }
            }
        } else {
            request {
                call = ApiClient.create(ActService::class.java).likeActivity(actModel.activityId, AppUtils.getUserId())
                showLoading = true
                onSuccess = { _, _ -> actModel.alreadyLikeFlag = true; actModel.addLikeNum(); detailAdapter.refreshItem(position, actModel); broadcastStatus(actModel) }
                onError = { }
            }
        }
    }

    /**
     * Sends the changed activity through AppUtils.notifyActChanged.
     */
    private fun broadcastStatus(actModel: BaseActModel) {
        AppUtils.notifyActChanged(actModel)
    }

    /**
     * Opens the activity's detail screen with modifier set to true.
     */
    override fun didClickMsg(actModel: BaseActModel) {
        ActDetailActivity.start(mContext, actModel.activityId, modifier = true)
    }

    /**
     * "follow" and "each" lead to an unfollow request, and any other value, null included, leads
     * to a follow request. The server's resulting follow model is copied back through
     * refreshFollowStatus.
     */
    override fun didClickFollow(
        userModel: BaseUserModel,
        loadingButtonGroup: WeakReference<LoadingButtonGroup>,
        statusView: WeakReference<TextView>
    ) {
        when (userModel.followType) {
            "follow", "each" -> request {
                call = ApiClient.create(FollowApi::class.java).unfollow(AppUtils.getUserId(), userModel.userId)
                showLoading = true
                onSuccess<UserFollowModel> { followModel, _ -> refreshFollowStatus(userModel, followModel!!) }
                onError = { }
            }
            else -> request {
                call = ApiClient.create(FollowApi::class.java).follow(AppUtils.getUserId(), userModel.userId)
                showLoading = true
                onSuccess<UserFollowModel> { followModel, _ -> refreshFollowStatus(userModel, followModel!!) }
                onError = { }
            }
        }
    }

    /**内部方法-刷新用户关注信息*/
    private fun refreshFollowStatus(userModel: BaseUserModel, followModel: UserFollowModel) {
        // Copies the server's follow type onto the user, then passes the user to
        // handleUserFollowEvent on the IO dispatcher.
        userModel.copyNewFollowType(followModel)
        launch(Dispatchers.IO) { handleUserFollowEvent(userModel) }
    }

    /**
     * A video, when present, comes first and is followed by the images. If there are none, a
     * single empty model is added so the banner still has one page.
     */
    private fun initBanner(groupDetailModel: GroupDetailModel) {
        //banner
        val bannerList: ArrayList<GroupDetailBannerModel> = ArrayList()
        if (!groupDetailModel.videoUrl.isNullOrBlank()) {
            bannerList.add(GroupDetailBannerModel(groupDetailModel.videoCoverUrl, groupDetailModel.videoUrl, true))
        }
        for (i in groupDetailModel.images) {
            bannerList.add(GroupDetailBannerModel(i.resourcesUrl))
        }
        if (bannerList.isEmpty()) {
            bannerList.add(GroupDetailBannerModel())
        }
        headerBannerView.initBanner(
            R.layout.item_group_detail_banner,
            bannerList, { _, _ -> }) { model: GroupDetailBannerModel, position: Int ->
            if (!model.imgUrl.isNullOrBlank()) {
                if (model.isVideo) {
                    VideoPreviewActivity.start(mContext, model.videoUrl, model.imgUrl)
                } else {
                    //视频不参与图片预览，下标需减去视频项
                    ImagePreviewActivity.start(
                        this,
                        ArrayList(bannerList.filter { !it.isVideo }.map { it.imgUrl }),
                        if (bannerList.first().isVideo) position - 1 else position
                    )
                }
            }
        }
        // Inserted at header position 0 so the banner sits above every other header.
        detailAdapter.addHeader(headerBannerView, 0, false)
    }

    /**
     * Each call clears the container before adding the new bar, so repeated loads never stack
     * bars.
     */
    private fun refreshBottomStatusBar(groupDetailModel: GroupDetailModel) {
        //按钮区域
        optionButtonContainer.removeAllViews()
        optionButtonContainer.addView(getDetailBottomView(groupDetailModel))
    }

    /**
     * A non-member gets an empty bar. An online member gets the enter button and a right-aligned
     * button that reads exit or edit, which is clickable only for non-masters. The master of an
     * offline group that is in one of the three review states (matched case-insensitively) gets a
     * full-width edit button. Anyone else gets a 17dp spacer.
     */
    private fun getDetailBottomView(groupDetailModel: GroupDetailModel): RelativeLayout {
        if (!groupDetailModel.groupMemberFlag) { //非会员
            return RelativeLayout(mContext).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
        }
        val bottomView = RelativeLayout(mContext).apply {
            val params = ViewGroup.MarginLayoutParams(-1, -2)
            setPadding(dip(12), dip(12), dip(12), dip(17))
            params.marginEnd = AppUtils.getDimension(R.dimen.screen_margin).toInt()
            layoutParams = params
        }
        val editText = "编辑门会"
        if (groupDetailModel.onlineFlag) {
            val enterView = CstmShapeTextView(mContext).apply {
                gravity = Gravity.CENTER
                text = "进入门会"
                layoutParams = ViewGroup.LayoutParams(mContext.dip(150), mContext.dip(31))
                setShapeColor(AppUtils.getColor(R.color.appRed), mContext.dip(5).toFloat())
            }
            // The task receives this activity, and it reads the current group through the model
            // property.
            enterView.clickWithTrigger { groupChatLaunchTask(this) }
            val statusText = TextView(mContext).apply {
                gravity = Gravity.CENTER
                text = if (!groupDetailModel.groupMasterFlag) "退出门会" else editText
                layoutParams = RelativeLayout.LayoutParams(-1, -1)
            }
            val loadingGroup = LoadingButtonGroup(mContext).apply {
                layoutParams = RelativeLayout.LayoutParams(mContext.dip(150), mContext.dip(31)).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
                background = AppUtils.getDrawable(R.drawable.shape_red_solid_bg)
                setLoadingColor(1)
                // This button is clickable only for members who are not the master.
                setStateClickable(!groupDetailModel.groupMasterFlag)
            }
            loadingGroup.clickWithTrigger { GroupDetailBottomViewAction(this, groupDetailModel, loadingGroup).runDetailBottomAction() }
            loadingGroup.addView(statusText)
            bottomView.addView(enterView)
            bottomView.addView(loadingGroup)
        } else if ((groupDetailModel.status.equals("UNEXAMINE", true)
                    || groupDetailModel.status.equals("MACHINEUNPASS", true)
                    || groupDetailModel.status.equals("MANUNPASS", true)) && groupDetailModel.groupMasterFlag
        ) {
            val editView = CstmShapeTextView(mContext).apply {
                gravity = Gravity.CENTER
                text = "编辑门会"
                layoutParams = ViewGroup.LayoutParams(-1, mContext.dip(31))
                setShapeColor(AppUtils.getColor(R.color.appRed), mContext.dip(5).toFloat())
            }
            editView.clickWithTrigger { groupUpdateLaunchTask(this, groupDetailModel) }
            bottomView.addView(editView)
        } else {
            return RelativeLayout(mContext).apply {
                layoutParams = ViewGroup.LayoutParams(-1, mContext.dip(17))
            }
        }
        return bottomView
    }

    /**
     * Intent key, request codes and entry points shared with the screens this one opens.
     */
    companion object {

        /**需要传递的数据key*/
        private const val INTENT_GROUP_ID = "intent_group_id"

        /**更新门会详情requestCode*/
        private const val UPDATE_DETAIL_REQUEST_CODE = 1019
        /**
         * Used by the member list. A result with this code leads to a membership refetch.
         */
        private const val INTENT_MANAGE_ACT_REQUEST_CODE = 1020
        /**
         * Checked without requiring RESULT_OK. When the returned screen sets it, this screen
         * closes.
         */
        private const val RESULT_GROUP_DETAIL_DELETED = 100

        /**
         * The group id put here is read lazily through groupId for every request this screen
         * makes.
         */
        fun start(mContext: Context, groupId: String) {
            val intent = Intent(mContext, GroupDetailActivity::class.java)
            intent.putExtra(INTENT_GROUP_ID, groupId)
            mContext.startActivity(intent)
        }

        /** 门会详情列表，加载失败时在这里显示空视图 */
        @JvmStatic
        fun getAdapter(activity: GroupDetailActivity): GroupDetailAdapter = activity.detailAdapter
    }
}
