/*
 * Adapter for a group detail list. An inner ActListAdapter creates and binds the activity rows,
 * while the base class keeps the data list, headers and load-more footer. Row callbacks from the
 * inner adapter are remapped onto OnActListAdapterListener. Full binds go through initViewHolder
 * and setItemData, and payload binds are handed to the inner adapter. Indexes given to refreshItem
 * are shifted by the header count.
 */
package com.dorvinix.act.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.team.adapter.ActCallback
import app.team.adapter.ActListAdapter
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter
import app.ui.cstmview.dialog.holder.ContainerViewHolder
import com.dorvinix.act.cstmview.OnActIntroItemUserViewListener
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import java.lang.ref.WeakReference

/**
 * 门会详情列表：头部（轮播、介绍、动态标题）之下是门会的活动，一行与活动列表相同，
 * 行上的操作交给 [OnActListAdapterListener]。
 */
class GroupDetailAdapter(mContext: Context) : BaseRecyclerAdapter<BaseActModel>(mContext) {

    /**
     * Null until setListener is called; row callbacks that arrive earlier are dropped by the safe
     * calls.
     */
    private var listener: OnActListAdapterListener? = null
    /**
     * Kept so addHeader can scroll; stays null until the adapter is attached.
     */
    private var recyclerView: RecyclerView? = null

    /** 活动一行的绑定 */
    private val rows = ActListAdapter(mContext).apply {
        // Cancel maps to didClickCollect, join result to didClickLike and update to didClickMsg,
        // and the callback's code is passed as the position argument.
        followHandler = object : ActCallback {
            override fun onActCancelled(code: Int, model: BaseActModel, loadingRef: WeakReference<LoadingButtonGroup>) {
                listener?.didClickCollect(code, model, loadingRef)
            }

            override fun onJoinResult(code: Int, model: BaseActModel, loadingRef: WeakReference<LoadingButtonGroup>) {
                listener?.didClickLike(code, model, loadingRef)
            }

            override fun onActUpdated(model: BaseActModel) {
                listener?.didClickMsg(model)
            }

            override fun onFailure(msg: String) {
                // The message is matched as a user id: the first activity whose user has that id
                // goes to didClickUserItem, and with no match nothing is called.
                actList.firstOrNull { it.user.userId == msg }?.let { listener?.didClickUserItem(it.user) }
            }
        }
    }

    /** 门会的活动 */
    val actList: ArrayList<BaseActModel> get() = dataList

    /** false 时只要有头部就不显示空视图 */
    var init: Boolean
        get() = showEmptyViewWithHeaderFooter
        set(value) {
            showEmptyViewWithHeaderFooter = value
        }

    fun setListener(listener: OnActListAdapterListener) {
        this.listener = listener
    }

    fun setUserListener(listener: OnActIntroItemUserViewListener) {
        rows.userViewListener = listener
    }

    /** 列表接近末尾时的加载 */
    fun bind(loadMore: () -> Unit) {
        mLoadMoreCallback = loadMore
    }

    /** 结束“加载更多”的提示 */
    fun stopRefreshing() = setNoMoreDataFooterViewText()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun initViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder = rows.initViewHolder(parent, viewType)

    override fun setItemData(holder: ContainerViewHolder, position: Int, data: BaseActModel) = rows.setItemData(holder, position, data)

    /** 带 BaseUserModel 或 BaseActModel 的局部刷新只改关注或收藏、点赞、留言数 */
    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list falls back to the base full bind; any payload runs only the inner
        // adapter's partial bind.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else rows.onBindViewHolder(holder, position, payloads)
    }

    /** 第 index 个活动的局部刷新 */
    fun refreshItem(index: Int, payload: Any) = notifyItemChanged(getHeaderCount() + index, payload)

    /**
     * The index is passed unchanged to deleteItemAtPosition; no header offset is added here,
     * unlike refreshItem.
     */
    fun removeItem(index: Int) = deleteItemAtPosition(index)

    /** 换成同样多的新活动，由调用者刷新 */
    fun replaceData(list: List<BaseActModel>) {
        // No notify call follows, so the list on screen changes only when the caller notifies.
        dataList.clear()
        dataList.addAll(list)
    }

    /** 没有活动时返回 false */
    fun loadData(list: List<BaseActModel>, refresh: Boolean): Boolean = addDatas(list, refresh)

    /** 加一个头部；scroll 时列表回到顶部 */
    fun addHeader(view: View, index: Int = -1, scroll: Boolean = true) {
        addHeaderView(view, index, true)
        // The safe call skips the scroll when the adapter is not yet attached.
        if (scroll) recyclerView?.scrollToPosition(0)
    }
}
