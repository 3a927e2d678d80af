/*
 * Shows the replies under one video comment: that comment arrives as a parcelable argument,
 * becomes a header above a paged list, and its replies are fetched 20 per request. Pull-down
 * refresh and the adapter's load-more both ask for the next page. Each response updates the reply
 * count in the title, the list and the refresh view. Replying goes through a reused bottom popup
 * and deletion through a request whose callbacks are built around this fragment. The companion's
 * static accessors let those callback classes reach private members.
 */
package app.coroutine.tasks

import app.image.load.ImageLoaderKt
import app.util.AppUtils
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.api.error.ActListResult
import app.api.error.ApiClient
import app.ui.base.fragment.BaseFragment
import app.video.comment.binding.CommentAdapter
import app.video.api.VideoApi
import app.video.comment.CustomEditTextBottomPopup
import app.video.state.UiStateViewModel
import com.lxj.xpopup.XPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.video.R
import com.dorvinix.video.model.VideoCommentAddModel
import com.dorvinix.video.model.VideoCommentModel
import common.ext.onClickLaunch
import common.ext.clickWithTrigger

import app.api.error.request
import kotlinx.android.synthetic.main.fragment_comment_reply.*
import kotlinx.android.synthetic.main.view_comment_reply_header.view.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.util.DimenUtils
import java.lang.ref.WeakReference

class CommentReplyListFragment :
    BaseFragment(R.layout.fragment_comment_reply) {

    companion object {

        /**
         * Stores the comment under "reply_header"; rootCommentModel reads it back from there.
         */
        fun newInstance(commentModel: VideoCommentModel): CommentReplyListFragment {

            return CommentReplyListFragment().apply {

                arguments = Bundle().apply {
                    putParcelable("reply_header", commentModel)
                }
            }

        }

        // Members that the Java callbacks of this page reach from outside the class.
        @JvmStatic
        fun deleteComment(fragment: CommentReplyListFragment, loadingRef: WeakReference<LoadingButtonGroup>, position: Int, comment: VideoCommentModel) =
            fragment.deleteComment(loadingRef, position, comment)

        @JvmStatic
        fun getReplyBottomPopup(fragment: CommentReplyListFragment) = fragment.replyBottomPopup

        @JvmStatic
        fun getVideoCommentAddModel(fragment: CommentReplyListFragment) = fragment.videoCommentAddModel

        @JvmStatic
        fun getRootCommentModel(fragment: CommentReplyListFragment) = fragment.rootCommentModel

        @JvmStatic
        fun getVideoInfoViewModel(fragment: CommentReplyListFragment) = fragment.videoInfoViewModel

        @JvmStatic
        fun getListAdapter(fragment: CommentReplyListFragment) = fragment.replyAdapter

        @JvmStatic
        fun getCommentReplyList(fragment: CommentReplyListFragment, pageInfo: PageInfo) = fragment.getCommentReplyList(pageInfo)

        @JvmStatic
        fun getTotalReplySize(fragment: CommentReplyListFragment) = fragment.totalReplySize

        /** The title shows the count. */
        @JvmStatic
        fun setTotalReplySize(fragment: CommentReplyListFragment, size: Int) {
            // Goes through the property setter, so the title changes only when the clamped count
            // differs from the stored one.
            fragment.totalReplySize = size
        }

        @JvmStatic
        fun getTotalCommentSize(fragment: CommentReplyListFragment) = fragment.totalCommentSize

        @JvmStatic
        fun setTotalCommentSize(fragment: CommentReplyListFragment, size: Int) {
            fragment.totalCommentSize = size
        }

        @JvmStatic
        fun setEmptyView(fragment: CommentReplyListFragment, msg: String) = fragment.setEmptyView(msg)

        /** The list has nothing left to show: the empty view's default text. */
        @JvmStatic
        fun `deleteComment$default`(fragment: CommentReplyListFragment, msg: String?, mask: Int) = fragment.setEmptyView()

    }

    /**
     * Starts at -1 so the first server total, even 0, differs from the field and writes the title;
     * negatives are stored as 0. Example: field -1 and total 0 give field 0 and title "0条回复"; a
     * later 0 leaves the title untouched.
     */
    private var totalReplySize: Int = -1
        set(value) {
            if (field != value) {
                field = if (value < 0) 0 else value
                title.text = "${field}条回复"
            }
        }

    /**
     * Mirrors the count pushed by videoInfoViewModel, clamped at 0; unlike totalReplySize it
     * updates no view.
     */
    private var totalCommentSize: Int = 0
        set(value) {
            if (field != value) {
                field = if (value < 0) 0 else value
            }
        }

    /**
     * Invoked by the title bar's back button; while null, the button does nothing.
     */
    @JvmField var showCommentListCallback: (() -> Unit)? = null


    /**
     * 获取回复列表
     */
    private fun getCommentReplyList(pageInfo: PageInfo) {

        // Sends the root comment's videoId and id, the page and qTime taken from pageInfo, and a
        // fixed page size of 20.
        request {
            call = ApiClient.create(VideoApi::class.java).getVideoReplies(
                rootCommentModel.videoId, rootCommentModel.videoCommentId,
                pageInfo.page, pageInfo.qTime, 20
            )
            onSuccess<ActListResult<VideoCommentModel>> { replies, _ ->
                totalReplySize = replies!!.totalElements
                // The response's first and last flags go to both the adapter and the refresh view;
                // the refresh listener later reads last from that view's pageInfo to decide
                // whether another page may be requested.
                replyAdapter.addDatas(replies.content, replies.first, last = replies.last)
                commentReplyRefreshView.finishLoad(replies.first, replies.last)
                // Checked after adding, so an empty result shows the default empty text.
                if (replyAdapter.dataList.isEmpty()) {
                    setEmptyView()
                }
            }
            // A failed request puts the error message where the empty text would be, or an empty
            // string when the error has no message.
            onError = {
                setEmptyView(it.message ?: "")
            }
            // Stops the pull-down indicator once the request finishes.
            onComplete = {
                AppUtils.finishRefresh(commentReplyRefreshView)
            }
        }

    }

    /**
     * Deletes a single reply by id; the button group is held weakly, so the pending request does
     * not keep that view alive.
     */
    private fun deleteComment(
        weakReference:  WeakReference<LoadingButtonGroup>,
        position: Int, commentModel: VideoCommentModel
    ) {

        request {
            call = ApiClient.create(VideoApi::class.java).deleteVideoComments(
                rootCommentModel.videoId, listOf(commentModel.videoCommentId)
            )
            showLoading = true
            // The deleted reply leaves the list and the counts; the button stops loading either way.
            val holder = FavoritesCollectFragment(this@CommentReplyListFragment, commentModel, weakReference)
            // Both callbacks are cast to the function types the request builder expects and share
            // the one holder built above.
            onSuccess = ActMsgClickListener(holder) as (Any?, String?) -> Unit
            onComplete = HideLoadingAction(holder) as () -> Unit
        }

    }

    /**
     * 初始化adapter
     */
    val replyAdapter by lazy {

        // Created on first access, which is initView attaching it to replyListView.
        CommentAdapter(mContext).apply {

            // Item actions go through ReplyCallback, which receives this fragment wrapped in
            // GroupSearchOwner.
            setListener(ReplyCallback(GroupSearchOwner(this@CommentReplyListFragment)))

            // Load-more requests the page after the one held in the refresh view's pageInfo, the
            // same page a pull-down refresh asks for.
            mLoadMoreCallback = {
                getCommentReplyList(commentReplyRefreshView.pageInfo.nextPrePageInfo())
            }
        }

    }


    /**
     * 回复输入弹窗
     */
    private val replyBottomPopup by lazy {
        // videoCommentAddModel is one lazy instance reused for every post. Each post overwrites
        // content, the root comment and the comment (and its user) being answered.
        CustomEditTextBottomPopup(mContext, SubmitReplyAction(ReplyListOwner(this)) as (String, VideoCommentModel) -> Unit)
    }

    /**
     * 添加评论的参数
     */
    private val videoCommentAddModel: VideoCommentAddModel by lazy(AddModelFactory)

    /**
     * 评论的信息
     */
    private val rootCommentModel by lazy {
        // Read once on first access; a missing argument yields a blank model whose ids then go
        // into every request.
        arguments?.getParcelable<VideoCommentModel>("reply_header")
            ?: VideoCommentModel()
    }

    /**
     * 视频信息的viewModel
     */
    private val videoInfoViewModel by lazy {

        // Scoped to the hosting activity through mContext, so the count comes from that activity's
        // shared instance rather than one owned by this fragment.
        ViewModelProviders.of(mContext).get(UiStateViewModel::class.java)

    }

    /**
     * The 80 dp top margin is converted to pixels for the current screen density.
     */
    private fun setEmptyView(msg: String = "暂时没有任何回复哦") {

        replyAdapter.setEmptyStatus(status = msg, marginTop = DimenUtils.dp2px(mContext, 80))

    }

    override fun initListener() {
        //下来刷新
        commentReplyRefreshView.setOnRefreshListener {

            // Refresh loads only when the last page has not been reached and load-more is not
            // already running, so two requests for the same page do not overlap; otherwise it just
            // stops the indicator.
            if (!commentReplyRefreshView.pageInfo.last
                && !replyAdapter.isLoadingMore
            ) {

                val pageInfo =
                    commentReplyRefreshView.pageInfo.nextPrePageInfo()

                getCommentReplyList(pageInfo)

            } else {

                AppUtils.finishRefresh(it)

            }

        }

        replyPh
            .clickWithTrigger(View.OnClickListener {
                // The popup is one lazy instance, so its target is reset to the root comment on
                // every tap before it opens with the soft keyboard.
                replyBottomPopup.setSuperCommentModel(rootCommentModel)

                XPopup
                    .Builder(mContext)
                    .autoOpenSoftInput(true)//设置弹窗是否加载软键盘
                    .asCustom(replyBottomPopup)
                    .show()
            })

        // Observed with this fragment as lifecycle owner; null values leave totalCommentSize
        // unchanged.
        videoInfoViewModel.count.observe(this, Observer {

            it?.let { count -> totalCommentSize = count }

        })
    }

    override fun initData() {

        launch {

            // Waits the activity_in_out_time resource, taken as milliseconds, before building the
            // header and starting the first load.
            delay(AppUtils.getInteger(R.integer.activity_in_out_time).toLong())

            // 添加头部
            val headerView = AppUtils.inflate(R.layout.view_comment_reply_header, mContext)

            headerView.commentName.text = rootCommentModel.nickname

            ImageLoaderKt.`loadAvatar$default`(headerView.commentAvatar, rootCommentModel.avatarUrl, null, 2)

            headerView.commentContent.text = rootCommentModel.content

            headerView.addTime.text =
                AppUtils.formatTime(rootCommentModel.addTime)

            replyAdapter.addHeaderView(headerView)

            replyAdapter.setEmptyView()

            // 开始请求数据
            getCommentReplyList(PageInfo())
        }

    }


    override fun initView(savedInstanceState: Bundle?) {

        // Attaching here creates replyAdapter; initData adds its header later, after the delay.
        replyListView.adapter = replyAdapter

        titleBack.onClickLaunch {


            showCommentListCallback?.invoke()
        }
    }


    /**
     * Serves as the lazy initializer for videoCommentAddModel, so the parameter map is built once
     * per fragment and userId is read from AppUtils only at that first access.
     */
    object AddModelFactory : () -> VideoCommentAddModel {


        override fun invoke(): VideoCommentAddModel {

            return VideoCommentAddModel(
                hashMapOf(
                    "anonymousFlag" to "false"
                    , "content" to ""
                    , "rootCommentId" to ""
                    , "superiorCommentId" to ""
                    , "superiorUserId" to ""
                    , "userId" to AppUtils.getUserId()
                )
            )
        }

    }
}
