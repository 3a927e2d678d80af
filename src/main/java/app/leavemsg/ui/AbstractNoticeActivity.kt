/*
 * Shows a paged list of one type of user notice and lets the user open entries, mark them read or
 * delete them, one at a time or in bulk through an edit mode. Subclasses supply the adapter, title
 * and Type, and the Type's label is sent with every server call. initView creates the edit button
 * and binds the adapter before initListener wires the clicks, and initData then starts the first
 * refresh. Pull-to-refresh and load-more share pageInfo. The public updateWatchedStatus and
 * removeDeletedNotices patch adapter rows by messageId.
 */
package app.leavemsg.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.widget.ActionSheetDialog.ActionSheetItem
import app.image.preview.BaseActivity
import app.user.network.api.UserMessageApiHolder
import app.user.ui.decoration.SpacingDecoration
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.scheme.SchemeActivity
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R
import com.dorvinix.user.model.UserNoticeModel
import com.dorvinix.user.view.adapter.MultiSelectRvAdapter
import app.common.util.DimenUtils
import app.util.AppUtils
import app.api.error.request
import app.api.error.AccountRequest
import app.api.error.ApiException

/**
 * Subclasses share one layout, which must contain the titleBar, refreshLayout, noticeRecyclerView,
 * editLayout, readAllTv and deleteAllTv ids looked up here.
 */
abstract class AbstractNoticeActivity : BaseActivity(R.layout.user_activity_notice_system_dynamic) {

    /**
     * Only label reaches the server; it is the type argument of the get, mark-read and delete
     * calls.
     */
    enum class Type(val label: String) {

        SYS("system"),
        DYNAMIC("dynamic"),
        GROUP("group")

    }

    private lateinit var editButton: Button

    @JvmField var firstLoad: Boolean = true

    /**
     * Flipped only through applyEditMode; the edit button passes the negation of this value.
     */
    private var editing = false

    abstract val noticeAdapter: MultiSelectRvAdapter<UserNoticeModel, BaseViewHolder>
    abstract val titleText: String
    abstract val noticeType: Type

    /**
     * page, size and qTime are read for each list request; only pull-to-refresh resets the page
     * here.
     */
    val pageInfo = PageInfo()

    /** One page request: [refresh] replaces the list, otherwise the page is appended. */
    class NoticeListLoader(@JvmField val activity: AbstractNoticeActivity, @JvmField val refresh: Boolean)

    /**
     * Lets callers that hold only an activity reference switch edit mode through a static call.
     */
    companion object {
        @JvmStatic
        fun applyEditMode(activity: AbstractNoticeActivity, edit: Boolean) = activity.applyEditMode(edit)
    }

    /**
     * The label, the edit bar slide and the adapter's edit mode are set together. For example,
     * entering edit mode with the bar GONE slides it up from 44 dp below. If the bar is already
     * VISIBLE, nothing is animated, but the adapter is still switched.
     */
    fun applyEditMode(edit: Boolean) {
        this.editing = edit
        editButton.text = if (this.editing) "取消" else "编辑"
        val l = findViewById<RelativeLayout>(R.id.editLayout)
        // slide the edit bar in or out unless it is already in the target state
        val alreadyInState = if (edit) l.visibility == View.VISIBLE else l.visibility == View.GONE
        if (!alreadyInState) {
            // The slide distance in pixels. Both directions use it, so the bar moves by the same
            // amount in and out.
            val pos = DimenUtils.dp2px(l.context, 44).toFloat()
            val inAnimation = if (edit) {
                TranslateAnimation(0f, 0f, pos, 0f)
            } else {
                TranslateAnimation(0f, 0f, 0f, pos)
            }
            inAnimation.duration = 300
            inAnimation.interpolator = DecelerateInterpolator()
            if (edit) {
                inAnimation.setAnimationListener(ShowViewListener(l))
            }else{
                inAnimation.setAnimationListener(ViewVisibilityListener(l))
            }
            l.startAnimation(inAnimation)
        }
        // Runs whether or not the bar animated, so the checkboxes always follow the flag.
        noticeAdapter.setEditMode(edit)
    }


    override fun initData() {
        // The empty view is installed before the first load, so an empty first page shows it
        // rather than a blank list.
        noticeAdapter.setEmptyView(AppUtils.createEmptyView(this))
        loadData(true)
    }

    /**
     * Offers two choices whose ids "0" and "1" select which request is sent. Each request carries
     * the group id, the user id and the clicked row. Dismissing the sheet sends nothing.
     */
    private fun showJoinRequestDialog(
        uId: String, gId: String, data: UserNoticeModel
    ) {
        val list = ArrayList<ActionSheetItem>(2)
        list.add(
            ActionSheetItem("同意", "0")
        )
        list.add(
            ActionSheetItem("拒绝", "1")
        )
        AppUtils.showActionSheet(this, "门会申请", list) { id, _ ->
            if (id == "0") {
                request(RequestReadMessageAction(DetailFragmentHolder(this, gId, uId, data)) as AccountRequest.() -> Unit)
            } else if (id == "1") {
                request(RequestUnreadMessageAction(DetailFragmentHolder(this, gId, uId, data)) as AccountRequest.() -> Unit)
            }
        }
    }

    /**
     * Ids not present in the list are skipped. The payload 111 marks the change as partial, so the
     * adapter can rebind only that state instead of the whole row.
     */
    @Synchronized
    fun updateWatchedStatus(datas: List<UserNoticeModel>) {
        for (data in datas) {
            val pos = this.noticeAdapter.data.indexOfFirst {
                it.messageId == data.messageId
            }
            if (pos != -1) {
                this.noticeAdapter.data[pos].watched = data.watched
                this.noticeAdapter.notifyItemChanged(pos, 111)
            }
        }
    }

    /**
     * Removes the first entry with each messageId. autoRefresh is called on the refresh layout
     * whenever a removal empties the list.
     */
    @Synchronized
    fun removeDeletedNotices(datas: List<UserNoticeModel>) {
        // The position is looked up again for every item because each removal shifts later
        // indices. With rows [A,B,C], removing A and then C finds C at index 1, not 2.
        for (data in datas) {
            val pos = this.noticeAdapter.data.indexOfFirst {
                it.messageId == data.messageId
            }
            if (pos != -1) {
                this.noticeAdapter.remove(pos)
                if (this.noticeAdapter.data.isEmpty()) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            }
        }
    }

    /**
     * Each callback gets its own NoticeListLoader carrying the refresh flag. That flag is what
     * lets a result either replace the list or append to it.
     */
    private fun loadData(refresh: Boolean) {
        request {
            call = UserMessageApiHolder.INSTANCE.getUserNotices(
                AppUtils.getUserId(),
                this@AbstractNoticeActivity.noticeType.label,
                pageInfo.page,
                pageInfo.size,
                pageInfo.qTime
            )
            onSuccess = LoadPageResultAction(NoticeListLoader(this@AbstractNoticeActivity, refresh)) as (Any?, String?) -> Unit
            onComplete = RefreshLayoutAction(NoticeListLoader(this@AbstractNoticeActivity, refresh)) as () -> Unit
            onError = ShowLoadFailAction(NoticeListLoader(this@AbstractNoticeActivity, refresh)) as (ApiException) -> Unit
        }
    }

    private fun markNoticesRead(all: Boolean, data: List<UserNoticeModel>) {
        val params = data.map { it.messageId }
        // When all is false and nothing is selected, no request is sent and the buttons stay
        // enabled.
        if (all.not() && params.isEmpty()) {
            return
        }
        val readAllTv = findViewById<TextView>(R.id.readAllTv)
        // Both bulk buttons are disabled while the request is in flight. Turning them back on is
        // left to the onComplete callback.
        readAllTv.isEnabled = false
        val deleteAllTv = findViewById<TextView>(R.id.deleteAllTv)
        deleteAllTv.isEnabled = false
        request {
            call = UserMessageApiHolder.INSTANCE.markUserNoticesRead(
                AppUtils.getUserId(),
                all,
                this@AbstractNoticeActivity.noticeType.label,
                params
            )
            onSuccess = MarkAllReadAction(GroupMemListOwner(this@AbstractNoticeActivity, all)) as (Any?, String?) -> Unit
            onComplete = EnableButtonsOnReceiverAction(this@AbstractNoticeActivity) as () -> Unit
            onError = ShowItemToastAction(GroupMemListOwner(this@AbstractNoticeActivity, all)) as (ApiException) -> Unit
        }
    }

    private fun deleteNotices(all: Boolean, data: List<UserNoticeModel>) {
        val params = data.map { it.messageId }
        // Same guard as in markNoticesRead: a partial delete with no ids never reaches the server.
        if (all.not() && params.isEmpty()) {
            return
        }
        val readAllTv = findViewById<TextView>(R.id.readAllTv)
        readAllTv.isEnabled = false
        val deleteAllTv = findViewById<TextView>(R.id.deleteAllTv)
        deleteAllTv.isEnabled = false
        request {
            call = UserMessageApiHolder.INSTANCE.deleteUserNotices(
                AppUtils.getUserId(),
                all,
                this@AbstractNoticeActivity.noticeType.label,
                params
            )
            onSuccess = DeleteResultAction(MemberListLoader(this@AbstractNoticeActivity, all)) as (Any?, String?) -> Unit
            onComplete = EnableButtonsAction(this@AbstractNoticeActivity) as () -> Unit
            onError = ShowToastAction(this@AbstractNoticeActivity) as (ApiException) -> Unit
        }
    }

    /**
     * Returns false after showing the dialog when fromType matches the value. A missing parameter
     * becomes an empty string and returns true, and the caller opens the link only on true.
     */
    private fun checkActivityCancelled(uri: Uri): Boolean {
        val u = uri
        val fromType = u.getQueryParameter("fromType") ?: ""
        if (fromType.isNotEmpty() && fromType == "CANCLEACTIVITY") {
            AppUtils.showConfirmDialog(
                this, "消息", "活动已经被取消", cancelText = null
            )
            return false
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        AppUtils.setStatusBarColor(this, AppUtils.getColor(R.color.appDarkBlack))
        findViewById<CustomTitleBar>(R.id.titleBar).setTitle(titleText)
        AppUtils.onClick(
            findViewById<CustomTitleBar>(R.id.titleBar).addLeftBackImageButton()
        ) {
            onBackPressed()
        }
        // Must be assigned here because initListener attaches its click handler to this button.
        editButton =
            findViewById<CustomTitleBar>(R.id.titleBar).addLeftTextButton("编辑")
        findViewById<RecyclerView>(R.id.noticeRecyclerView)
            .addItemDecoration(SpacingDecoration())
        this.noticeAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.noticeRecyclerView))
    }

    override fun initListener() {
        AppUtils.onClick(this.editButton) {
            // An empty list refuses edit mode, so there is never an edit bar with nothing to
            // select.
            if (this.noticeAdapter.data.isEmpty()) {
                AppUtils.showToast(this@AbstractNoticeActivity, "暂无消息，无法编辑哦～")
            } else {
                this.applyEditMode(!this.editing)
            }
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Resetting first makes the refresh request ask for the first page instead of the next
            // one.
            pageInfo.resetPage()
            this.loadData(true)
        }
        // Passes false so the fetched page is appended below the current rows.
        this.noticeAdapter.setOnLoadMoreListener({
            this.loadData(false)
        }, findViewById<RecyclerView>(R.id.noticeRecyclerView))
        // The labels follow isAllSelected, and the read and delete handlers use the same check to
        // choose between the all flag and an explicit id list.
        this.noticeAdapter.setOnSelectChangeListener { adapter, view, position ->
            adapter as MultiSelectRvAdapter<UserNoticeModel, BaseViewHolder>
            if (adapter.isAllSelected()) {
                findViewById<TextView>(R.id.deleteAllTv).text = "全部删除"
                findViewById<TextView>(R.id.readAllTv).text = "全部已读"
            } else {
                findViewById<TextView>(R.id.deleteAllTv).text = "删除"
                findViewById<TextView>(R.id.readAllTv).text = "已读"
            }
        }
        this.noticeAdapter.setOnItemClickListener { adapter, view, position ->
            adapter as MultiSelectRvAdapter<UserNoticeModel, BaseViewHolder>
            val data = adapter.data[position]
            val u = Uri.parse(data.url)
            // Group links with fromType ADDGROUP or DISSOLUTION are handled in place and never
            // open SchemeActivity; every other link goes through the cancellation check below.
            if (u.path == "/GROUPS") {
                val fromType = u.getQueryParameter("fromType") ?: ""
                when (fromType) {
                    "ADDGROUP" -> {
                        val checkFlag = u.getQueryParameter("checkFlag") ?: ""
                        data.initCheckFlag(checkFlag)
                        // The switch reads data.checkFlag after initCheckFlag, so it uses the
                        // row's value rather than the raw query string.
                        when (data.checkFlag) {
                            "0" -> {

                            }
                            "1" -> {
                                val uId = u.getQueryParameter("sourceId") ?: ""
                                val dataId = u.getQueryParameter("rid") ?: ""
                                // The user id comes from sourceId and the group id from rid.
                                this.showJoinRequestDialog(uId, dataId, data)
                            }
                            "2" -> {
                                AppUtils.showToast(this, "申请已审核")
                            }
                            "3" -> {
                                AppUtils.showToast(this, "申请已审核")
                            }
                        }
                        this.markNoticesRead(false, arrayListOf(data))
                        return@setOnItemClickListener
                    }
                    "DISSOLUTION" -> {
                        this.markNoticesRead(false, arrayListOf(data))
                        return@setOnItemClickListener
                    }
                }
            }
            if (this.checkActivityCancelled(Uri.parse(data.url))) {
                val intent = Intent(this, SchemeActivity::class.java)
                intent.putExtra("uri", data.url)
                startActivity(intent)
            }
            // The notice is marked read even when the cancellation dialog blocked navigation.
            this.markNoticesRead(false, arrayListOf(data))
        }

        AppUtils.onClick(
            findViewById<TextView>(R.id.readAllTv)
        ) {
            val flag: Boolean
            val data1: List<UserNoticeModel>
            // When all rows are selected, this sends all=true with an empty list. For example,
            // with 3 of 5 rows selected it sends false with those 3, and with none selected
            // markNoticesRead returns early.
            if (noticeAdapter.isAllSelected()) {
                flag = true
                data1 = arrayListOf()
            } else {
                flag = false
                data1 = this.noticeAdapter.getSelectedData()
            }
            markNoticesRead(flag, data1)
        }
        AppUtils.onClick(
            findViewById<TextView>(R.id.deleteAllTv)
        ) {
            // Both branches ask for confirmation, and the delete request is sent only from onYes.
            if (this.noticeAdapter.isAllSelected()) {
                AppUtils.showConfirmDialog(
                    this,
                    message = "是否删除全部信息",
                    onYes = {
                        deleteNotices(true, listOf())
                    }
                )
            } else {
                AppUtils.showConfirmDialog(
                    this,
                    message = "是删除已选信息",
                    onYes = {
                        deleteNotices(false, this.noticeAdapter.getSelectedData())
                    }
                )
            }
        }
    }

}
