package com.dorvinix.act.view.list

import act.publish.viewmodel.ActListFragmentViewModel
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.act.list.callback.*
import app.act.list.callback.ActListLoadHandler
import app.act.list.callback.LoadNextPageLambda
import app.act.list.callback.NetErrorViewHandler
import app.act.list.callback.RefreshLayoutStopHandler
import android.widget.TextView
import app.api.ApiServices
import app.api.error.ApiClient
import app.api.service.FollowApi
import app.team.adapter.ActCallback
import app.util.AppUtils
import com.dorvinix.act.cstmview.OnActIntroItemUserViewListener
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.UserFollowModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import java.lang.ref.WeakReference
import app.api.error.ActListResult
import app.api.error.request
import app.team.adapter.ActListAdapter
import app.ui.base.fragment.BaseFragment
import app.update.tools.PreferenceDelegate
import com.dorvinix.act.R
import com.dorvinix.act.view.detail.ActDetailActivity
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout

/**
 * 活动列表的一页：一个活动类型的活动，下拉刷新、上拉加载更多，筛选条件变化后重新加载
 */
class ActListFragment : BaseFragment(R.layout.act_fragment_act_list), ActCallback, OnActIntroItemUserViewListener {

    companion object {
        private const val ACT_LIST_TYPE_ID = "act_list_type_id"
        private const val ACT_LIST_TYPE_DESC = "act_list_type_desc"

        fun newInstance(typeId: String, desc: String, city: String, startId: String) = ActListFragment().apply {
            arguments = Bundle().apply {
                putString(ACT_LIST_TYPE_ID, typeId)
                putString(ACT_LIST_TYPE_DESC, desc)
                putString("act_list_city_code", city)
                putString("act_list_start_id", startId)
            }
        }

        @JvmStatic
        fun accessAdapter(fragment: ActListFragment) = fragment.listAdapter

        @JvmStatic
        fun getViewModel(fragment: ActListFragment) = fragment.viewModel

        @JvmStatic
        fun getHostContext(fragment: ActListFragment): Context = fragment.mContext

        @JvmStatic
        fun getFragmentContext(fragment: ActListFragment): Context = fragment.mContext

        @JvmStatic
        fun onEmptyList(fragment: ActListFragment) = fragment.listAdapter.setEmptyStatus()

        /** 刷新该活动所在的条目（收藏、点赞数） */
        @JvmStatic
        fun refreshActItem(fragment: ActListFragment, item: BaseActModel) {
            val position = fragment.listAdapter.dataList.indexOf(item)
            if (position >= 0) fragment.listAdapter.notifyItemChangeWithHeader(position, item)
        }
    }

    @JvmField
    val TAG = "ActListFragment"

    private val startId by lazy(ActListArgumentProvider(0, this))

    private val cityCode by lazy(ActListArgumentProvider(1, this))

    private val typeId by lazy { arguments?.getString(ACT_LIST_TYPE_ID) ?: "" }

    private val viewModel by lazy { ViewModelProviders.of(this).get(ActListFragmentViewModel::class.java) }

    val listAdapter by lazy { ActListAdapter(mContext) }

    private val currentLng: Double by PreferenceDelegate("current_lng", 0.0)
    private val currentLat: Double by PreferenceDelegate("current_lat", 0.0)

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.actListRecyclerView)
        recyclerView.layoutManager = ActListLayoutManager(recyclerView, mContext, this)
        recyclerView.addItemDecoration(ActListItemDecoration(recyclerView))
        recyclerView.addOnScrollListener(ActListScrollListener())
        listAdapter.mLoadMoreCallback = LoadNextPageLambda(ActListHolder(this)) as () -> Unit
        listAdapter.mItemClickCallback = OpenActDetailLambda(ActListHolder(this)) as (BaseActModel, Int) -> Unit
        listAdapter.followHandler = this
        listAdapter.userViewListener = this
        listAdapter.initEmptyView()
        listAdapter.setLoadingStatus()
        recyclerView.adapter = listAdapter
    }

    override fun initListener() {
        view!!.findViewById<CstmSmartRefreshLayout>(R.id.actListRefresh).setOnRefreshListener { loadActList(PageInfo()) }
    }

    override fun initData() {
        // 筛选条件每变一次，从第一页重新加载
        viewModel.actListFilterLiveData.observe(viewLifecycleOwner, Observer { loadActList(PageInfo()) })
        loadActList(PageInfo())
    }

    /** 按本页的活动类型和筛选条件加载 pageInfo 那一页 */
    @Suppress("UNCHECKED_CAST")
    fun loadActList(pageInfo: PageInfo) {
        val filter = viewModel.actListFilterModel
        val holder = ActListHolder(this)
        request {
            call = ApiServices.actService.getActivities(
                pageInfo.qTime, pageInfo.page, filter.actType ?: typeId, cityCode, pageInfo.size, null,
                startId, filter.orderby, currentLng, currentLat, filter.payType, filter.startTime, filter.endTime
            )
            onSuccess = ActListLoadHandler(holder) as (Any?, String?) -> Unit
            onError = NetErrorViewHandler(holder) as (app.api.error.ApiException) -> Unit
            onComplete = RefreshLayoutStopHandler(holder) as () -> Unit
        }
    }

    /** 发起人的关注状态变了：该用户的每一条都刷新 */
    fun updateFollowStatus(user: BaseUserModel, model: UserFollowModel) {
        for ((index, act) in listAdapter.dataList.withIndex()) {
            if (act.user.userId == user.userId) {
                act.user.copyNewFollowType(model)
                listAdapter.notifyItemChangeWithHeader(index, act.user)
            }
        }
        RefreshFollowStatusCoroutine(user).invokeSuspend()
    }

    /** 收藏按钮：已收藏则取消收藏 */
    @Suppress("UNCHECKED_CAST")
    override fun onActCancelled(code: Int, model: BaseActModel, loadingRef: WeakReference<LoadingButtonGroup>) {
        loadingRef.get()?.startLoading()
        request {
            needLogin = true
            if (model.alreadyCollectionFlag) {
                val holder = CollectItemHolder(this@ActListFragment, model, loadingRef)
                call = ApiServices.actService.removeCollection(AppUtils.getUserId(), model.activityId)
                onSuccess = CollectCancelHandler(holder) as (Any?, String?) -> Unit
                onComplete = StopLoadingLambda(holder) as () -> Unit
            } else {
                val holder = ButtonGroupHolder(this@ActListFragment, model, loadingRef)
                call = ApiServices.actService.addCollection(AppUtils.getUserId(), model.activityId)
                onSuccess = CollectSuccessHandler(holder) as (Any?, String?) -> Unit
                onComplete = CollectButtonResetHandler(holder) as () -> Unit
            }
        }
    }

    /** 点赞按钮：已点赞则取消点赞 */
    @Suppress("UNCHECKED_CAST")
    override fun onJoinResult(code: Int, model: BaseActModel, loadingRef: WeakReference<LoadingButtonGroup>) {
        loadingRef.get()?.startLoading()
        request {
            needLogin = true
            if (model.alreadyLikeFlag) {
                val holder = LikeItemHolder(this@ActListFragment, model, loadingRef)
                call = ApiServices.actService.unlikeActivity(AppUtils.getUserId(), model.activityId)
                onSuccess = LikeCancelHandler(holder) as (Any?, String?) -> Unit
                onComplete = LikeCancelButtonResetHandler(holder) as () -> Unit
            } else {
                val holder = LikeButtonHolder(this@ActListFragment, model, loadingRef)
                call = ApiServices.actService.likeActivity(model.activityId, AppUtils.getUserId())
                onSuccess = LikeSuccessHandler(holder) as (Any?, String?) -> Unit
                onComplete = CollectCancelButtonResetHandler(holder) as () -> Unit
            }
        }
    }

    /** 留言按钮：打开详情的留言 */
    override fun onActUpdated(model: BaseActModel) = ActDetailActivity.start(mContext, model.activityId, true)

    /** 发起人头像：打开其主页 */
    override fun onFailure(msg: String) = AppUtils.openUserHome(mContext, msg)

    /** 关注按钮：已关注（或互相关注）则取消关注 */
    @Suppress("UNCHECKED_CAST")
    override fun didClickFollow(userModel: BaseUserModel, loadingButtonGroup: WeakReference<LoadingButtonGroup>, statusView: WeakReference<TextView>) {
        loadingButtonGroup.get()?.startLoading()
        request {
            needLogin = true
            if (userModel.followType == "follow" || userModel.followType == "each") {
                val holder = FollowStatusHolder(this@ActListFragment, userModel, loadingButtonGroup)
                call = ApiClient.create(FollowApi::class.java).unfollow(AppUtils.getUserId(), userModel.userId)
                onSuccess = FollowStatusHandler(holder) as (Any?, String?) -> Unit
                onComplete = FollowButtonResetHandler(holder) as () -> Unit
            } else {
                val holder = FollowItemHolder(this@ActListFragment, userModel, loadingButtonGroup)
                call = ApiClient.create(FollowApi::class.java).follow(AppUtils.getUserId(), userModel.userId)
                onSuccess = FollowResultHandler(holder) as (Any?, String?) -> Unit
                onComplete = LikeButtonResetHandler(holder) as () -> Unit
            }
        }
    }
}
