/*
 * Shows a vertical feed with one video per page, backed by the video list that the host
 * DouyinListNewActivity holds. ViewPagerLayoutManager reports each page that settles;
 * selectPosition then plays that row's player, stops the previous one and sends a request for the
 * video. How pages are fetched depends on pageType: 0 asks by city code and location, 1 and 3
 * fetch one video by id, 2 fetches a user's videos and 4 fetches collected videos. Types 2 and 4
 * can also start from a list passed in the arguments. Request handlers are separate classes that
 * hold this fragment and call back through the companion's static helpers. Young mode can hold
 * back the first load until the password dialog succeeds.
 */
package app.coroutine.tasks

import android.content.Context
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.api.error.ActListResult
import app.api.error.ApiClient
import app.api.error.ApiException
import app.api.error.request
import app.click.CommonUtilsKt
import app.ui.young.OnYoungModeNoticeDialogListener
import app.ui.young.OnYoungModePwdDialogListener
import app.ui.young.YoungModeNoticeDialog
import app.ui.young.YoungModePwdDialog
import app.update.tools.PreferenceDelegate
import app.util.AppUtils
import app.video.api.VideoApi
import app.video.comment.CommentListener
import app.video.comment.CommentPopup
import app.video.comment.binding.VideoPagerAdapter
import app.video.player.VideoPagerController
import app.video.state.UiStateViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.BaseVideoModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.model.UserVideoToDouyinModel
import com.dorvinix.baselibrary.router.providerImp.IUserProvider
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent
import com.dorvinix.baselibrary.view.cstmview.player.TxPlayerView
import com.dorvinix.video.R
import com.dorvinix.video.cstmview.VideoOptionView
import com.dorvinix.video.cstmview.ViewPagerLayoutManager
import com.dorvinix.video.view.Delegate
import com.dorvinix.video.view.DouyinListNewActivity
import unnamed.DispatchRunnable

/**
 * 视频页：一页一条视频，上下翻页，翻到的一条播放并记一次播放数。列表按 pageType 从服务器分页取
 * （见 [VideoPagerController]）；操作栏（[VideoOptionView]）的关注、点赞、收藏、分享、评论由这里的回调更新。
 */
class DouyinFragment : VideoPagerController(R.layout.video_fragment_douyin), CommentListener, FavoritesFollowFragment,
    OnYoungModeNoticeDialogListener, OnYoungModePwdDialogListener {

    /** 带进来的第一条视频（推荐列表排在最前） */
    @JvmField
    var currentVideo: BaseVideoModel? = null

    /** 用户视频、收藏视频从第几条开始 */
    @JvmField
    var startPoi = 0

    /** 当前视频的评论弹窗；换一条视频就换一个 */
    var commentPopup: CommentPopup? = null

    /** 操作栏要求的页面切换：1 打开作者的主页 */
    @JvmField
    val playState = PlayState()

    /**
     * Created lazily on first use, because it reads the host activity's list. It starts with the
     * items already in that list, and its load-more callback asks for the same next page as the
     * refresh view's load-more listener.
     */
    val adapter: VideoPagerAdapter by lazy {
        VideoPagerAdapter(mContext).apply {
            setNewDataListPure(getVideoList().items)
            optionViewListener = this@DouyinFragment
            mLoadMoreCallback = { loadData(refreshView.pageInfo.nextPrePageInfo()) }
        }
    }

    /**
     * Also returned as positionController and registered as the page listener in initView, so one
     * instance drives both paging and selection.
     */
    private val layoutManager by lazy { ViewPagerLayoutManager(mContext, RecyclerView.VERTICAL) }
    /**
     * Each access looks the view up through requireView, so using it before the view exists or
     * after onDestroyView throws IllegalStateException.
     */
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.douyinRecyclerView)
    private val refreshView get() = requireView().findViewById<CstmSmartRefreshLayout>(R.id.douyinRefreshView)
    /**
     * Taken from mContext's ViewModel store rather than the fragment's, so flag and count belong
     * to that owner and outlive this fragment's view.
     */
    private val videoInfoViewModel by lazy { ViewModelProviders.of(mContext).get(UiStateViewModel::class.java) }
    private val videoModelArg by lazy { arguments?.getParcelable<UserVideoToDouyinModel>("video_model") }
    /**
     * Persisted in preferences with the defaults shown until written; only the nearby and
     * single-video requests read these three values.
     */
    private var currentLng: Double by PreferenceDelegate("current_lng", 0.0)
    private var currentLat: Double by PreferenceDelegate("current_lat", 0.0)
    private var currentCityCode: String by PreferenceDelegate("current_city_code", "028")
    /**
     * Both objects are built with the fragment; initListener registers them and onDestroyView
     * unregisters them.
     */
    private val noisyReceiver = AudioNoisyAlarmReceiver(ActivityWrapper(this))
    private val callStateListener = CallStateListener(CallOwner(this))

    override val positionController: ViewPagerLayoutManager
        get() = layoutManager

    /**
     * The cast ties this fragment to DouyinListNewActivity: any other host throws
     * ClassCastException. Every list read and the adapter seed go through here.
     */
    fun getVideoList(): Delegate = (requireActivity() as DouyinListNewActivity).videoList

    /**
     * The same argument model is exposed as the video model only for pageType 2 and as the pending
     * model only for 4; every other type gets null.
     */
    override fun getVideoModel(): UserVideoToDouyinModel? = if (pageType == 2) videoModelArg else null

    override fun getPendingVideoModel(): UserVideoToDouyinModel? = if (pageType == 4) videoModelArg else null

    /**
     * pageType must be set here first, because loadData, getVideoModel and the load path in
     * initData all branch on it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        tag = "DouyinFragment"
        pageType = requireArguments().getInt("page_type")
        currentVideo = requireArguments().getParcelable("current_video")
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        layoutManager.setOnViewPagerListener(this)
        // 预先取后面几条的封面
        val preloader = ListPreloader(Glide.with(this), VideoItemLoader(VideoListOwner(this)), FixedPreloadSizeProvider<BaseVideoModel>(360, 640), 3)
        // Each scroll passes the visible range to the preloader, which fetches 360×640 covers for
        // up to three items beyond it. With first visible 4 and last visible 5 the count is 5 - 4
        // + 1 = 2, out of adapter.itemCount rows.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = layoutManager.findFirstVisibleItemPosition()
                preloader.onScroll(null, first, layoutManager.findLastVisibleItemPosition() - first + 1, adapter.itemCount)
            }
        })
    }

    override fun initListener() {
        // Pull-to-refresh goes through reload, which starts again from a fresh PageInfo.
        refreshView.setOnRefreshListener { reload(this) }
        refreshView.setOnLoadMoreListener { loadData(refreshView.pageInfo.nextPrePageInfo()) }
        // Only the value 1 acts. Playback is paused before the author page opens, and nothing
        // happens when currentPosition has no item.
        playState.liveData.observe(viewLifecycleOwner, Observer {
            val video = getVideoList().items.getOrNull(currentPosition)
            if (it == 1 && video != null) {
                pauseVideo(this)
                (requireActivity() as DouyinListNewActivity).showAuthorPage(video.user.userId)
            }
        })
        // 评论弹窗的关闭按钮
        videoInfoViewModel.flag.observe(viewLifecycleOwner, Observer { if (it == true) commentPopup?.dismiss() })
        // 评论弹窗里评论数变了：当前视频的评论数跟着变
        videoInfoViewModel.count.observe(viewLifecycleOwner, Observer { count ->
            val video = getVideoList().items.getOrNull(currentPosition)
            // selectPosition pushes the selected video's own commentNum into count, so that push
            // is equal here and changes nothing. Only a differing count from the popup updates the
            // model, the option bar and the change notice.
            if (count != null && video != null && video.commentNum != count) {
                video.commentNum = count
                optionViewAt(currentPosition)?.setCommentNum(count)
                AppUtils.notifyVideoChanged(video)
            }
        })
        // The filter takes the noisy-audio broadcast plus the "alarm_alert" action. It must stay
        // paired with the unregister in onDestroyView: unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        mContext.registerReceiver(noisyReceiver, IntentFilter("android.media.AUDIO_BECOMING_NOISY").apply { addAction("alarm_alert") })
        (mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    /**
     * checkYoungMode returns true only when it showed the password dialog; the load then waits for
     * onPwdVerified.
     */
    override fun initData() {
        // 青少年模式开着时，视频等密码输对了再取
        if (!checkYoungMode()) loadFirstPage()
    }

    /** 列表页带来的几条从点开的那条放起，否则从服务器取第一页 */
    private fun loadFirstPage() {
        // The passed list is used only for pageType 2 or 4 with a model present; anything else
        // loads page one from the server.
        val model = videoModelArg
        if ((pageType == 2 || pageType == 4) && model != null) {
            // 列表页已取到的几页，从点开的那条开始
            refreshView.pageInfo.page = model.page
            refreshView.pageInfo.qTime = model.qTime
            refreshView.pageInfo.last = model.lastPage
            refreshView.setEnableLoadMore(!model.lastPage)
            startPoi = model.startPoi
            // currentPosition is set before the rows arrive so that onPageSelected for startPoi
            // matches it and starts playback.
            currentPosition = startPoi
            model.list.forEach { it.user.formatFollowStatus() }
            adapter.addDatas(model.list, true, null, model.lastPage)
            // Both steps for startPoi go through the main looper: step 0 on the next loop and step
            // 1 after 200 ms. Either way they run after the adapter update above.
            Handler(Looper.getMainLooper()).post(DispatchRunnable(0, startPoi, this))
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(1, startPoi, this), 200)
        } else {
            // Shows the loading state, then asks for page one with a fresh PageInfo.
            adapter.setLoadingStatus()
            loadData(PageInfo())
        }
    }

    /** 取一页视频；单条视频（pageType 1、3）只取一次 */
    private fun loadData(pageInfo: PageInfo) {
        val userId = videoModelArg?.userId ?: ""
        when (pageType) {
            0 -> request {
                call = ApiClient.create(VideoApi::class.java).getNearbyVideos(pageInfo.page, pageInfo.qTime, currentCityCode,
                    currentVideo?.videoId, pageInfo.size, currentLat, currentLng)
                val holder = UserAvatarActivity2(this@DouyinFragment)
                // Each handler wraps a holder of this fragment and is cast to the function type
                // the request field expects. A handler class that lacks that type fails here with
                // ClassCastException.
                onSuccess = VideoListRefreshHandler(holder) as (Any?, String?) -> Unit
                onError = ErrorPlaceholderHandler(holder) as (ApiException) -> Unit
                onComplete = RefreshFinisher(holder) as () -> Unit
            }
            // A single video is fetched only for page 0; any later load-more just ends the
            // spinner, so the list stays at one item.
            1, 3 -> if (pageInfo.page == 0) request {
                call = ApiClient.create(VideoApi::class.java).getVideo(requireArguments().getString("video_id") ?: "", currentLat, currentLng)
                val holder = Holder(this@DouyinFragment)
                onSuccess = VideoOfflineHandler(holder) as (Any?, String?) -> Unit
                onError = EmptyNetErrorHandler(holder) as (ApiException) -> Unit
                onComplete = RefreshCompleteAction(holder) as () -> Unit
            } else refreshView.finishLoadMore()
            2 -> request {
                call = (ARouter.getInstance().build("/user/service").navigation() as IUserProvider).getUserVideosList(userId, pageInfo.page, pageInfo.size, pageInfo.qTime)
                onSuccess = VideoListLoadHandler(RegisterActivityRef(this@DouyinFragment)) as (Any?, String?) -> Unit
                onError = NetErrorHandler(RegisterActivityRef(this@DouyinFragment)) as (ApiException) -> Unit
                // Types 2 and 4 end their requests through the same finisher.
                onComplete = RefreshLayoutFinisher(VideoPageRequest(this@DouyinFragment)) as () -> Unit
            }
            4 -> request {
                call = ApiClient.create(VideoApi::class.java).getUserCollectedVideos(userId, pageInfo.qTime, pageInfo.page, pageInfo.size)
                onSuccess = FavoriteListLoaded(ButtonGroupHolder(this@DouyinFragment)) as (Any?, String?) -> Unit
                onError = NetErrorShower(ButtonGroupHolder(this@DouyinFragment)) as (ApiException) -> Unit
                onComplete = RefreshLayoutFinisher(VideoPageRequest(this@DouyinFragment)) as () -> Unit
            }
        }
    }

    /** 第 position 条的播放器，那一条不在屏幕上时为 null */
    private fun playerAt(position: Int): TxPlayerView? =
        recyclerView.findViewHolderForAdapterPosition(position + adapter.getHeaderCount())?.itemView?.findViewById(R.id.txVideoPlayer)

    /**
     * Adapter positions are offset by the header count: with one header, list item 2 is adapter
     * position 3. Returns null when that row has no bound view holder.
     */
    private fun optionViewAt(position: Int): VideoOptionView? =
        recyclerView.findViewHolderForAdapterPosition(position + adapter.getHeaderCount())?.itemView?.findViewById(R.id.videoOptionView)

    /** 播放第 position 条，停下之前那条，记一次播放 */
    override fun selectPosition(position: Int) {
        // Returns early when the index has no item or its player is not laid out yet;
        // onPageSelected posts the call, so it runs after layout.
        val video = getVideoList().items.getOrNull(position) ?: return
        val player = playerAt(position) ?: return
        // Reselecting the page that is already playing does not restart it.
        if (position == currentPosition && player.isPlaying) return
        // On a switch, the old player is reset and the popup reference is dropped, so the next
        // comment tap builds a popup for the new video.
        if (position != currentPosition) {
            playerAt(currentPosition)?.resetPlayingStatus()
            commentPopup = null
        }
        // currentPosition is updated before playback, so pauseVideo and the observers in
        // initListener act on the new row.
        currentPosition = position
        player.startPlay(video.fileUrl)
        videoInfoViewModel.count.value = video.commentNum
        request(RequestByIdAction(video.videoId))
    }

    /** 一页排好了：是选中的那条就开始播放 */
    override fun onPageSelected(isNext: Boolean, position: Int, view: android.view.View) {
        // Posted to the RecyclerView so that selection runs after the current layout pass has
        // bound the row.
        if (position == currentPosition) recyclerView.post { selectPosition(position) }
    }

    override fun onCollectChanged(position: Int, video: BaseVideoModel) {
        // Only the flag flips here; collectionNum is shown as it already stands. The collect
        // button's loading state is stopped in the same pass.
        video.collectionFlag = !video.collectionFlag
        optionViewAt(position)?.run {
            setCollectInfo(video.collectionFlag, video.collectionNum)
            findViewById<LoadingButtonWithContent>(R.id.videoPlayCollect).getLoadingGroup().stopLoading()
        }
    }

    /** 点赞或取消点赞成功：按钮显示新的状态 */
    private fun showLike(position: Int, video: BaseVideoModel) {
        optionViewAt(position)?.run {
            setLikeInfo(video.likeFlag, video.likeNum)
            findViewById<LoadingButtonWithContent>(R.id.videoPlayLike).getLoadingGroup().stopLoading()
        }
    }

    /** 青少年模式：开着时先输密码（返回 true）；没开时每天提示一次 */
    private fun checkYoungMode(): Boolean {
        // The day is kept as a yyyyMMdd string and compared with the stored one, so the notice
        // shows at most once per calendar day.
        val today = AppUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd")
        // With a password set, the dialog is shown and true tells initData to hold the load.
        if (CommonUtilsKt.hasYoungModePassword()) {
            YoungModePwdDialog().apply { setOnPwdModeNoticeDialogListener(this@DouyinFragment) }
                .show(childFragmentManager, "young_mode_pwd")
            return true
        } else if (AppUtils.getSharedPreferences().getString("sp_young_mode_notice_day", "") != today) {
            AppUtils.getSharedPreferences().edit().putString("sp_young_mode_notice_day", today).apply()
            YoungModeNoticeDialog().apply { setOnYoungModeNoticeDialogListener(this@DouyinFragment) }
                .show(childFragmentManager, "young_mode_notice")
        }
        return false
    }

    /** 没输对密码就关了弹窗：离开视频页 */
    override fun onCloseRequested() {
        // Closing the password dialog without the right password ends the whole activity.
        requireActivity().finish()
    }

    /** 密码输对了：关闭青少年模式，开始取视频 */
    override fun onPwdVerified(position: Int) {
        // The stored password is overwritten before loadFirstPage runs the load that initData
        // skipped.
        AppUtils.getSharedPreferences().edit().putString("sp_young_mode_pwd", "").apply()
        AppUtils.showToast(this, "青少年模式已关闭")
        loadFirstPage()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the fragment pauses, and pauseVideo leaves a stopped player
        // alone.
        pauseVideo(this)
    }

    override fun onDestroyView() {
        // Both registrations from initListener are undone before super.onDestroyView, while
        // mContext is still available.
        mContext.unregisterReceiver(noisyReceiver)
        (mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(callStateListener, PhoneStateListener.LISTEN_NONE)
        super.onDestroyView()
    }

    /** 页面切换的请求 */
    class PlayState {
        /**
         * Observed in initListener; posting 1 asks for the current video's author page.
         */
        val liveData = androidx.lifecycle.MutableLiveData<Int>()
    }

    /** 单条视频请求的回调所在的页 */
    class Holder(@JvmField val fragment: DouyinFragment)

    /**
     * Static helpers that the request and UI handler classes call with the fragment they hold.
     */
    companion object {
        /** videoId 用于 pageType 1、3，currentVideo 用于 0，videoModel 用于 2、4 */
        fun newInstance(pageType: Int, videoId: String?, currentVideo: BaseVideoModel?, videoModel: UserVideoToDouyinModel?) =
            DouyinFragment().apply {
                // These keys must match the ones read in initView, videoModelArg and loadData.
                arguments = Bundle().apply {
                    putInt("page_type", pageType)
                    putString("video_id", videoId)
                    putParcelable("current_video", currentVideo)
                    putParcelable("video_model", videoModel)
                }
            }

        @JvmStatic
        fun pauseVideo(fragment: DouyinFragment) {
            // Does nothing when the current row is off screen or its player is not playing.
            fragment.playerAt(fragment.currentPosition)?.takeIf { it.isPlaying }?.pause()
        }

        /** 列表没有内容可显示：显示原因，可点重试 */
        @JvmStatic
        fun showError(fragment: DouyinFragment, drawable: Drawable?, message: String) =
            fragment.adapter.setEmptyStatus(drawable, ReloadAction(ReloadHolder(fragment)) as () -> Unit, message)

        /** mask 位 1、2 为 1 时取默认的图片和文字 */
        @JvmStatic
        fun `showError$default`(fragment: DouyinFragment, drawable: Drawable?, message: String?, mask: Int) =
            showError(fragment, if (mask and 1 != 0) AppUtils.getDrawable(R.drawable.list_empty_view_no_msg) else drawable,
                if (mask and 2 != 0) "暂时没有视频哦~" else message ?: "")

        /**
         * Unlike showError, no retry action is passed, so the empty state cannot reload.
         */
        @JvmStatic
        fun showEmpty(fragment: DouyinFragment, drawable: Drawable?, message: String) =
            fragment.adapter.setEmptyStatus(drawable, null, message)

        /** 收藏列表取回来是空的：显示没有视频 */
        @JvmStatic
        fun `loadData$default`(fragment: DouyinFragment, pageInfo: PageInfo?, refresh: Any?, mask: Int) =
            showEmpty(fragment, AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), "暂时没有视频哦~")

        /**
         * Returns the activity's list, the same one getVideoList reads.
         */
        @JvmStatic
        fun getBinding(fragment: DouyinFragment): Delegate = fragment.getVideoList()

        /**
         * Reads the items of that same activity list.
         */
        @JvmStatic
        fun getListState(fragment: DouyinFragment): List<BaseVideoModel> = fragment.getVideoList().items

        @JvmStatic
        fun getContext(fragment: DouyinFragment): Context = fragment.mContext

        /**
         * Null except for pageType 2.
         */
        @JvmStatic
        fun getVideoModel(fragment: DouyinFragment): UserVideoToDouyinModel? = fragment.getVideoModel()

        /** 重新从第一页取 */
        @JvmStatic
        fun reload(fragment: DouyinFragment) = fragment.loadData(PageInfo())

        /** 第 position 条作者的关注状态变了 */
        @JvmStatic
        fun updateItem(fragment: DouyinFragment, position: Int, user: BaseUserModel, showAnim: Boolean) {
            // Does nothing when the row is not bound; the follow state is then shown the next time
            // the row binds.
            fragment.optionViewAt(position)?.setFollowStatus(user, showAnim)
        }

        /** 点赞成功 */
        @JvmStatic
        fun refreshVideo(fragment: DouyinFragment, position: Int, video: BaseVideoModel) {
            // Only the flag is set; showLike displays whatever likeNum the video already holds.
            video.likeFlag = true
            fragment.showLike(position, video)
        }

        /** 取消点赞成功 */
        @JvmStatic
        fun updateLike(fragment: DouyinFragment, position: Int, video: BaseVideoModel) {
            // Mirrors refreshVideo with the flag cleared; the count is again left as it is.
            video.likeFlag = false
            fragment.showLike(position, video)
        }

        /**
         * Always updates the currently selected row, whatever row the share started from.
         */
        @JvmStatic
        fun setShareCount(fragment: DouyinFragment, shareNum: Int) {
            fragment.optionViewAt(fragment.currentPosition)?.setShareInfo(shareNum)
        }
    }
}
