/*
 * Shows one user's activities as a paged list, using UserActPubRvAdapter when the "flag" argument
 * is "initiator" and UserActJoinRvAdapter otherwise. initData and pull-to-refresh reset the shared
 * pageInfo and call loadActData, and the adapter's load-more hook calls it again for later pages.
 * Each successful page either replaces or extends the list, then advances pageInfo. The list,
 * paging state and success flag are saved so that a restore can redraw without a new request. Two
 * observers keep rows current: one removes a commented activity from the "waitComment" list, the
 * other applies act state records from the database and then clears them.
 */
package app.user.detail.coroutine

import app.util.AppUtils
import app.click.CommonUtilsKt
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.fragment.BaseLazyFragment
import app.user.network.api.UserProfileApiHolder
import app.user.ui.decoration.ActDiffCallback
import app.user.ui.decoration.MarginDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.ActStateChangeRecordModel
import com.dorvinix.user.R
import com.dorvinix.user.view.detail.UserActJoinRvAdapter
import com.dorvinix.user.view.detail.UserActPubRvAdapter
import com.dorvinix.user.view.detail.OnUserActPubRvAdapterListener
import com.chad.library.adapter.base.BaseDiffCallback
import app.api.error.ActListResult


import app.api.error.request
import kotlinx.android.synthetic.main.user_fragment_act_state.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserActStateFragment : BaseLazyFragment(R.layout.user_fragment_act_state),
        OnUserActPubRvAdapterListener {

    companion object {
        /**
         * The type goes under the key "tag", and the lazy properties below read the same keys
         * back.
         */
        fun newInstance(
                flag: String,
                type: String,
                userId: String,
                isMine: Boolean
        ): UserActStateFragment {
            val fragment = UserActStateFragment()
            val args = Bundle()
            args.putString("flag", flag)
            args.putString("tag", type)
            args.putString("user_id", userId)
            args.putBoolean("is_mine", isMine)
            fragment.arguments = args
            return fragment
        }

        /** The list's adapter, for the collect and like callbacks that redraw a row. */
        @JvmStatic
        fun accessActAdapter(fragment: UserActStateFragment): BaseQuickAdapter<BaseActModel, BaseViewHolder> = fragment.mAdapter
    }

    /**
     * Each argument falls back to a default when arguments are missing: "initiator", "all", an
     * empty user id and false.
     */
    private val flagArg: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("flag") ?: "initiator"
    }
    private val typeArg: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("tag") ?: "all"
    }
    private val userId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("user_id") ?: ""
    }
    private val isMine: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("is_mine") ?: false
    }

    /**
     * The adapter is picked once, on first access. Only the initiator adapter gets this fragment
     * as its listener, and both adapters receive whether the type is "all".
     */
    private val mAdapter: BaseQuickAdapter<BaseActModel, BaseViewHolder> by lazy(LazyThreadSafetyMode.NONE) {
        if (flagArg == "initiator") UserActPubRvAdapter(typeArg == "all").apply {
            adapterListener = this@UserActStateFragment
        }
        else UserActJoinRvAdapter(typeArg == "all")
    }

    /**
     * This becomes true after any page loads. restoreDataWithBundle uses it to choose between
     * redrawing saved rows and loading again.
     */
    private var isLoadingSuccess: Boolean = false
    private var pageInfo: PageInfo = PageInfo()

    /**
     * A blank user id sends no request. It shows the no-more-data empty view and ends any running
     * refresh.
     */
    private fun loadActData() {
        if (userId.isBlank()) {
            mAdapter.emptyView = AppUtils.createEmptyView(mContext, AppUtils.getString(R.string.no_more_data))
            refreshLayout.finishRefresh()
            return
        }
        // The request uses pageInfo's current page, size and qTime, so callers must reset or
        // advance pageInfo first.
        request {
            call = UserProfileApiHolder.INSTANCE.getUserActivities(
                    userId, flagArg, typeArg,
                    pageInfo.page, pageInfo.size, pageInfo.qTime
            )
            onComplete = {
                refreshLayout.finishRefresh()
            }
            // The result says whether this is the first page and whether it is the last. The last
            // flag is copied into pageInfo so it can be saved.
            onSuccess = { data, _ ->
                isLoadingSuccess = true
                val result = data as ActListResult<BaseActModel>
                // A first page replaces the list, a later one is appended; the page then advances.
                if (result.first) setAdapterNewData(result.content) else mAdapter.addData(result.content)
                pageInfo.nextPage()
                pageInfo.last = result.last
                if (result.last) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
            }
            // A failure only marks load-more as failed. pageInfo is not advanced, so the next
            // load-more asks for the same page.
            onError = {
                mAdapter.loadMoreFail()
            }
        }
    }

    /**
     * On the user's own profile while logged out, a login hint replaces the list and nothing
     * loads. When logged in, old rows are cleared before reloading.
     */
    override fun initData() {
        if (isMine) {
            if (!AppUtils.isLogin()) {
                mAdapter.emptyView = AppUtils.createEmptyView(mContext, "还没有登录哦~")
                return
            } else {
                mAdapter.setNewData(null)
            }
        }
        mAdapter.emptyView = AppUtils.createEmptyView(mContext)
        pageInfo.resetPage()
        loadActData()
    }

    /**
     * mAdapter.data is copied into an ArrayList because putParcelableArrayList accepts only that
     * type.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val data = ArrayList<BaseActModel>()
        data.addAll(mAdapter.data)
        outState.putParcelableArrayList("data", data)
        outState.putBoolean("isLoadingSuccess", isLoadingSuccess)
        outState.putBoolean("isLast", pageInfo.last)
        // pageInfo is stored as JSON, and restoreDataWithBundle parses it back with Gson.
        outState.putString("pageInfo", CommonUtilsKt.toJsonString(pageInfo))
    }

    /**
     * A missing or blank pageInfo string keeps the default PageInfo.
     */
    override fun restoreDataWithBundle(savedInstanceState: Bundle) {
        savedInstanceState.getString("pageInfo")
                ?.takeIf { it.isNotBlank() }
                ?.let { Gson().fromJson<PageInfo>(it, PageInfo::class.java) }
                ?.let { pageInfo = it }
        isLoadingSuccess = savedInstanceState.getBoolean("isLoadingSuccess")
        // With a successful earlier load, the saved rows and the last-page flag are reapplied
        // without a request. Otherwise loading starts over through initData.
        if (isLoadingSuccess) {
            setAdapterNewData(savedInstanceState.getParcelableArrayList("data"))
            pageInfo.last = savedInstanceState.getBoolean("isLast")
            if (pageInfo.last) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        } else {
            initData()
        }
    }

    /**
     * Null and an empty list both clear the adapter and show the no-activity view. A non-empty
     * list goes through ActDiffCallback, so only changed rows are redrawn.
     */
    private fun setAdapterNewData(newData: List<BaseActModel>?) {
        if (null == newData || newData.isEmpty()) {
            mAdapter.setNewData(null)
            mAdapter.emptyView = AppUtils.createEmptyView(mContext, "暂时没有活动哦~")
        } else {
            mAdapter.setDiffData(ActDiffCallback(newData) as BaseDiffCallback<BaseActModel>)
        }
    }

    override fun initListener() {
        // The event payload is compared with each row's activityId. Only the "waitComment" list
        // reacts to it.
        LiveEventBus.get<Any>("LD_COMMENT_SUCCESS_REFRESH").observe(this, Observer {
            if (typeArg == "waitComment") {
                mAdapter.data
                        .forEachIndexed { index: Int, actModel: BaseActModel ->
                            if (actModel.activityId == it) {
                                with(mAdapter.data) {
                                    removeAt(index)
                                    mAdapter.notifyItemRemoved(index)
                                    // Rows after the removed one are rebound because their
                                    // positions have shifted down by one.
                                    mAdapter.notifyItemRangeChanged(index, mAdapter.itemCount - index)
                                    if (isEmpty()) {
                                        mAdapter.emptyView = AppUtils.createEmptyView(mContext, "暂时没有活动哦~")
                                    }
                                }
                                // Returning right after the first match stops the iteration over
                                // the list that was just shortened.
                                return@Observer
                            }
                        }
            }
        })
        refreshLayout.setOnRefreshListener {
            pageInfo.resetPage()
            loadActData()
        }
        // Each load-more request uses the page that the previous success advanced to.
        mAdapter.setOnLoadMoreListener({
            loadActData()
        }, recyclerView)
        // One shared listener opens the detail screen for whichever adapter is in use.
        mAdapter.onItemClickListener = ItemClickListener
        // Applies recorded act state changes; a cancelled act is removed from the list
        DatabaseFactory.getInstance().actStateChangeRecordDao()
                .findByActIdAndNotPageMine().observe(this, Observer {
                    if (it.isNullOrEmpty()) {
                        return@Observer
                    }
                    // Each record is matched against the rows by activity id. A cancelled match is
                    // removed, and the scan for that record ends.
                    it.forEach { recordModel: ActStateChangeRecordModel ->
                        for ((index, actModel) in mAdapter.data.withIndex()) {
                            if (actModel.activityId == recordModel.actId && recordModel.canceled) {
                                with(mAdapter.data) {
                                    removeAt(index)
                                    mAdapter.notifyItemRemoved(index)
                                    mAdapter.notifyItemRangeChanged(index, mAdapter.itemCount - index)
                                    if (isEmpty()) {
                                        mAdapter.emptyView = AppUtils.createEmptyView(mContext, "暂时没有活动哦~")
                                    }
                                }
                                break
                            }
                            // A record for an act that is not cancelled copies its new state into
                            // the matching row.
                            if (actModel.activityId == recordModel.actId) actModel.copyRecordModel(recordModel)
                            // The index is offset by the header count so the right view holder is
                            // redrawn.
                            mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                        }
                    }
                    // The records are deleted once applied, so the same records are not applied on
                    // a later emission.
                    GlobalScope.launch(Dispatchers.Main) {
                        DatabaseFactory.getInstance().actStateChangeRecordDao().deleteAll()
                    }
                })
    }

    /**
     * Binding the adapter to recyclerView is what lets setOnLoadMoreListener and the empty views
     * work with this list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.addItemDecoration(MarginDecoration())
        mAdapter.bindToRecyclerView(recyclerView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The clicked row's activityId is sent to the "/act/detail" route under the key "activity_id".
     */
    object ItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            val actModel = adapter.getItem(position) as BaseActModel
            ARouter.getInstance()
                    .build("/act/detail")
                    .withString("activity_id", actModel.activityId)
                    .navigation()
        }
    }
}
