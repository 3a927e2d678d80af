/*
 * Shows a group's members as a paged, searchable list, where the group's master can also remove
 * members and any viewer can follow or unfollow them. Pages come from GroupService through
 * refreshTeamMemList, which clears the adapter on page 0 and appends on later pages. Follow
 * changes are sent to UserService, and local follow records are merged into the visible rows
 * through LiveData. A removal goes through a confirm dialog whose callbacks carry the row's ids in
 * an ArrayMap. Removed user ids build up until back is pressed and are returned as the activity
 * result.
 */
package com.dorvinix.act.view.group

import app.group.action.MemberNetErrorHandler
import app.group.action.MemberOpenProfileAction
import app.group.action.MemberRefreshSetup
import app.api.error.ApiException

import app.util.AppUtils
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.ArrayMap
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.lifecycle.Observer
import com.lxj.xpopup.core.BasePopupView
import com.dorvinix.act.R
import com.dorvinix.act.adapter.OnTeamMemsAdapterListener
import com.dorvinix.act.adapter.TeamMemsAdapter
import app.api.GroupService
import com.dorvinix.baselibrary.api.UserService
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.model.UserFollowModel
import com.dorvinix.act.model.GroupMemsModel
import app.api.error.ActListResult
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.image.preview.BaseActivity
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogDismissListener
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogListener
import app.api.error.ApiClient
import common.base.activity.BaseCompatActivity

import common.ext.clickWithTrigger
import app.click.handleUserFollowEvent
import app.api.error.request

import common.ext.showConfirmDialog
import kotlinx.android.synthetic.main.activity_group_mem_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class GroupMemListActivity : BaseActivity(R.layout.activity_group_mem_list), OnTeamMemsAdapterListener,
    OnBDConfirmDialogDismissListener<WeakReference<LoadingButtonGroup>>,
    OnBDConfirmDialogListener<WeakReference<LoadingButtonGroup>> {

    companion object {
        /**
         * The extra keys set here must match the ones read by the teamId and master lazies, and
         * the caller gets the removed ids back under requestCode.
         */
        fun start(mContext: BaseCompatActivity, groupId: String, master: Boolean, requestCode: Int) {
            mContext.startActivityForResult(
                Intent(mContext, GroupMemListActivity::class.java).apply {
                    putExtra("intent_team_master", master)
                    putExtra("intent_team_id", groupId)
                },
                requestCode
            )
        }

        /**
         * Gives outside code access to the otherwise private adapter; it builds the adapter on
         * first access.
         */
        @JvmStatic
        fun adapterOf(activity: GroupMemListActivity): TeamMemsAdapter = activity.mAdapter
    }

    /** 一页成员的请求，它的失败回调经此回到列表 */
    class GroupMemListCallbacks(@JvmField val activity: GroupMemListActivity)

    private val teamId by lazy { intent.getStringExtra("intent_team_id") }

    private val master by lazy { intent.getBooleanExtra("intent_team_master", false) }

    /**
     * The adapter reads totalElements through a lambda, so it always sees the current count,
     * including after removals. Tapping the empty view reloads from a fresh PageInfo.
     */
    private val mAdapter by lazy {
        TeamMemsAdapter(mContext).apply {
            clickListener = this@GroupMemListActivity
            getTotalElements = { totalElements }
            onEmptyClick = { refreshTeamMemList(PageInfo()) }
            // A row opens the member's page.
            mItemClickCallback = MemberOpenProfileAction(GroupMemListCallbacks(this@GroupMemListActivity)) as (GroupMemsModel, Int) -> Unit
        }
    }

    /**
     * Becomes true only after a removal succeeds, and it decides whether onBackPressed sets a
     * result.
     */
    private var memUpdate = false

    private var rightTitleButton: Button? = null

    /**
     * The server's total for the current query, lowered by one on each successful removal.
     */
    private var totalElements = 0

    private var memRemoveDialog: BasePopupView? = null

    /**
     * Kept between calls so load-more pages reuse the same search text as the first page.
     */
    private var currentQ = ""

    /**
     * Each successful removal adds the userId here, in order, for the result intent.
     */
    private val removeMemIds = arrayListOf<String>()

    /**
     * Starts from an empty adapter, so the first page is not appended to stale rows.
     */
    override fun initData() {
        mAdapter.clear()
        refreshTeamMemList(PageInfo())
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        window.setBackgroundDrawable(ColorDrawable(AppUtils.getColor(R.color.appBlack)))

        teamMemListTitleBar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        // Only the master gets the edit button. Each click flips editable, redraws every row and
        // swaps the label between 编辑 and 取消.
        if (master) {
            rightTitleButton = teamMemListTitleBar.addRightTextButton("编辑").apply {
                setTextColor(AppUtils.getColor(R.color.appRed))
                clickWithTrigger {
                    mAdapter.apply {
                        editable = !editable
                        notifyDataSetChanged()
                    }
                    text = if (mAdapter.editable) "取消" else "编辑"
                }
            }
        }

        teamMemsRecyclerView.apply {
            adapter = mAdapter
        }
    }

    override fun initListener() {
        // For each follow record, the matching rows get the new follow type and are redrawn.
        DatabaseFactory.getInstance().userFollowRecordDao().getLiveMutual().observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                it.forEach { model ->
                    mAdapter.data.forEachIndexed { index, teamMemberModel ->
                        if (teamMemberModel.user.userId == model.userId) {
                            teamMemberModel.user.copyNewFollowType(model)
                            mAdapter.notifyChanged(index, teamMemberModel.user)
                        }
                    }
                }
            }
            // The table is cleared on every emission, even an empty one, so a record is merged
            // only while it is pending.
            GlobalScope.launch(Dispatchers.IO) {
                DatabaseFactory.getInstance().userFollowRecordDao().deleteAll()
            }
        })

        teamMemsRefreshView.apply {
            setOnRefreshListener {
                // While the adapter reports removeChanged, pull-to-refresh and load-more only stop
                // the indicator and do not reload.
                if (mAdapter.removeChanged) {
                    AppUtils.finishRefresh(it)
                } else {
                    refreshTeamMemList(PageInfo())
                }
            }

            setOnLoadMoreListener {
                // Load-more also skips while a request is running, so the same next page is not
                // fetched twice.
                if (!mAdapter.isLoading && !mAdapter.removeChanged) {
                    refreshTeamMemList(teamMemsRefreshView.pageInfo.nextPrePageInfo())
                } else {
                    AppUtils.finishRefresh(it)
                }
            }
        }

        teamMemsSearchBar.apply {
            // A search trims the text and restarts from a fresh PageInfo. Returning true consumes
            // every editor action, not only search.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentQ = teamMemsSearchBar.text.toString().trim()
                    refreshTeamMemList(PageInfo())
                    AppUtils.hideKeyboard(this@GroupMemListActivity)
                }
                return@setOnEditorActionListener true
            }
        }
    }

    override fun didClickUserFollow(
        userModel: BaseUserModel,
        position: Int,
        loadingButtonGroupRef: WeakReference<LoadingButtonGroup>
    ) {
        // Any other followType, including null, takes the follow branch. In both branches the
        // button's loading state stops on success and on error.
        when (userModel.followType) {
            // "follow" and "each" mean the user is already followed, so the click unfollows
            in arrayListOf("follow", "each") -> request {
                call = ApiClient.create(UserService::class.java)
                    .unfollow(AppUtils.getUserId(), userModel.userId)
                onSuccess<UserFollowModel> { followModel, _ ->
                    loadingButtonGroupRef.get()?.stopLoading()
                    // The `!!` throws if the call succeeds but the body is empty.
                    refreshFollowStatus(userModel, followModel!!)
                }
                onError = { loadingButtonGroupRef.get()?.stopLoading() }
            }
            else -> request {
                call = ApiClient.create(UserService::class.java)
                    .follow(AppUtils.getUserId(), userModel.userId)
                onSuccess<UserFollowModel> { followModel, _ ->
                    loadingButtonGroupRef.get()?.stopLoading()
                    refreshFollowStatus(userModel, followModel!!)
                }
                onError = { loadingButtonGroupRef.get()?.stopLoading() }
            }
        }
    }

    /**
     * Fetches one page of 20 members for teamId and currentQ. For example, with 45 members, page 0
     * replaces the list with 20 rows, and the next two loads append 20 and then 5.
     */
    private fun refreshTeamMemList(pageInfo: PageInfo) {
        request {
            call = ApiClient.create(GroupService::class.java).getGroupMembers(
                teamId,
                currentQ,
                20,
                pageInfo.page,
                pageInfo.qTime
            )
            // members!! throws on an empty body, and totalElements is updated before the rows are
            // added.
            onSuccess<ActListResult<GroupMemsModel>> { members, _ ->
                totalElements = members!!.totalElements
                if (pageInfo.page == 0) {
                    mAdapter.clear()
                }
                mAdapter.data.addAll(members.content)
                mAdapter.notifyDataSetChanged()
            }
            // The error and completion steps are handed to helper objects that each wrap this
            // activity in a new GroupMemListCallbacks.
            onError = MemberNetErrorHandler(GroupMemListCallbacks(this@GroupMemListActivity)) as (ApiException) -> Unit
            onComplete = MemberRefreshSetup(GroupMemListCallbacks(this@GroupMemListActivity)) as () -> Unit
        }
    }

    override fun didClickBdConfirmDismiss(
        data: WeakReference<LoadingButtonGroup>?,
        dataMap: ArrayMap<String, Any>?
    ) {
        // The WeakReference lets the button be cleared if its row has been recycled, in which case
        // nothing happens.
        data?.get()?.stopLoading()
    }

    override fun didClickRemoveMem(
        userId: String,
        groupUserId: String,
        userNickname: String,
        position: Int,
        loadingButtonGroupRef: WeakReference<LoadingButtonGroup>
    ) {
        // The dialog is stored so that either button callback can dismiss it. The ids and position
        // travel in dataMap and come back through didClickBdConfirmRightBtn.
        memRemoveDialog = showConfirmDialog(
            "确定要把${userNickname}移出门会吗?",
            confirmText = "确定",
            cancelText = "取消",
            dismissOnTouchOutside = false,
            dismissOnBackPressed = true,
            data = loadingButtonGroupRef,
            dataMap = ArrayMap<String, Any>().apply {
                put("userId", userId)
                put("groupUserId", groupUserId)
                put("position", position)
            },
            listener = this,
            dismissListener = this
        )
    }

    override fun didClickBdConfirmRightBtn(
        data: WeakReference<LoadingButtonGroup>?,
        dataMap: ArrayMap<String, Any>?
    ) {
        // The dialog closes before the request is sent. If dataMap or userId is missing, the
        // loading state is never stopped here.
        memRemoveDialog?.dismiss()
        if (dataMap != null) {
            val userId = dataMap["userId"]
            val groupUserId = dataMap["groupUserId"]
            val position = dataMap["position"]

            // The request uses groupUserId, while the local row is matched by userId.
            if (userId != null && position != null) {
                request {
                        call = ApiClient.create(GroupService::class.java)
                        .removeGroupMember(groupUserId as String)
                    // The row is looked up by userId when the removal succeeds, since the position
                    // captured when the dialog opened may no longer match the list.
                    onSuccess = { _, _ ->
                        data?.get()?.stopLoading()
                        memUpdate = true
                        removeMemIds.add(userId.toString())
                        val index = mAdapter.data.indexOfFirst { it.user.userId == userId.toString() }
                        if (index >= 0) {
                            // notifyItemRemoved animates just this row instead of rebinding the
                            // whole list.
                            mAdapter.data.removeAt(index)
                            mAdapter.notifyItemRemoved(index)
                        }
                        totalElements--
                    }
                    // A failed removal leaves the list, the count and removeMemIds unchanged.
                    onError = { data?.get()?.stopLoading() }
                }
            }
        }
    }

    override fun didClickBdConfirmLeftBtn(
        data: WeakReference<LoadingButtonGroup>?,
        dataMap: ArrayMap<String, Any>?
    ) {
        // Cancelling closes the dialog and stops the button's loading state without any request.
        memRemoveDialog?.dismiss()
        data?.get()?.stopLoading()
    }

    override fun onBackPressed() {
        // With no successful removal, no result is set and the caller gets its default result.
        if (memUpdate) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("result_remove_ids", removeMemIds)
            })
        }
        super.onBackPressed()
    }

    /**
     * Changes the follow type on the shared user model in place, so the row shows it on its next
     * bind.
     */
    private fun refreshFollowStatus(
        userModel: BaseUserModel,
        followModel: UserFollowModel
    ) {
        userModel.copyNewFollowType(followModel)
        // handleUserFollowEvent runs on the IO dispatcher, away from the main thread.
        launch(Dispatchers.IO) {
            handleUserFollowEvent(userModel)
        }
    }
}
