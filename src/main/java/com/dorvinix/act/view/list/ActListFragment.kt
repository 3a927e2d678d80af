package com.dorvinix.act.view.list

import act.publish.viewmodel.ActListFragmentViewModel
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.act.list.callback.ActListHolder
import app.act.list.callback.ActListLoadHandler
import app.act.list.callback.LoadNextPageLambda
import app.act.list.callback.NetErrorViewHandler
import app.act.list.callback.RefreshLayoutStopHandler
import app.api.ApiServices
import app.api.error.ActListResult
import app.api.error.request
import app.team.adapter.ActListAdapter
import app.ui.base.fragment.BaseFragment
import app.update.tools.PreferenceDelegate
import com.dorvinix.act.R
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout

/**
 * 活动列表的一页：一个活动类型的活动，下拉刷新、上拉加载更多，筛选条件变化后重新加载
 */
class ActListFragment : BaseFragment(R.layout.act_fragment_act_list) {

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
}
