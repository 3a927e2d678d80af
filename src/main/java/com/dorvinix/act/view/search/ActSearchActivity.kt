package com.dorvinix.act.view.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServices
import app.api.error.ApiClient
import app.api.error.ApiException
import app.api.error.request
import app.api.service.FollowApi
import app.feature.act.widget.ActTypeIndicatorAdapter
import app.flexbox.tag.TagAdapter
import app.image.preview.BaseActivity
import app.indicator.helper.IndicatorHelper
import app.search.action.*
import app.update.tools.PreferenceDelegate
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.act.model.ActHotKeyModel
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.ActSearchHistoryModel
import com.dorvinix.baselibrary.room.model.PayWay
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout
import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import common.ext.clickWithTrigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.lang.ref.WeakReference

/**
 * 活动搜索：热门搜索、搜索记录，按关键词搜索活动，可排序和筛选（费用、日期）
 */
class ActSearchActivity : BaseActivity(R.layout.act_activity_search) {

    /** 搜索条件 */
    class SearchParameter {
        var keyword = ""
        @JvmField
        var payType: PayWay = SearchTagFactory.ALL_PAY_WAY
        @JvmField
        var startTime: String? = null
        @JvmField
        var endTime: String? = null
        @JvmField
        var order = SearchSortType.ALL

        fun getOrder() = order
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun searchAdapterOf(activity: ActSearchActivity) = activity.resultAdapter

        @JvmStatic
        fun searchParameterOf(activity: ActSearchActivity) = activity.searchParameter

        @JvmStatic
        fun indicatorHelperOf(activity: ActSearchActivity) = activity.indicatorHelper

        @JvmStatic
        fun loadSearchResultOf(activity: ActSearchActivity) = activity.loadSearchResult()

        @JvmStatic
        fun hideInputOf(activity: ActSearchActivity) = activity.hideInput()

        /** 正在输入：显示“取消” */
        @JvmStatic
        fun showCancel(activity: ActSearchActivity) {
            activity.findViewById<View>(R.id.searchCancel).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.searchBack).visibility = View.GONE
        }

        /** 浏览结果：显示返回 */
        @JvmStatic
        fun showBackOf(activity: ActSearchActivity) {
            activity.findViewById<View>(R.id.searchCancel).visibility = View.GONE
            activity.findViewById<View>(R.id.searchBack).visibility = View.VISIBLE
        }

        /** 热门搜索：refresh 时替换已显示的 */
        @JvmStatic
        fun showHotKeys(activity: ActSearchActivity, refresh: Boolean, keys: List<ActHotKeyModel>) {
            val adapter = activity.hotKeyAdapter
            adapter.setItems(if (refresh) keys else adapter.items + keys)
        }

        /** 搜索记录，没有时不显示该栏 */
        @JvmStatic
        fun addHistoryItems(activity: ActSearchActivity, history: List<ActSearchHistoryModel>) {
            activity.historyAdapter.setItems(history)
            activity.findViewById<View>(R.id.historyLayout).visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun searchByKeyword(activity: ActSearchActivity, keyword: String) {
            activity.findViewById<OneKeyClearEditText>(R.id.searchEditText).setText(keyword)
            activity.search()
        }

        /** follow 为 true 关注，否则取消关注 */
        @JvmStatic
        fun changeFollowState(activity: ActSearchActivity, follow: Boolean, userId: String, position: Int) {
            val ref = RegisterActivityRef(activity, position, follow)
            activity.request {
                needLogin = true
                call = if (follow) ApiClient.create(FollowApi::class.java).follow(AppUtils.getUserId(), userId)
                else ApiClient.create(FollowApi::class.java).unfollow(AppUtils.getUserId(), userId)
                onSuccess = FollowUpdateCallback(ref) as (Any?, String?) -> Unit
                onError = CollectToastHandler(ref) as (ApiException) -> Unit
            }
        }

        /** 已点赞则取消点赞 */
        @JvmStatic
        fun handleLikeClick(activity: ActSearchActivity, position: Int, model: BaseActModel, content: WeakReference<LoadingButtonWithContent>) {
            content.get()?.getLoadingGroup()?.startLoading()
            activity.request {
                needLogin = true
                if (model.alreadyLikeFlag) {
                    val ref = LikeRef(activity, position, model, content)
                    call = ApiServices.actService.unlikeActivity(AppUtils.getUserId(), model.activityId)
                    onSuccess = LikeCancelAction(ref) as (Any?, String?) -> Unit
                    onComplete = HideLoadingActionSecond(ref) as () -> Unit
                } else {
                    val ref = GroupMemListOwner(activity, position, model, content)
                    call = ApiServices.actService.likeActivity(model.activityId, AppUtils.getUserId())
                    onSuccess = LikeAddAction(ref) as (Any?, String?) -> Unit
                    onComplete = HideLoadingActionThird(ref) as () -> Unit
                }
            }
        }

        /** 已收藏则取消收藏 */
        @JvmStatic
        fun handleCollectClick(activity: ActSearchActivity, position: Int, model: BaseActModel, content: WeakReference<LoadingButtonWithContent>) {
            content.get()?.getLoadingGroup()?.startLoading()
            activity.request {
                needLogin = true
                if (model.alreadyCollectionFlag) {
                    val ref = ActionRef(activity, position, model, content)
                    call = ApiServices.actService.removeCollection(AppUtils.getUserId(), model.activityId)
                    onSuccess = CollectCancelHandler(ref) as (Any?, String?) -> Unit
                    onComplete = HideLoadingAction(ref) as () -> Unit
                } else {
                    val ref = GroupSearchOwner(activity, position, model, content)
                    call = ApiServices.actService.addCollection(AppUtils.getUserId(), model.activityId)
                    onSuccess = CollectSuccessAction(ref) as (Any?, String?) -> Unit
                    onComplete = HideLoadingActionAlt(ref) as () -> Unit
                }
            }
        }
    }

    /** 搜索结果的分页 */
    @JvmField
    val hotKeyPageInfo = PageInfo()

    /** 热门搜索的分页 */
    @JvmField
    val searchPageInfo = PageInfo()

    @get:JvmName("getSearchParameter2")
    val searchParameter by lazy(DefaultSearchStateFactory)

    @get:JvmName("getResultAdapter2")
    val resultAdapter by lazy { ActSearchResultAdapter() }

    val indicatorHelper by lazy { IndicatorHelper(findViewById(R.id.searchSortTab)) }

    @Suppress("UNCHECKED_CAST")
    val filterPopView: BasePopupView by lazy {
        XPopup.Builder(this).atView(findViewById(R.id.searchSortTab)).asCustom(ActSearchFilterPopupView(this).apply {
            okClick = PayWayFilterHandler(DetailFragmentHolder(this@ActSearchActivity)) as (PayWay, String?, String?) -> Unit
        })
    }

    private val hotKeyAdapter = KeywordTagAdapter<ActHotKeyModel>({ it.content }, { key -> { searchByKeyword(this, key.content) } })

    @Suppress("UNCHECKED_CAST")
    private val historyAdapter =
        KeywordTagAdapter<ActSearchHistoryModel>({ it.content }, { HistoryItemClickHandler(this, it) as (View) -> Unit })

    private val currentLng: Double by PreferenceDelegate("current_lng", 0.0)
    private val currentLat: Double by PreferenceDelegate("current_lat", 0.0)

    @Suppress("UNCHECKED_CAST")
    override fun initView(savedInstanceState: Bundle?) {
        val ref = SearchActivityRef(this)
        findViewById<TagFlowLayout>(R.id.hotKeyFlowLayout).adapter = hotKeyAdapter
        findViewById<TagFlowLayout>(R.id.historyFlowLayout).adapter = historyAdapter
        findViewById<MagicIndicator>(R.id.searchSortTab).navigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = ActTypeIndicatorAdapter().apply {
                titleList = listOf("全部", "最新", "最热", "最近")
                onTabClickListener = { _, index -> SortOrderChangeHandler(ref).invoke(index) }
            }
        }
        findViewById<RecyclerView>(R.id.searchResultList).apply {
            layoutManager = LinearLayoutManager(this@ActSearchActivity)
            addItemDecoration(SpacingItemDecoration())
            adapter = resultAdapter
            setOnTouchListener(SearchTouchListener(ref))
            resultAdapter.setOnLoadMoreListener(SearchLoadMoreListener(ref), this)
        }
        resultAdapter.setOnItemChildClickListener(ItemChildClickListener(ref))
        resultAdapter.setOnItemClickListener(ActivityItemClickListener(ref))
    }

    @Suppress("UNCHECKED_CAST")
    override fun initListener() {
        findViewById<View>(R.id.searchBack).clickWithTrigger(ClickHandler(0, this))
        findViewById<View>(R.id.searchCancel).clickWithTrigger(ClickHandler(1, this))
        findViewById<View>(R.id.searchEditText).clickWithTrigger(ClickHandler(2, this))
        findViewById<View>(R.id.hotKeyRefresh).clickWithTrigger(ClickHandler(3, this))
        findViewById<View>(R.id.historyClean).clickWithTrigger(ClickHandler(4, this))
        findViewById<View>(R.id.searchFilter).clickWithTrigger { (ToggleFilterAction(SearchActivityRef(this)) as () -> Unit)() }
        findViewById<OneKeyClearEditText>(R.id.searchEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    override fun initData() {
        loadHotKey(true)
        DatabaseFactory.getInstance().searchHistoryDao().observeAll().observe(this, SearchResultObserver<Any>(this))
    }

    /** 热门搜索，一页接一页取完 */
    @Suppress("UNCHECKED_CAST")
    fun loadHotKey(refresh: Boolean) {
        if (refresh) searchPageInfo.resetPage()
        findViewById<ProgressBar>(R.id.hotProgressBar).visibility = View.VISIBLE
        val ref = LoadMoreRef(this, refresh)
        request {
            call = ApiServices.actService.getHotKeys(searchPageInfo.size, searchPageInfo.qTime, searchPageInfo.page)
            onSuccess = LoadMoreHandler(ref) as (Any?, String?) -> Unit
            onComplete = HideHotProgressAction(ref) as () -> Unit
        }
    }

    fun cleanHistory() {
        launch(Dispatchers.IO) { CleanHistoryCoroutine.execute() }
    }

    fun hideInput() = AppUtils.hideKeyboard(this)

    /** 按输入框的关键词从第一页搜索，并记入搜索记录 */
    fun search() {
        val keyword = findViewById<OneKeyClearEditText>(R.id.searchEditText).text.toString().trim()
        if (keyword.isEmpty()) return
        hideInput()
        launch(Dispatchers.IO) { saveSearchHistory(keyword) }
        searchParameter.keyword = keyword
        findViewById<View>(R.id.searchKeyLayout).visibility = View.GONE
        findViewById<View>(R.id.searchResultLayout).visibility = View.VISIBLE
        hotKeyPageInfo.resetPage()
        resultAdapter.setNewData(null)
        resultAdapter.setEmptyView(AppUtils.getLoadingView(this))
        loadSearchResultWhitLocation()
    }

    /** 带上当前位置（最近排序用）搜索 */
    fun loadSearchResultWhitLocation() = loadSearchResult()

    @Suppress("UNCHECKED_CAST")
    fun loadSearchResult() {
        val parameter = searchParameter
        val wrapper = ActivityWrapper(this)
        request {
            call = ApiServices.actService.searchActivities(
                parameter.keyword, parameter.payType.value, parameter.startTime, parameter.endTime,
                currentLng.toString(), currentLat.toString(), hotKeyPageInfo.size, hotKeyPageInfo.qTime,
                hotKeyPageInfo.page, parameter.order.name, null
            )
            onSuccess = SearchLoadCallback(wrapper) as (Any?, String?) -> Unit
            onError = SearchEmptyCallback(wrapper)
        }
    }

    /** 热词、搜索记录的标签，点击时交给 onClick 处理 */
    private class KeywordTagAdapter<T>(private val text: (T) -> String, private val onClick: (T) -> (View) -> Unit) :
        TagAdapter<T>() {
        override fun getView(parent: FlexboxLayout, position: Int, item: T): View =
            SearchTagFactory.createTagView(this, text(item)).apply { clickWithTrigger(onClick(item)) }
    }
}
