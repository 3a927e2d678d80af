/*
 * Home tab fragment that fills one header-plus-list adapter, first from a cached snapshot and then
 * from the network. initData shows the loading state and opens the location screen with request
 * 1023. Its result stores coordinates and city, then initDataWithLocalData runs; it may first
 * replay the cache, then refreshHomePageData requests banners, groups, the top card and page one
 * of the list. The adapter, the three lazily built header views and the preference-backed city and
 * coordinates are shared by all these paths. Three database observers apply pending activity,
 * follow and video changes to loaded rows, then empty their tables.
 */
package app.home.baseinfo.coroutine

import app.util.AppUtils
import app.common.util.DimenUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.team.adapter.HomePageListAdapter
import app.main.act.adapter.OnHomePageListAdapterListener
import app.api.ApiServices
import app.api.BannerService
import app.act.detail.widget.HomeRecommendContainer
import app.main.act.cstmview.OnHomeHeaderBannerViewListener
import app.main.act.cstmview.OnHomeRecommendContainerListener
import app.main.act.cstmview.OnHomeRecommendUserListener
import app.main.act.cstmview.OnHomeSearchBarListener
import app.api.service.FollowApi
import app.update.tools.PreferenceDelegate
import app.ui.base.fragment.BaseFragment
import app.api.error.ActListResult
import app.api.error.ApiClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.HomeHeaderBannerView
import com.dorvinix.act.cstmview.HomeRecommendUser
import com.dorvinix.act.cstmview.HomeRecommendVideo
import com.dorvinix.act.model.ActHomeRecommendModel
import com.dorvinix.act.model.BannerModel
import com.dorvinix.act.model.HomeTopModel
import com.dorvinix.baselibrary.model.BaseGroupModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.LocationResultModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.model.UserFollowModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.CityModel
import com.dorvinix.baselibrary.room.model.HomeCacheSaveModel
import com.dorvinix.baselibrary.view.act.LocatioPermissionActivity
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import common.ext.asyncQuery
import app.api.error.request
import common.ext.showLocationFailedDialog
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.android.synthetic.main.home_tab_fragment_home.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Homepage
 *
 *
 * 首页
 */
class HomeRecommendListenerImpl : BaseFragment(R.layout.home_tab_fragment_home),
    OnHomeSearchBarListener, OnHomeHeaderBannerViewListener, OnHomeRecommendUserListener,
    OnHomePageListAdapterListener, OnHomeRecommendContainerListener {

    /**
     * Stored through PreferenceDelegate under "current_city_code" with default "028". It is sent
     * with the top and list requests, and setCityCodeAndAddress falls back to the same default.
     */
    var currentCityCode: String by PreferenceDelegate("current_city_code", "028")
    /**
     * Both coordinates stay at their 0.0 default until a 1023 location result stores real values.
     * getListData sends them with every list page.
     */
    private var currentLng: Double by PreferenceDelegate("current_lng", 0.0)
    private var currentLat: Double by PreferenceDelegate("current_lat", 0.0)

    /**
     * Set only when a city is picked (request 1016) and dismissed in getListData's onComplete.
     * While it is null, the ?. call there does nothing.
     */
    private var mLoadingDialog: BasePopupView? = null

    /**
     * Built by initListAdapter from initView and rebuilt in onLoginInOut. Any method that reads it
     * before initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var homeListAdapter: HomePageListAdapter

    /**
     * Created once per fragment. refreshHomePageData, initBannerView and initGroups all pass this
     * same instance to addHeaderView at index 0.
     */
    private val homeHeaderBannerView by lazy {
        HomeHeaderBannerView(mContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setOnHomeBannerClickListener(this@HomeRecommendListenerImpl)
        }
    }

    /**
     * Connects the HomeRecommendUser child and the container itself to this fragment. Later code
     * finds that child again by id each time it needs it.
     */
    private val homeRecommendContainerView by lazy {
        HomeRecommendContainer(mContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            findViewById<HomeRecommendUser>(R.id.homeRecommendUser).setOnHomeRecommendUserListener(this@HomeRecommendListenerImpl)
            listener = this@HomeRecommendListenerImpl
        }
    }

    /**
     * Inflated once. initListAdapterView adds it as a header when data arrives and removes it when
     * the list is empty.
     */
    private val homeListTitleView by lazy {
        AppUtils.inflate(R.layout.home_recommend_list_title, mContext)
    }

    /**
     * The test is true only for a never-filled adapter. suspendCoroutine pauses this coroutine
     * until prefetchCache resumes it. prefetchCache resumes it with or without a cache row, so the
     * network refresh still follows.
     */
    private fun initDataWithLocalData() {
        // 列表为空时先展示本地缓存，再请求网络数据
        if (homeListAdapter.getHeaderCount() == 0 && homeListAdapter.getFooterCount() == 0 && homeListAdapter.hasEmptyDatas()) {
            launch {
                suspendCoroutine<Boolean> { prefetchCache(it) }
                refreshHomePageData()
            }
        } else {
            refreshHomePageData()
        }
    }

    /**
     * Inside apply, setLoadingStatus resolves to the adapter's own method, so a retry tap only
     * puts the adapter back into its loading state. Load-more asks for the page that follows the
     * refresh view's pageInfo.
     */
    private fun initListAdapter() {
        homeListAdapter = HomePageListAdapter(mContext).apply {
            listener = this@HomeRecommendListenerImpl
            onRetryClick = { setLoadingStatus() }
            mItemClickCallback = RecommendClickAction(this)
            mLoadMoreCallback = {
                getListData(homeListRefreshView.pageInfo.nextPrePageInfo())
            }
        }
    }

    override fun initListener() {
        // A pull-to-refresh during a load-more only ends the refresh animation. Otherwise initData
        // restarts the whole location-then-load sequence.
        homeListRefreshView.setOnRefreshListener {
            if (homeListAdapter.isLoadingMore) AppUtils.finishRefresh(it)
            else initData()
        }
        homeListRefreshView.setOnLoadMoreListener {
            // Load-more runs only when rows exist and no load is in flight. In every other case
            // the indicator is simply closed.
            if (!homeListAdapter.hasEmptyDatas() && !homeListAdapter.isLoadingMore) {
                getListData(homeListRefreshView.pageInfo.nextPrePageInfo())
            } else AppUtils.finishRefresh(it)
        }
        // For each activity state record, only the first row whose objId matches is touched. A
        // canceled activity removes that row. Otherwise only a changed collection flag is copied,
        // and the row is redrawn at header count plus data index: with 2 headers, data index 3 is
        // adapter position 5.
        DatabaseFactory.getInstance().actStateChangeRecordDao().findByActIdAndNotPageHome().observe(this, Observer { list ->
            if (!list.isNullOrEmpty()) {
                list.forEach { stateChangeModel ->
                    for ((dataListIndex, recommendModel) in homeListAdapter.dataList.withIndex()) {
                        if (recommendModel.isAct() && recommendModel.objId == stateChangeModel.actId) {
                            if (stateChangeModel.canceled) {
                                // The break right after the removal ends the loop before it walks
                                // the list that the removal has shifted.
                                homeListAdapter.deleteItemAtPosition(dataListIndex)
                                break
                            }
                            // Rows that pass isAct() must carry a non-null activity. The !! throws
                            // NullPointerException otherwise.
                            if (recommendModel.activity!!.alreadyCollectionFlag != stateChangeModel.currentCollectFlag) {
                                recommendModel.activity.alreadyCollectionFlag = stateChangeModel.currentCollectFlag
                                homeListAdapter.notifyItemChanged(
                                    homeListAdapter.getHeaderCount() + dataListIndex,
                                    recommendModel.activity
                                )
                            }
                            break
                        }
                    }
                }
            }
            // The records are cleared on the IO dispatcher even when the list is empty, so the
            // same change is never applied twice.
            GlobalScope.launch(Dispatchers.IO) {
                DatabaseFactory.getInstance().actStateChangeRecordDao().deleteAll()
            }
        })
        // 用户关注、取消关注
        DatabaseFactory.getInstance().userFollowRecordDao().getLiveFans().observe(this, Observer { list ->
            if (!list.isNullOrEmpty()) {
                // There is no break here. Every row by the same user gets the new follow type,
                // because one user can own several rows.
                list.forEach { followModel ->
                    homeListAdapter.dataList.forEachIndexed { index, onlineActModel ->
                        if (onlineActModel.userInfo.userId == followModel.userId) {
                            onlineActModel.userInfo.copyNewFollowType(followModel)
                            homeListAdapter.notifyItemChanged(
                                homeListAdapter.getHeaderCount() + index,
                                onlineActModel.userInfo
                            )
                        }
                    }
                }
                // The top recommended-user card is updated as well, but only when it shows the
                // user named in the record.
                list.forEach { followModel ->
                    homeRecommendContainerView.findViewById<HomeRecommendUser>(R.id.homeRecommendUser).recommendUserModel?.let {
                        if (it.userId == followModel.userId) {
                            it.copyNewFollowType(followModel)
                            homeRecommendContainerView.findViewById<HomeRecommendUser>(R.id.homeRecommendUser)
                                .refreshFollowStatus(it)
                        }
                    }
                }
            }
            GlobalScope.launch(Dispatchers.IO) {
                DatabaseFactory.getInstance().userFollowRecordDao().deleteAll()
            }
        })
        homeListRecyclerView.addOnScrollListener(ImageScrollListener())

        // Only records queried with false are handled here, and the same flag is used when they
        // are deleted.
        DatabaseFactory.getInstance().videoStateRecordDao().getPageHomeRecords(false).observe(this, Observer { list ->
            if (!list.isNullOrEmpty()) {
                list.forEach { model ->
                    for (onlineActModel in homeListAdapter.dataList) {
                        if (onlineActModel.isVideo() && onlineActModel.objId == model.videoId) {
                            // The row's video model is changed in place and the adapter is not
                            // notified, so the change appears when the row is next bound. Only the
                            // first matching row is updated.
                            onlineActModel.video!!.copyWithVideoRecordModel(model)
                            break
                        }
                    }
                }
                list.forEach { model ->
                    homeRecommendContainerView.findViewById<HomeRecommendVideo>(R.id.homeRecommendVideo).videoModel?.let {
                        if (it.videoId == model.videoId) {
                            it.copyWithVideoRecordModel(model)
                        }
                    }
                }
            }
            GlobalScope.launch(Dispatchers.IO) {
                DatabaseFactory.getInstance().videoStateRecordDao().deleteByHomeAbility(false)
            }
        })
    }

    /**
     * Only results with RESULT_OK and non-null data are read. A 1023 result without them takes the
     * failure branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A city pick shows the loading dialog and saves the new code. refreshListData then
            // reloads only the top card and page one, not the banners or groups.
            if (requestCode == 1016) {
                // 选择城市返回
                mLoadingDialog = AppUtils.showLoading(mContext)
                // The !! throws if the returned Intent lacks this extra.
                val model = data.getParcelableExtra<CityModel>("result_data_city_model")!!
                currentCityCode = model.cityCode
                homeSearchBar.setLoctionName(model.cityName)
                refreshListData()
            } else if (requestCode == 1023) {
                // 定位结果返回
                val model = data.getParcelableExtra<LocationResultModel>("result_location_model")!!
                // Coordinates are saved before the city, because initDataWithLocalData goes on to
                // request data that reads both.
                currentLat = model.lat
                currentLng = model.lng
                setCityCodeAndAddress(model.cityCode, model.cityName)
                initDataWithLocalData()
            }
        } else if (requestCode == 1023) {
            // When location fails, the trailing lambda resets to the default city with no name and
            // still loads the page, so the home screen fills without a location.
            showLocationFailedDialog({}) {
                setCityCodeAndAddress(null, null)
                initDataWithLocalData()
            }
        }
    }

    override fun didClickFollow(
        position: Int,
        userModel: BaseUserModel,
        loadingButtonGroup: WeakReference<LoadingButtonGroup>,
        followStatusView: WeakReference<TextView>
    ) {
        // A followType of "follow" or "each" sends unfollow, and any other value sends follow.
        // Both calls require login and pass the server's UserFollowModel to
        // refreshRecommendUserStatus.
        when (userModel.followType) {
            // 已关注或互相关注时取消关注
            "follow", "each" -> request {
                call = ApiClient.create(FollowApi::class.java).unfollow(AppUtils.getUserId(), userModel.userId)
                needLogin = true
                onSuccess<UserFollowModel> { followModel, _ -> refreshRecommendUserStatus(position, userModel, followModel!!) }
                // The loading spinner on the tapped button is stopped through a WeakReference. If
                // the view is already gone, nothing happens.
                onComplete = { loadingButtonGroup.get()?.stopLoading() }
            }
            else -> request {
                call = ApiClient.create(FollowApi::class.java).follow(AppUtils.getUserId(), userModel.userId)
                needLogin = true
                onSuccess<UserFollowModel> { followModel, _ -> refreshRecommendUserStatus(position, userModel, followModel!!) }
                onError = { loadingButtonGroup.get()?.stopLoading() }
                onComplete = { loadingButtonGroup.get()?.stopLoading() }
            }
        }
    }

    private fun refreshRecommendUserStatus(position: Int, userModel: BaseUserModel, followModel: UserFollowModel) {
        // position < 0 表示顶部推荐用户
        // The top card and the rows show this user alike, whichever was tapped: each takes the answer.
        val card = homeRecommendContainerView.findViewById<HomeRecommendUser>(R.id.homeRecommendUser)
        // The card takes the new state only when it shows the same userId, whichever view was
        // tapped.
        card.recommendUserModel?.takeIf { it.userId == userModel.userId }?.let {
            it.copyNewFollowType(followModel)
            card.refreshFollowStatus(it)
        }
        // Every row with the same userId is updated. notifyItemChangeWithHeader is given the data
        // index, not the adapter position.
        for ((index, recommendModel) in homeListAdapter.dataList.withIndex()) {
            if (recommendModel.userInfo.userId == userModel.userId) {
                recommendModel.userInfo.copyNewFollowType(followModel)
                homeListAdapter.notifyItemChangeWithHeader(index, recommendModel.userInfo)
            }
        }
    }

    /**
     * A login change replaces the adapter with a fresh one, so all rows and headers are gone.
     * initDataWithLocalData will then see an empty adapter and replay the cache.
     */
    override fun onLoginInOut() {
        super.onLoginInOut()
        initListAdapter()
        homeListRecyclerView.adapter = homeListAdapter
        initData()
    }

    /**
     * Nothing is requested here. Loading continues only when the location screen returns to
     * onActivityResult with request 1023.
     */
    override fun initData() {
        // 开启加载动画
        homeListAdapter.setLoadingStatus()
        LocatioPermissionActivity.start(this, 1023)
    }

    override fun initView(savedInstanceState: Bundle?) {
        homeSearchBar.setOnHomeSearchBarListener(this)
        // The adapter must exist before it is attached and before any listener touches it.
        initListAdapter()
        homeListRecyclerView.adapter = homeListAdapter
        homeListRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // View types 0 and 1 get a 13dp bottom gap and every other type gets none. The ?:
                // gives -1, meaning no gap, when the RecyclerView has no adapter.
                val itemViewType = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(view)) ?: -1
                if (itemViewType != 0 && itemViewType != 1) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    outRect.set(0, 0, 0, DimenUtils.dp2px(mContext, 13))
                }
            }
        })
    }

    private fun setCityCodeAndAddress(cityCode: String?, address: String?) {
        // 下拉刷新中不修改城市
        val isRefresh = RefreshState.Refreshing == homeListRefreshView.state
        if (isRefresh) return

        // A null or blank code, such as "", stores "028" and clears the shown location name. Any
        // other code is stored with its address.
        if (cityCode.isNullOrBlank()) {
            currentCityCode = "028"
            homeSearchBar.setLoctionName(null)
        } else {
            currentCityCode = cityCode
            homeSearchBar.setLoctionName(address)
        }
    }

    /**
     * The IO block clears the activity state records and runs SaveHomeCacheJob before any request
     * starts. The banner header is added, and then refreshListData loads the top card and page
     * one.
     */
    private fun refreshHomePageData() {
        launch {
            withContext(Dispatchers.IO) {
                DatabaseFactory.getInstance().actStateChangeRecordDao().deleteAll()
                SaveHomeCacheJob().execute()
            }
            getBannerData()
            getGroupData()
            homeListAdapter.addHeaderView(homeHeaderBannerView, 0)
            refreshListData()
        }
    }

    private fun getListData(pageInfo: PageInfo) {
        request {
            // The request asks for 20 items per page, using the page's qTime and page number along
            // with the current city and coordinates.
            call = ApiServices.actService.getRecommendedActivities(
                pageInfo.qTime,
                pageInfo.page,
                currentCityCode,
                currentLng,
                currentLat,
                20
            )
            // Only a response marked first is written to the cache, so cached data always holds
            // page one.
            onSuccess<ActListResult<ActHomeRecommendModel>> { listModel, _ ->
                initListAdapterView(listModel!!)
                // 只缓存第一页
                if (listModel.first) launch(Dispatchers.IO) { HomeCacheSaveCoroutine(this@HomeRecommendListenerImpl, listModel) }
            }
            onComplete = { mLoadingDialog?.dismiss() }
            // On error the refresh indicator closes. The network-error empty view appears only
            // when no rows exist, so a failed load-more keeps the loaded rows.
            onError = {
                AppUtils.finishRefresh(homeListRefreshView)
                // 列表为空时显示网络错误
                if (homeListAdapter.hasEmptyDatas()) homeListAdapter.setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), status = AppUtils.getString(R.string.empty_net_error))
            }
        }
    }

    /**
     * The continuation is resumed only from onComplete. If that callback never ran,
     * refreshListData would stay suspended and page one would never be requested. A second resume
     * would throw IllegalStateException.
     */
    private fun getTopData(continuation: Continuation<Boolean>) {
        request {
            call = ApiServices.actService.getHomeTop(currentCityCode)
            onSuccess<HomeTopModel> { topModel, _ ->
                initTopRecommendView(topModel!!)
                launch(Dispatchers.IO) { HomeTopSaveCoroutine(this@HomeRecommendListenerImpl, topModel) }
            }
            onComplete = { continuation.resume(true) }
        }
    }

    private fun getBannerData() {
        request {
            call = ApiClient.create(BannerService::class.java).getBanners()
            onSuccess<List<BannerModel>> { banners, _ ->
                initBannerView(banners!!)
                // The banners are copied into a new ArrayList before being handed to the save
                // task.
                launch(Dispatchers.IO) { SaveValuesTask(this@HomeRecommendListenerImpl, ArrayList(banners))() }
            }
        }
    }

    private fun getGroupData() {
        request {
            call = ApiClient.create(BannerService::class.java).getGroupIndex()
            onSuccess<List<BaseGroupModel>> { groups, _ ->
                initGroups(groups!!)
                // The groups are copied into an ArrayList for the save task, just as the banners
                // are.
                launch(Dispatchers.IO) { SaveValuesJob(this@HomeRecommendListenerImpl, ArrayList(groups))() }
            }
        }
    }

    private fun initBannerView(bannerModel: List<BannerModel>) {
        homeListAdapter.addHeaderView(homeHeaderBannerView, 0)
        homeHeaderBannerView.setBannerData(bannerModel)
    }

    private fun initGroups(groups: List<BaseGroupModel>) {
        homeHeaderBannerView.setGroupData(groups)
        homeListAdapter.addHeaderView(homeHeaderBannerView, 0)
    }

    private fun initTopRecommendView(topRecommendModel: HomeTopModel) {
        // The container is removed only when the activity, user and video ids are all blank. One
        // non-blank id, for example a user id, is enough to fill and show it.
        if (topRecommendModel.activity.activityId.isBlank()
            && topRecommendModel.user.userId.isBlank()
            && topRecommendModel.video.videoId.isBlank()
        ) {
            homeListAdapter.removeHeaderView(homeRecommendContainerView)
        } else {
            homeRecommendContainerView.initDataWithModel(topRecommendModel)
            homeListAdapter.addHeaderView(homeRecommendContainerView)
        }
    }

    private fun initListAdapterView(listModel: ActListResult<ActHomeRecommendModel>) {
        // The title header follows addDatas' result. When addDatas returns false, the title is
        // removed and the adapter shows its empty state. finishLoad then receives the first and
        // last flags.
        if (homeListAdapter.addDatas(listModel.content, listModel.first, last = listModel.last)) {
            homeListAdapter.addHeaderView(homeListTitleView)
        } else {
            homeListAdapter.removeHeaderView(homeListTitleView)
            homeListAdapter.setEmptyStatus()
        }
        homeListRefreshView.finishLoad(listModel.first, listModel.last)
    }

    private fun refreshListData() {
        launch {
            // The top card request must complete before page one is requested. PageInfo() gives
            // the starting page.
            suspendCoroutine<Boolean> { getTopData(it) }
            getListData(PageInfo())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun prefetchCache(continuation: Continuation<Boolean>) {
        // Each of the four cached JSON fields is parsed on its own, and a null or blank field is
        // skipped. The UI is then filled in the order banners, groups, top card, list. Malformed
        // JSON makes Gson throw before the resume call.
        asyncQuery({ DatabaseFactory.getInstance().homeCacheSaveDao().getHomeCache() }) { model: HomeCacheSaveModel? ->
            if (model != null) {
                val banner = model.banner
                val bannerList: List<BannerModel>? = if (banner.isNullOrBlank()) null
                else Gson().fromJson(banner, object : TypeToken<List<BannerModel>>() {}.type)
                val groups = model.groups
                val groupList: List<BaseGroupModel>? = if (groups.isNullOrBlank()) null
                else Gson().fromJson(groups, object : TypeToken<List<BaseGroupModel>>() {}.type)
                val recommend = model.recommend
                val topModel = if (recommend.isNullOrBlank()) null
                else Gson().fromJson(recommend, HomeTopModel::class.java)
                val listData = model.listData
                val listModel = if (listData.isNullOrBlank()) null
                else Gson().fromJson(listData, ActListResult::class.java) as ActListResult<ActHomeRecommendModel>
                if (listModel != null) {
                    // 泛型擦除，列表内容需单独解析
                    val gson = Gson()
                    val element = JsonParser().parse(model.listData)
                    val content = element.asJsonObject.get("content")
                    if (content != null) {
                        val list = ArrayList<ActHomeRecommendModel>()
                        for (item in content.asJsonArray) {
                            list.add(gson.fromJson(item, ActHomeRecommendModel::class.java))
                        }
                        listModel.content = list
                    }
                }
                if (bannerList != null) initBannerView(bannerList)
                if (groupList != null) initGroups(groupList)
                if (topModel != null) initTopRecommendView(topModel)
                if (listModel != null) initListAdapterView(listModel)
            }
            // The resume runs whether a cache row was found or not, so the waiting coroutine in
            // initDataWithLocalData always goes on to the network refresh.
            continuation.resume(true)
        }
    }
}
