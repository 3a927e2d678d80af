/*
 * Shows a paged list of recommended groups and, for a logged-in user, a header with their own
 * groups and unread group messages. refreshGroupList configures a page request through
 * GroupListQueryConfigurer, whose handlers receive the configurer and through it reach the
 * activity and the page info. refreshMyGroups sends two separate requests, one for the user's
 * groups and one for the unread count, and it runs on every resume and every pull-to-refresh.
 * Joining from a row first reads the user's nickname from the local database on the IO dispatcher,
 * then sends a request whose success goes to JoinResultHandler.
 */
package com.dorvinix.act.view.group

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import app.act.detail.widget.GroupListMyGroupView
import app.act.detail.widget.OnGroupListMyGroupViewListener
import app.api.GroupService
import app.api.error.AccountRequest
import app.api.error.ApiClient
import app.api.error.ApiException
import app.api.error.request
import app.common.util.DimenUtils
import app.group.action.GroupListDismissAction
import app.group.action.GroupListEmptyNetErrorAction
import app.group.action.GroupListLoadHandler
import app.group.action.GroupListLoadMoreAction
import app.group.action.GroupListResultAction
import app.group.action.GroupListOwner
import app.group.action.GroupListUnreadAction
import app.group.action.GroupMemListOwner
import app.group.action.JoinFromListTask
import app.group.action.JoinResultHandler
import app.image.preview.BaseActivity
import app.team.adapter.GroupListAdapter
import app.text.StringUtils
import app.util.AppUtils
import app.widget.dialog.loading.LoadingDialog
import com.dorvinix.act.R
import com.dorvinix.act.adapter.OnGroupListAdapterListener
import com.dorvinix.baselibrary.model.BaseGroupModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.router.providerImp.IIMProvider
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.view.mine.message.GroupNoticeActivity
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 门会：我加入的门会与门会消息（头部），推荐加入的门会分页列出，一行可加入；标题栏可搜索、创建门会
 */
class GroupListActivity : BaseActivity(R.layout.group_activity_list), OnGroupListAdapterListener,
    OnGroupListMyGroupViewListener {

    @JvmField
    val logTag = "GroupListActivity"

    /**
     * Created on first use; the row listener is this activity, and retry reloads from a new
     * PageInfo.
     */
    val mAdapter: GroupListAdapter by lazy {
        GroupListAdapter(mContext).apply {
            listener = this@GroupListActivity
            nextPageAction = GroupListLoadMoreAction(GroupMemListOwner(this@GroupListActivity)) as () -> Unit
            onRetryClick = { refreshGroupList(PageInfo()) }
        }
    }

    /** 我加入的门会，有门会时在列表顶部 */
    val infoHeader: GroupListMyGroupView by lazy {
        GroupListMyGroupView(mContext).apply { onGroupListMyGroupViewListener = this@GroupListActivity }
    }

    /** 推荐门会的标题，有推荐时在列表顶部 */
    val loadingHeader: TextView by lazy {
        TextView(mContext).apply {
            text = "推荐门会"
            gravity = Gravity.CENTER_VERTICAL
            // Sets 10 dp of padding on each side, converted to pixels for this screen.
            val padding = DimenUtils.dp2px(mContext, 10)
            setPadding(padding, padding, padding, padding)
            setTextColor(AppUtils.getColor(R.color.textColorBlack))
        }
    }

    /**
     * Shown by initData and exposed through loadingDialogOf.
     */
    private var loadingDialog: LoadingDialog? = null

    fun getHeaderView(): TextView = loadingHeader

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        findViewById<CustomTitleBar>(R.id.groupListTitleBar).apply {
            setTitle("门会")
            addLeftBackImageButton().setOnClickListener { onBackPressed() }
            addRightImageButton(R.drawable.ic_title_add).setOnClickListener(GroupPublishClickListener)
            // The search button view itself is passed to GroupSearchActivity.start.
            addRightTextButton("搜索").let { search -> search.setOnClickListener { GroupSearchActivity.start(this@GroupListActivity, search) } }
        }
        findViewById<RecyclerView>(R.id.groupListRecyclerView).adapter = mAdapter
    }

    override fun initListener() {
        findViewById<CstmSmartRefreshLayout>(R.id.groupListRefreshView).apply {
            setOnRefreshListener {
                // Pull-to-refresh reloads the first page and the header together.
                refreshGroupList(PageInfo())
                refreshMyGroups()
            }
            // Load-more asks for the page after the current pageInfo.
            setOnLoadMoreListener { refreshGroupList(pageInfo.nextPrePageInfo()) }
        }
    }

    override fun initData() {
        // The loading dialog is shown for the first load only.
        loadingDialog = AppUtils.showLoading(mContext)
        // Only the recommended list loads here, because onResume already loads the header.
        refreshGroupList(PageInfo())
    }

    override fun onResume() {
        super.onResume()
        // 加入、退出、创建门会之后回来，我的门会与消息数随之更新
        refreshMyGroups()
    }

    /** 推荐门会的一页 */
    fun refreshGroupList(info: PageInfo) = request(GroupListQueryConfigurer(this, info))

    /** 我加入的前几个门会与总数、门会消息数：仅登录后 */
    private fun refreshMyGroups() {
        // A logged-out user gets no header requests at all.
        if (!AppUtils.isLogin()) return
        request {
            // A fresh PageInfo supplies qTime, and 0 and 5 follow it as the remaining arguments.
            call = ApiClient.create(GroupService::class.java).getUserGroups(AppUtils.getUserId(), PageInfo().qTime, 0, 5)
            onSuccess = GroupListResultAction(GroupListOwner(this@GroupListActivity)) as (Any?, String?) -> Unit
        }
        // Sends a second, independent request for the unread message count.
        request(GroupListSettings(this))
    }

    /** 头部的我的门会重新放在最上面 */
    fun updateHeaderState() {
        findViewById<RecyclerView>(R.id.groupListRecyclerView).scrollToPosition(0)
    }

    /** 加入：需审核的门会提交申请；完成后这一行离开推荐列表 */
    override fun didClickJoinTeam(teamId: String, agreeFlag: Boolean, applicationFlag: Boolean, position: Int, loadingButtonGroup: LoadingButtonGroup) {
        // A position that holds no BaseGroupModel ends the join.
        val item = mAdapter.getDataAtPosition(position) as? BaseGroupModel ?: return
        // Held weakly so that the pending request does not keep the row's button alive.
        val buttonRef = WeakReference(loadingButtonGroup)
        launch(Dispatchers.IO) {
            // The database read runs on IO, and a missing user row or nickname sends an empty
            // string.
            val nickname = DatabaseFactory.getInstance().userSelfInfoDao().getUserSelfInfo(AppUtils.getUserId())?.nickname ?: ""
            this@GroupListActivity.request {
                needLogin = true
                // The request sent is updateGroupNickname with the group id and the nickname, and
                // its success goes through JoinFromListTask's callback.
                call = ApiClient.create(GroupService::class.java).updateGroupNickname(teamId, nickname)
                onSuccess = JoinResultHandler(JoinFromListTask.Callback(JoinFromListTask(this@GroupListActivity, agreeFlag, item))) as (Any?, String?) -> Unit
                // Ends the button's loading if the button still exists.
                onComplete = { buttonRef.get()?.stopLoading() }
            }
        }
    }

    /** 已是成员：进入门会聊天 */
    override fun didClickEnterGroup(groupId: String) {
        (StringUtils.navigateTo("/im/service") as? IIMProvider)?.let { im ->
            AppUtils.openChatWindow(im, this, { im.startTeamIM(groupId) }, { message: String -> AppUtils.showToast(this, message) })
        }
    }

    override fun onMoreClicked() = startActivity(Intent(mContext, MyGroupListActivity::class.java))

    override fun onGroupMsgNoticeClicked() = startActivity(Intent(mContext, GroupNoticeActivity::class.java))

    /**
     * Static accessors for code outside the class; adapterOf and getHeaderAdapter return the same
     * adapter.
     */
    companion object {
        @JvmStatic
        fun adapterOf(activity: GroupListActivity): GroupListAdapter = activity.mAdapter

        @JvmStatic
        fun getHeaderAdapter(activity: GroupListActivity): GroupListAdapter = activity.mAdapter

        @JvmStatic
        fun loadingDialogOf(activity: GroupListActivity): LoadingDialog? = activity.loadingDialog

        // Returns the header that lists the user's groups.
        @JvmStatic
        fun msgViewOf(activity: GroupListActivity): GroupListMyGroupView = activity.infoHeader

        /** 我的门会先从列表顶部拿下，再放回 */
        @JvmStatic
        fun resetHeader(activity: GroupListActivity) = activity.mAdapter.removeHeaderView(activity.infoHeader)
    }

    // compiled from: GroupListActivity.kt
    internal class GroupListQueryConfigurer(
        val activity: GroupListActivity,
        val info: PageInfo
    ) : (AccountRequest) -> Unit {

        /** 发起请求的门会列表 */
        @JvmField
        val outer: GroupListActivity = activity

        public override fun invoke(request: AccountRequest) {
            // Requests at most 20 groups per page, taking the page number and qTime from info at the
            // moment this runs.
            request.call =
                ApiClient.create(GroupService::class.java).getUnorganizedGroups(
                    info.page,
                    info.qTime,
                    20
                )
            // Each handler gets this configurer, which gives it access to the activity and the page
            // info.
            request.onSuccess = GroupListLoadHandler(this) as (Any?, String?) -> Unit
            request.onError = GroupListEmptyNetErrorAction(this) as (ApiException) -> Unit
            request.onComplete = GroupListDismissAction(this) as () -> Unit
        }
    }

    // compiled from: GroupListActivity.kt
    internal class GroupListSettings(val activity: GroupListActivity) :
        (AccountRequest) -> Unit {

        /** 发起请求的门会列表 */
        @JvmField
        val outer: GroupListActivity = activity

        public override fun invoke(request: AccountRequest) {
            // Only a success handler is attached; empty and dismiss callbacks stay unset for this
            // request.
            request.call =
                ApiClient.create(GroupService::class.java).getUnreadMessages(AppUtils.getUserId())
            request.onSuccess = GroupListUnreadAction(this) as (Any?, String?) -> Unit
        }
    }
}
