/*
 * Shows a video's comments in a paged list inside a fragment that newInstance creates from the
 * video id. initData puts the adapter into its loading state and fetches the first page, and
 * load-more pages go through the same getVideoCommentList request. The total count arrives from
 * the shared view model's commentCount, and reply counts arrive from the refresh_reply_num bus
 * event. Both pass through ValueObserver back into setTotalCommentSize or the adapter. A delete
 * removes the row locally and lowers the total by one. The companion's static forwarders let Java
 * callbacks reach private and internal members.
 */
package app.coroutine.tasks

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.click.NumberFormat

import common.ext.onClickLaunch
import app.api.error.request
import common.ext.clickWithTrigger
import app.api.error.ApiClient
import app.api.error.ActListResult
import app.ui.base.fragment.BaseFragment
import app.common.util.DimenUtils
import app.util.AppUtils
import app.video.api.VideoApi
import app.video.comment.binding.CommentAdapter
import app.video.comment.CustomEditTextBottomPopup
import app.video.state.UiStateViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PopupInfo
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.video.R
import com.dorvinix.video.model.VideoCommentAddModel
import com.dorvinix.video.model.VideoCommentModel
import kotlinx.android.synthetic.main.fragment_video_comment_list.*
import java.lang.ref.WeakReference

/**
 * 视频评论列表
 */
class VideoCommentListFragment : BaseFragment(R.layout.fragment_video_comment_list) {

    companion object {

        fun newInstance(videoId: String): VideoCommentListFragment {
            val fragment = VideoCommentListFragment()
            val bundle = Bundle()
            // This key must match the one that the lazy videoId reads.
            bundle.putString("video_id", videoId)
            fragment.arguments = bundle
            return fragment
        }

        // Members that the Java callbacks of this page reach from outside the class.
        @JvmStatic
        fun deleteComment(fragment: VideoCommentListFragment, loadingRef: WeakReference<LoadingButtonGroup>, position: Int, comment: VideoCommentModel) =
            fragment.deleteComment(loadingRef, position, comment)

        @JvmStatic
        fun `access$getVideoCommentAddModel`(fragment: VideoCommentListFragment) = fragment.videoCommentAddModel

        @JvmStatic
        fun `access$getVideoId`(fragment: VideoCommentListFragment) = fragment.videoId

        @JvmStatic
        fun `access$getCommentListAdapter`(fragment: VideoCommentListFragment) = fragment.commentListAdapter

        @JvmStatic
        fun `access$getVideoCommentList`(fragment: VideoCommentListFragment, pageInfo: PageInfo) = fragment.getVideoCommentList(pageInfo)

        @JvmStatic
        fun setTitleCommentSize(fragment: VideoCommentListFragment, size: Int) = fragment.setTotalCommentSize(size)

        @JvmStatic
        fun setEmptyView(fragment: VideoCommentListFragment, emptyText: String) = fragment.setEmptyView(emptyText)

        /**
         * When bit 1 of mask is set, the default empty-state text is used and emptyText is
         * ignored; otherwise a null emptyText becomes an empty string, so mask 0 with null shows a
         * blank empty view.
         */
        @JvmStatic
        fun `setEmptyView$default`(fragment: VideoCommentListFragment, emptyText: String?, mask: Int) =
            if (mask and 1 != 0) fragment.setEmptyView() else fragment.setEmptyView(emptyText ?: "")
    }

    /**
     * AddModelInitializer is itself the initializer function, so one model is built on first
     * access and then kept for this fragment.
     */
    internal val videoCommentAddModel: VideoCommentAddModel by lazy(AddModelInitializer)
    /**
     * This is an empty string when the fragment was built without arguments or without the
     * video_id key, for example by the bare constructor instead of newInstance.
     */
    internal val videoId: String by lazy { arguments?.getString("video_id") ?: "" }
    /**
     * The model is obtained from mContext rather than the fragment, so it is the same instance any
     * other requester using that owner gets, and commentCount and flag are shared through it.
     */
    val videoInfoViewModel: UiStateViewModel by lazy {
        ViewModelProviders.of(mContext).get(UiStateViewModel::class.java)
    }

    /**
     * The adapter enters its loading status before the request, which is then made with a
     * default-constructed PageInfo.
     */
    override fun initData() {

        commentListAdapter.setLoadingStatus()
        getVideoCommentList(PageInfo())
    }

    @JvmField var showReplyCallback: ((VideoCommentModel) -> Unit)? = null
    /**
     * A value of -1 means no reply row is selected; ValueObserver kind 0 ignores reply-count
     * events while it holds that value.
     */
    @JvmField internal var currentClickReplyPosition = -1

    fun setShowReplyCallback(showReplyCallback: (VideoCommentModel) -> Unit) {
        this.showReplyCallback = showReplyCallback
    }

    override fun initListener() {

        // Both observers are bound to this fragment's lifecycle, so they stop receiving values
        // once it is destroyed.
        LiveEventBus.get("refresh_reply_num", Int::class.java).observe(this, ValueObserver(0, this))

        commentPh.clickWithTrigger(View.OnClickListener {

            // The popup's superior comment is replaced with a new empty model before showing, so
            // no earlier model is carried into this input.
            textBottomPopup.setSuperCommentModel(VideoCommentModel())
            /* 弹出评论输入框 */
            val popupInfo = PopupInfo()
            // The soft keyboard opens together with the popup, and a fresh PopupInfo is assigned
            // on every click.
            popupInfo.autoOpenSoftInput = true
            textBottomPopup.popupInfo = popupInfo
            textBottomPopup.show()
        })

        videoCommentRefreshView.setOnLoadMoreListener { refreshLayout ->
            if (!commentListAdapter.isLoadingMore && !videoCommentRefreshView.pageInfo.last) {

                // The next page is requested only when no load-more is running and the current
                // page is not the last, which prevents duplicate or past-the-end requests.
                getVideoCommentList(videoCommentRefreshView.pageInfo.nextPrePageInfo())
            } else {

                // Otherwise the indicator is closed at once so the layout does not stay in its
                // loading state.
                AppUtils.finishRefresh(refreshLayout)
            }
        }

        // Kind 1 forwards each non-null count to setTotalCommentSize.
        videoInfoViewModel.commentCount.observe(this, ValueObserver(1, this))
    }

    private val textBottomPopup: CustomEditTextBottomPopup by lazy {
        // The popup is created on first use, which is the first tap on commentPh.
        CustomEditTextBottomPopup(mContext, CommentContentAction(GroupSearchOwner(this)) as (String, VideoCommentModel) -> Unit)
    }

    override fun initView(savedInstanceState: Bundle?) {

        commentListView.adapter = commentListAdapter
        titleClose.setImageResource(R.drawable.dialog_close)
        titleClose.onClickLaunch {

            // Closing only posts true to the shared flag; this fragment does nothing else and
            // leaves the reaction to observers of that view model.
            videoInfoViewModel.flag.postValue(true)
        }
    }

    internal fun getVideoCommentList(pageInfo: PageInfo) {

        request {

            // The page size is fixed at 20, and page and qTime come from the given pageInfo.
            call = ApiClient.create(VideoApi::class.java).getVideoComments(videoId, pageInfo.page, pageInfo.qTime, 20)
            onSuccess<ActListResult<VideoCommentModel>> { commentList, _ ->

                commentListAdapter.addDatas(commentList!!.content, commentList.first, last = commentList.last)
                // The page's first and last flags are passed on; the load-more listener reads
                // pageInfo.last before requesting again.
                videoCommentRefreshView.finishLoad(commentList.first, commentList.last)
                // This is checked after adding, so the empty view appears only when the adapter
                // holds no rows at all, not merely when a later page is empty.
                if (commentListAdapter.dataList.isEmpty()) setEmptyView()
            }
            // Failures reuse the empty-state view with the error message, or an empty string if
            // the throwable has none.
            onError = {

                setEmptyView(it.message ?: "")
            }
            // Both indicators are stopped whichever one started this request, since initData and
            // load-more share this method.
            onComplete = {

                videoCommentRefreshView.finishRefresh()
                videoCommentRefreshView.finishLoadMore()
            }
        }
    }

    /**
     * The adapter is built lazily on first access from initView or initData, with a listener chain
     * that receives this fragment.
     */
    internal val commentListAdapter: CommentAdapter by lazy {
        CommentAdapter(
                mContext
        ).apply {
            setListener(CommentSubmitCallback(MemberListLoader(this@VideoCommentListFragment)))
        }
    }

    /**
     * The loading button is held weakly so the pending request does not keep the view alive, and
     * its loading is stopped on both success and error.
     */
    private fun deleteComment(loadingRef: WeakReference<LoadingButtonGroup>, deletePosition: Int, deleteCommentData: VideoCommentModel) {

        request {

            call = ApiClient.create(VideoApi::class.java).deleteVideoComments(videoId, listOf(deleteCommentData.videoCommentId))
            showLoading = true
            onSuccess = { _, _ ->

                loadingRef.get()?.stopLoading()
                commentListAdapter.dataList.removeAt(deletePosition)
                commentListAdapter.notifyDataSetChanged()
                setTotalCommentSize(totalCommentSize - 1)
            }
            onError = {

                loadingRef.get()?.stopLoading()
            }
        }
    }

    internal fun setTotalCommentSize(newSize: Int) {

        // Equal values skip the title update; because totalCommentSize starts at -1, a first count
        // of 0 still writes the title.
        when (totalCommentSize != newSize) {

            false -> {}
            else -> {

                // Negative inputs clamp to 0, so -2 leaves totalCommentSize at 0 and the title
                // showing the formatted 0.
                totalCommentSize = if (newSize < 0) 0 else newSize

                title.run {

                    text = buildString {

                        // Large counts go through NumberFormat.formatNumTooLarge before the fixed
                        // suffix is appended.
                        append(NumberFormat.formatNumTooLarge(totalCommentSize))
                        append("条评论")
                    }
                }
            }
        }
    }

    private fun setEmptyView(emptyText: String = "暂时没有任何评论哦") {

        // The empty status sits 80 dp below the top, converted to pixels for mContext.
        commentListAdapter.setEmptyStatus(status = emptyText, marginTop = DimenUtils.dp2px(mContext, 80))
    }

    /**
     * A value of -1 marks that no count has been shown yet, so any real count differs from it.
     */
    @JvmField var totalCommentSize = -1
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This public accessor exposes the internal adapter to callers outside this module.
     */
    fun getCommentListAdapter() = commentListAdapter
}
