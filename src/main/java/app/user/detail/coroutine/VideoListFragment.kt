/*
 * Shows a user's published videos in a paged list with pull-to-refresh and load-more. On the
 * owner's own profile it also offers an edit mode for selecting and deleting videos in bulk.
 * Arguments set by newInstance feed the lazily read userId and isMine. initView binds the adapter,
 * initListener wires the controls, and initData resets paging and calls loadVideoData. Each
 * successful page advances pageInfo and rebuilds a snapshot model of all loaded videos, which item
 * taps copy with the tapped position to open the detail route.
 */
package app.user.detail.coroutine

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.base.fragment.BaseLazyFragment
import app.user.network.api.UserProfileApiHolder
import app.user.ui.decoration.MarginDecoration
import app.user.detail.coroutine.ItemSelectAction
import app.util.AppUtils
import app.api.error.request
import app.api.error.ActListResult
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dorvinix.baselibrary.model.BaseVideoModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.model.UserVideoToDouyinModel
import com.dorvinix.baselibrary.view.cstmview.NestedRecyclerView
import com.dorvinix.user.R
import com.dorvinix.user.view.detail.UserDetailVideoRvAdapter
import kotlin.LazyThreadSafetyMode

class VideoListFragment : BaseLazyFragment(R.layout.user_fragment_detail_video) {

    companion object {
        /**
         * Stores the two arguments under "user_id" and "is_mine", the same keys the lazy
         * properties read back.
         */
        fun newInstance(
            userId: String,
            isMine: Boolean
        ) = VideoListFragment().apply {
            arguments = Bundle().apply {
                putString("user_id", userId)
                putBoolean("is_mine", isMine)
            }
        }
    }

    /**
     * Paging cursor shared by refresh, load-more and delete. page stays 0 until a non-empty page
     * arrives, so page > 0 means the next result is appended rather than replacing the list.
     */
    private val pageInfo: PageInfo = PageInfo()


    /** 视频列表 */
    val mAdapter: UserDetailVideoRvAdapter by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        UserDetailVideoRvAdapter()
    }

    /**
     * Read once on first use. A missing argument gives an empty id, which loadVideoData treats as
     * having no videos and never requests.
     */
    private val userId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("user_id") ?: ""
    }
    private val isMine: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("is_mine") ?: false
    }


    /**
     * Snapshot of the loaded videos plus paging state, rebuilt on each successful load and null
     * until the first one. Item clicks depend on it.
     */
    private var userVideoToDouyinModel: UserVideoToDouyinModel? = null


    override fun initListener() {
        AppUtils.onClick(requireView().findViewById(R.id.uploadBtn)) {
            VideoUploadEntryUtils.openVideoUploadEntry(mContext)
        }

        AppUtils.onClick(requireView().findViewById(R.id.editTv)) {
            changeEditModel(true)
        }
        AppUtils.onClick(requireView().findViewById(R.id.editCancelTv)) {
            changeEditModel(false)
        }
        AppUtils.onClick(requireView().findViewById(R.id.editAllSelectTv)) {
            val data = mAdapter.data
            // Toggles between selecting and clearing everything. With three items and one
            // unselected, all three become selected and the delete label shows the delete text
            // followed by "(3)".
            val isAllSelected = data.all {
                it.isSelected
            }
            if (!isAllSelected) {
                data.forEach {
                    it.isSelected = true
                }
                requireView().findViewById<TextView>(R.id.editDeleteTv).text = "${getString(R.string.string_delete)}(${data.size})"
                requireView().findViewById<TextView>(R.id.editAllSelectTv).text = getString(R.string.string_cancel_select_all)
            } else {
                data.forEach {
                    it.isSelected = false
                }
                requireView().findViewById<TextView>(R.id.editDeleteTv).text = getString(R.string.string_delete)
                requireView().findViewById<TextView>(R.id.editAllSelectTv).text = getString(R.string.string_select_all)
            }
            mAdapter.notifyDataSetChanged()
        }
        AppUtils.onClick(requireView().findViewById(R.id.editDeleteTv)) {
            // The count in the prompt and the list sent on confirm are both taken from the current
            // selection flags, so nothing is deleted unless the user confirms.
            AppUtils.showConfirmDialog(requireContext(), "", "确认删除所选的${mAdapter.data.filter { it.isSelected }.size}个动态？", true, "取消", null, "确定") {
                deleteVideo(mAdapter.data.filter { it.isSelected })
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                // Resetting first makes the success handler replace the list instead of appending
                // to it.
                pageInfo.resetPage()
                loadVideoData()
            }

        // Load-more calls loadVideoData without resetting, so it fetches whatever page pageInfo
        // currently points at.
        mAdapter.setOnLoadMoreListener(
            { loadVideoData() },
            requireView().findViewById<NestedRecyclerView>(R.id.recyclerView)
        )

        mAdapter.setOnItemClickCallback { _, _, position ->
            if (userVideoToDouyinModel == null) {
                AppUtils.showToast(this,"请重新刷新列表")
                return@setOnItemClickCallback
            }
            val mContext = mContext
            // startPoi carries the tapped position into the detail screen.
            val s = userVideoToDouyinModel!!.copy(startPoi = position)
            ARouter.getInstance().build("/video/detail")
                .withParcelable("user_video_to_douyin", s)
                .navigation(mContext)
        }
        // returning false keeps the item until the activity cover video deletion is confirmed
        mAdapter.setOnItemDeleteCallback { baseQuickAdapter, view, i ->
            val data = baseQuickAdapter.data
            // The source type is compared case-insensitively. Only "ACTIVITY" asks for
            // confirmation, and ItemSelectAction is invoked only if the user agrees.
            val baseVideoModel = data[i] as BaseVideoModel
            val videoFromType = baseVideoModel.videoFromType
            when (videoFromType.uppercase()) {
                "ACTIVITY" -> {
                    AppUtils.showConfirmDialog(
                        requireContext(),
                        message = "该视频是活动封面视频，如果删除则该活动将以静态图展示封面，是否确认删除？",
                        onYes = { ItemSelectAction(this, i, view).invoke() }
                    )
                    false
                }
                else -> {
                    true
                }
            }
        }

    }

    override fun initData() {
        // On the owner's profile, a logged-out user gets a login empty view and a disabled edit
        // button, and no request is made.
        if (isMine) {
            if (!AppUtils.isLogin()) {
                requireView().findViewById<TextView>(R.id.editTv).isEnabled = false
                mAdapter.setEmptyView(
                    AppUtils.createEmptyView(mContext, "还没有登录哦~")
                )
                return
            }
            requireView().findViewById<TextView>(R.id.editTv).isEnabled = true
            // Clears the previous list before reloading so stale items are not shown.
            mAdapter.setNewData(null)
        }
        mAdapter.emptyView = AppUtils.createEmptyView(
            mContext
        )
        // A reload starts again from the first page.
        pageInfo.resetPage()
        loadVideoData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<NestedRecyclerView>(R.id.recyclerView).addItemDecoration(
            MarginDecoration()
        )
        mAdapter.bindToRecyclerView(
            requireView().findViewById<NestedRecyclerView>(R.id.recyclerView)
        )
        // The edit bar is shown only on the owner's own list.
        requireView().findViewById<FrameLayout>(R.id.mineEditBar)
            .visibility = if (isMine) View.VISIBLE else View.GONE
    }

    /**
     * true hides the edit button, shows the edit controls and puts the adapter into edit mode;
     * false reverses all three.
     */
    private fun changeEditModel(boolean: Boolean) {
        requireView().findViewById<TextView>(R.id.editTv)
            .visibility = if (boolean) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.editLayout)
            .visibility = if (boolean) View.VISIBLE else View.GONE
        mAdapter.setEditMode(boolean)
    }

    /** 获得用户作品列表 */
    private fun loadVideoData(){
        // A blank id shows the empty message and ends the refresh spinner, so the spinner does not
        // keep running with no request.
        if (userId.isBlank()) {
            mAdapter.setEmptyView(AppUtils.createEmptyView(mContext, "暂时没有视频哦~"))
            requireView().findViewById<SmartRefreshLayout>(
                R.id.refreshLayout
            ).finishRefresh()
            return
        }

        request {
            // Sends the page, size and qTime currently held in pageInfo. page only advances in
            // onSuccess.
            call = run { UserProfileApiHolder.INSTANCE.getUserVideos(userId,pageInfo.page , pageInfo.size, pageInfo.qTime)
            }

            onComplete = {
                requireView().findViewById<SmartRefreshLayout>(
                    R.id.refreshLayout
                ).finishRefresh()
            }

            // Edit mode is switched off because the list is about to change. The snapshot holds
            // every loaded video: on a later page, with 20 items shown and 10 new ones, it gets
            // 30, while on page 0 only the new list counts. It records the page number before the
            // increment below, and a missing result counts as the last page.
            onSuccess = { data, _ -> val t = data as? ActListResult<BaseVideoModel>
                val list = t?.content
                mAdapter.setEditMode(false)
                userVideoToDouyinModel = UserVideoToDouyinModel(ArrayList((if (pageInfo.page > 0) mAdapter.data else emptyList()) + (list ?: emptyList())), pageInfo.qTime, pageInfo.page, 0, t?.last ?: true, userId)
                when {
                    // Later pages append and end the load-more footer; the first page replaces the
                    // list and ends the refresh.
                    pageInfo.page > 0 -> {
                        mAdapter.addData(list ?: listOf())
                        requireView().findViewById<SmartRefreshLayout>(
                            R.id.refreshLayout
                        ).finishLoadMore(true)
                    }
                    else -> {
                        mAdapter.setNewData(list)
                        requireView().findViewById<SmartRefreshLayout>(
                            R.id.refreshLayout
                        ).finishRefresh()
                    }
                }
                when {
                    // An empty or missing page stops load-more without advancing the page.
                    // Otherwise the page advances, and the last flag decides whether more pages
                    // can be requested.
                    list.isNullOrEmpty() -> {
                        mAdapter.loadMoreEnd()
                    }
                    else -> {
                        pageInfo.page++
                        if (t!!.last) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                    }
                }
            }

            // Shows the error message with a retry that repeats the same page request, since
            // onError leaves pageInfo unchanged. During load-more the footer is also marked as
            // failed.
            onError = { e ->
                mAdapter.setEmptyView(AppUtils.createEmptyView(mContext, "${e.message}，点击重试", onRetry = {
                    loadVideoData()
                }))
                requireView().findViewById<SmartRefreshLayout>(
                    R.id.refreshLayout
                ).finishRefresh()
                if (pageInfo.page > 0) {
                    mAdapter.loadMoreFail()
                    requireView().findViewById<SmartRefreshLayout>(
                        R.id.refreshLayout
                    ).finishLoadMore(false)
                }
            }
        }
    }


    private fun deleteVideo(list: List<BaseVideoModel>) {
        // Nothing is sent when no item is selected.
        if (list.isEmpty()) return
        val ids = list.map {
            it.videoId
        }
        request {
            // Deletes by video id under the logged-in user's id from AppUtils, not the userId
            // argument.
            call = run { UserProfileApiHolder.INSTANCE.deleteUserVideos(AppUtils.getUserId(), ids, false)
            }

            // Reloads from the first page after a successful delete so the removed items
            // disappear.
            onSuccess = { _, _ ->
                pageInfo.resetPage()
                loadVideoData()

            }

            onError = { e ->
                mAdapter.emptyView = AppUtils.createEmptyView(mContext, "${e.message}，点击重试", onRetry = {
                    loadVideoData()
                })
            }
        }
    }

    /**
     * Left empty; the list is rebuilt in onViewStateRestored instead.
     */
    override fun restoreData() {
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a restore from saved state reruns initData to reset paging and reload; a fresh view
        // with a null bundle skips this.
        if (savedInstanceState != null) {
            initData()
        }
    }
}
