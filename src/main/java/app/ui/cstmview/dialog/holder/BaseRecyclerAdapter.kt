/*
 * A generic RecyclerView adapter that lays out an optional header slot, then either the data items
 * or a single empty-state view, then an optional footer slot. Subclasses build and bind the data
 * rows, while this class maps adapter positions to view types and keeps the header, footer and
 * empty view in their own holders. Data comes in through addDatas, which also puts a "no more
 * data" notice in the footer and records whether more pages exist. onBindViewHolder reads that
 * state near the end of the list to call mLoadMoreCallback once, and the next addDatas or
 * setEmptyStatus call clears the loading flag. All header views share one vertical LinearLayout,
 * so they take a single adapter position, and the footer views do the same.
 */
package app.ui.cstmview.dialog.holder

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DimenUtils
import app.util.AppUtils
import com.dorvinix.baselibrary.R

/**
 * mContext is used to build the header, footer and notice views and to inflate the empty layout.
 */
abstract class BaseRecyclerAdapter<M>(open val mContext: Context) : RecyclerView.Adapter<ContainerViewHolder>() {
    /**
     * Assigned in init, so it is never uninitialized. setNewDataList and setNewDataListPure can
     * swap in the caller's own list object.
     */
    lateinit var dataList: ArrayList<M>
    /**
     * Wraps every header view so the whole header takes exactly one adapter position. It is
     * created on first use and must have a child before getHeaderCount reports 1.
     */
    private val headerLayout: LinearLayout by lazy {
        LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
    }
    /**
     * Same as headerLayout but for the footer slot. addDatas puts noMoreDataFooterView in it.
     */
    private val footerLayout: LinearLayout by lazy {
        LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
    }
    /**
     * Span sizes for data rows only. It receives the data index, because the header offset is
     * removed before the call in onAttachedToRecyclerView.
     */
    var cstmSpanSizeLookup: GridLayoutManager.SpanSizeLookup? = null
    /**
     * Invoked at most once per page from onBindViewHolder. isLoadingMore blocks repeat calls until
     * addDatas or setEmptyStatus resets it.
     */
    var mLoadMoreCallback: (() -> Unit)? = null
    var mItemClickCallback: ((model: M, pos: Int) -> Unit)? = null
    private var emptyView: View? = null
    /**
     * Set in onBindViewHolder when a load is triggered, and cleared by addDatas and
     * setEmptyStatus.
     */
    var isLoadingMore = false
        private set
    /** false 时列表不做条目变化动画 */
    var enableItemAnimation = true
    /** 空视图“重试”的默认回调 */
    var onRetryClick: (() -> Unit)? = null

    private var showEmptyView = true

    /**
     * Subclasses return the type of the row at a data index, not an adapter position. The base
     * RecyclerView implementation returns 0. Values 100, 1000 and 1001 would be routed to the
     * empty, header and footer holders in onCreateViewHolder.
     */
    open fun initItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * When false and a header exists, shouldShowEmptyView hides the empty view.
     */
    var showEmptyViewWithHeaderFooter = true

    /**
     * Text shown in the footer slot. setNoMoreDataFooterViewText and the load-more trigger in
     * onBindViewHolder change it.
     */
    private val noMoreDataNoticeView: TextView by lazy {
        TextView(mContext).apply {
            val fl = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            fl.gravity = Gravity.CENTER
            layoutParams = fl
            textSize = 13F
            gravity = Gravity.CENTER
            setTextColor(AppUtils.getColor(R.color.textColorGray))
        }
    }

    /**
     * A 50dp full-width container that centers the notice text. addDatas attaches it to
     * footerLayout.
     */
    private val noMoreDataFooterView: FrameLayout by lazy {
        FrameLayout(mContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(context, 50)
            )
            addView(noMoreDataNoticeView)
        }
    }
    /**
     * Starts as true, so load-more never fires until addDatas is called with last = false.
     */
    private var isNoMoreData = true

    /** Whether the last page has been added. */
    fun isLastPage() = isNoMoreData

    init {
        dataList = arrayListOf()
    }

    abstract fun initViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder

    abstract fun setItemData(holder: ContainerViewHolder, position: Int, data: M)

    /**
     * The item animator is only removed here at attach time, so changing enableItemAnimation
     * afterwards has no effect on a list that is already attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!enableItemAnimation) recyclerView.itemAnimator = null
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Header, footer and empty view span the full grid width. For example, with
                    // spanCount 3 the header takes all 3 columns, and a data row defaults to 1
                    // column if no custom lookup is set.
                    return when (getItemViewType(position)) {
                        //还可扩展
                        TYPE_EmptyView, TYPE_HEADER_VIEW, TYPE_FOOTER_VIEW ->
                            manager.spanCount
                        else -> cstmSpanSizeLookup?.getSpanSize(position - getHeaderCount()) ?: 1
                    }
                }
            }
        }
    }

    /**
     * An index of -1 appends to the end. A view that already belongs to another parent is detached
     * first, and a view that is already in the header is ignored.
     */
    fun addHeaderView(headerView: View, index: Int = -1, refresh: Boolean = true) {
        if (index < -1) {
            throw IllegalArgumentException("index越界")
        }
        if (headerView.parent != null) {
            if (headerLayout.indexOfChild(headerView) == -1) {
                (headerView.parent as ViewGroup).removeView(headerView)
            }
        }
        // Calling this again with the same view leaves the header unchanged and sends no
        // notification.
        if (headerLayout.indexOfChild(headerView) == -1) {
            headerLayout.addView(headerView, index)
            if (refresh) notifyDataSetChanged()
        }
    }

    fun removeHeaderView(headerView: View) {
        if (headerLayout.indexOfChild(headerView) != -1) {
            headerLayout.removeView(headerView)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns 0 or 1, however many header views there are, because they all sit in one layout.
     */
    fun getHeaderCount(): Int {
        return if (headerLayout.childCount > 0) {
            1
        } else {
            0
        }
    }

    fun getFooterCount(): Int {
        return if (footerLayout.childCount > 0) {
            1
        } else {
            0
        }
    }

    /**
     * data add mType
     * @param newDatas
     * @param refresh 是否刷新数据
     */

    /**
     * @param defaultModel 支持传空值null和空列表[], 自动过滤null
     */
    fun addDatas(
        newDatas: List<M>,
        refresh: Boolean = false,
        defaultModel: List<M?>? = null,  //用于添加一些默认项, 如header和footer
        last: Boolean = true,
        showLoadingView: Boolean = true,
        refreshViewData: Boolean = true
    ): Boolean {
        if (showLoadingView) {
            // The footer notice is added only when there is something to show: a header, footer,
            // existing or new items, or default models.
            if (getHeaderCount() != 0 || newDatas.isNotEmpty() || !hasEmptyDatas() || getFooterCount() != 0 || !defaultModel.isNullOrEmpty()) {
                noMoreDataFooterView.run {
                    if (parent != null && footerLayout.indexOfChild(this) == -1) {
                        (parent as ViewGroup).removeView(this)
                    }
                    if (footerLayout.indexOfChild(this) == -1) {
                        footerLayout.addView(this)  //如果只有一个footer，刷新整个列表，否则只刷新footer
                        // A child count of 1 means the footer slot has just come into existence
                        // and the item count changed, so the whole list is refreshed. Otherwise
                        // only the existing footer position is updated. dataList.size here is
                        // still the size before the new items are added.
                        if (footerLayout.childCount == 1) {
                            notifyDataSetChanged()
                        } else {
                            notifyItemChanged(getHeaderCount() + dataList.size)
                        }
                    }
                }
                setNoMoreDataFooterViewText()
            }
        }
        // Nothing to add and nothing already shown, so the method returns false without touching
        // isLoadingMore or isNoMoreData.
        if (newDatas.isEmpty() && hasEmptyDatas() && defaultModel.isNullOrEmpty()) return false

        if (refresh) {
            // A refresh replaces everything. Default models go first with nulls dropped, and
            // newDatas are appended after them.
            dataList.clear()
            if (!defaultModel.isNullOrEmpty()) {
                defaultModel.filterNotNull().forEach {
                    dataList.add(it)
                }
            }
            // The refresh produced an empty list, so the empty view is shown by a full refresh and
            // the paging flags are left as they were.
            if (newDatas.isEmpty() && hasEmptyDatas()) {
                notifyDataSetChanged()
                return false
            }
        }
        // This is read before adding, because the empty-view slot is about to be replaced by rows,
        // so an insert-range notification would not match the old layout.
        val emptyViewShown = shouldShowEmptyView()
        dataList.addAll(newDatas)
        if (refreshViewData) {
            if (refresh || emptyViewShown) {
                notifyDataSetChanged()
            } else {
                // For example, with a header, 10 existing rows and 5 new ones, the size becomes 15
                // and the range starts at 1 + 10 = 11 with a count of 5.
                notifyItemRangeInserted(
                    getHeaderCount() + (dataList.size - newDatas.size),
                    newDatas.size
                )
            }
        }
        this.isLoadingMore = false
        // last defaults to true, which turns load-more off until a later call passes false.
        this.isNoMoreData = last
        return true
    }

    /**
     * Takes a data index. Out-of-range positions return null instead of throwing.
     */
    fun getDataAtPosition(position: Int): M? {
        if (position in 0 until dataList.size) {
            return dataList[position]
        }
        return null
    }

    /**
     * removeAt throws IndexOutOfBoundsException for a bad index. The range change rebinds the rows
     * that follow so their click handlers get the shifted index. For example, with 5 rows,
     * removing index 1 rebinds 3 rows from adapter position header + 1.
     */
    fun deleteItemAtPosition(position: Int): Boolean {
        this.dataList.removeAt(position)
        return if (this.dataList.isEmpty()) {
            this.notifyDataSetChanged()
            false
        } else {
            this.notifyItemRemoved(getHeaderCount() + position)
            this.notifyItemRangeChanged(
                getHeaderCount() + position,
                dataList.size - position
            )
            true
        }
    }

    open fun insertData(insertPosition: Int, newData: M) {
        dataList.add(insertPosition, newData)
        // The first row replaces the empty view, so a full refresh is used.
        if (dataList.size == 1) {
            notifyDataSetChanged()
        } else {
            val pos = getHeaderCount() + insertPosition
            notifyItemInserted(pos)
            // For example, inserting at index 1 into 4 rows gives a size of 5, so the 3 rows after
            // the new one are rebound.
            notifyItemRangeChanged(pos + 1, dataList.size - 1 - insertPosition)
            // Runs on the main looper 320 ms later and sends the model as the change payload for
            // the inserted row.
            Handler(Looper.getMainLooper()).postDelayed({
                notifyItemChanged(pos, newData)
            }, 320)
        }
    }

    /**
     * Adds the header offset so callers can pass a data index.
     */
    fun <T> notifyItemChangeWithHeader(position: Int, model: T) {
        notifyItemChanged(getHeaderCount() + position, model)
    }

    fun setItemClickCallback(itemClickCallback: (model: M, pos: Int) -> Unit) {
        mItemClickCallback = itemClickCallback
    }

    /**
     * The caller's list is kept by reference, so later changes to it show up in the adapter. A
     * null or empty argument gets a fresh list.
     */
    fun setNewDataList(list: ArrayList<M>?) {
        dataList = if (list.isNullOrEmpty()) {
            arrayListOf()
        } else {
            list
        }
        notifyDataSetChanged()
    }

    /**
     * Swaps the list without any notification, and ignores null. The caller must notify the
     * adapter.
     */
    fun setNewDataListPure(list: ArrayList<M>?) {
        list?.let {
            dataList = it
        }
    }

    /**
     * The default argument is read from resources on each call.
     */
    fun setNoMoreDataFooterViewText(text: String = AppUtils.getString(R.string.no_more_data_footer)) {
        noMoreDataNoticeView.text = text
    }

    final override fun getItemViewType(position: Int): Int {
        return when {
            // Example with a header and 3 rows: position 0 is the header, 1 to 3 are rows, and 4
            // is the footer. With no rows, position 1 is the empty view and 2 is the footer.
            position == 0 && getHeaderCount() > 0 -> {
                TYPE_HEADER_VIEW
            }
            shouldShowEmptyView() && position == getHeaderCount() -> TYPE_EmptyView
            // This also matches one past the last item when there is no footer. getItemCount never
            // reaches that position, though.
            position == getHeaderCount() + (if (shouldShowEmptyView()) 1 else 0) + dataList.size -> {
                TYPE_FOOTER_VIEW
            }
            else -> (position - getHeaderCount()).takeIf { it in 0 until dataList.size }?.let { initItemViewType(it) }
                ?: -2
        }
    }

    override fun getItemCount(): Int {
        // The empty view takes one slot in place of all the data rows.
        return getHeaderCount() + getFooterCount() + (if (shouldShowEmptyView()) 1 else dataList.size)
    }

    fun shouldShowEmptyView(): Boolean {
        // In this branch getHeaderCount is 1, so the sum is never zero and the empty view is
        // hidden whenever a header is present.
        val condition = if (!showEmptyViewWithHeaderFooter && getHeaderCount() != 0) {
            getHeaderCount() + getFooterCount() + dataList.size == 0
        } else {
            dataList.size == 0
        }
        return showEmptyView && condition
    }

    /**
     * The shared header, footer and empty views are detached from any earlier parent before being
     * wrapped, because a View can have only one parent.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        return when (viewType) {
            TYPE_EmptyView -> {
                if (this.emptyView != null) {
                    val emptyParent = emptyView!!.parent
                    if (emptyParent is ViewGroup) {
                        emptyParent.removeView(emptyView!!)
                    }
                } else {
                    initEmptyView()
                }
                DefaultContainerViewHolder(emptyView!!)
            }
            TYPE_HEADER_VIEW -> {
                (headerLayout.parent as? ViewGroup)?.removeView(headerLayout)
                DefaultContainerViewHolder(headerLayout)
            }
            TYPE_FOOTER_VIEW -> {
                (footerLayout.parent as? ViewGroup)?.removeView(footerLayout)
                DefaultContainerViewHolder(footerLayout)
            }
            else -> {
                initViewHolder(parent, viewType)
            }
        }
    }

    fun hasEmptyDatas() = dataList.isNullOrEmpty()

    final override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        // DefaultContainerViewHolder marks the header, footer and empty slots, which have nothing
        // to bind.
        if (holder !is DefaultContainerViewHolder) {
            val dataPos = position - getHeaderCount()
            if (dataPos in 0 until dataList.size) {
                val dataItem = dataList[dataPos]
                AppUtils.onClick(holder.itemView) {
                    // The item is read again when the click happens, so a replaced element at the
                    // same index is the one passed to the callback.
                    val newDataItem = dataList[dataPos]
                    mItemClickCallback?.invoke(newDataItem, dataPos)
                }
                setItemData(holder, dataPos, dataItem)
                // 接近列表末尾时触发加载更多
                if (!isLoadingMore && !isNoMoreData) {
                    // position is the adapter position, so the header slot counts toward it. With
                    // 10 rows and no header, binding positions 5 to 9 triggers the load.
                    if (dataList.size >= 6 && position > dataList.size - 6) {
                        setNoMoreDataFooterViewText("正在加载更多数据")
                        isLoadingMore = true
                        mLoadMoreCallback?.invoke()
                    }
                }
            }
        }
    }

    fun initEmptyView() {
        // Inflated against a throwaway FrameLayout so the root keeps its layout params without
        // being attached.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.list_empty, FrameLayout(mContext), false)
    }

    /**
     * Does nothing until the empty view has been created by initEmptyView, onCreateViewHolder or
     * setEmptyStatus.
     */
    fun setLoadingStatus() {
        if (emptyView != null) {
            emptyView?.findViewById<ProgressBar?>(R.id.loadingView)?.let { AppUtils.setVisible(it, true) }
            emptyView?.findViewById<TextView?>(R.id.emptyTextView)?.let { AppUtils.setVisible(it, false) }
            emptyView?.findViewById<TextView?>(R.id.emptyRetry)?.let { AppUtils.setVisible(it, false) }
        }
    }

    /**
     * @param drawableRes 支持不设置图片
     */
    /*retryCallback = null: 没有重试按钮  retryCallback != null:点击事件*/
    fun setEmptyStatus(
        drawableRes: Drawable? = AppUtils.getDrawable(R.drawable.list_empty_view_no_msg),
        retryCallback: (() -> Unit)? = onRetryClick,
        status: String = AppUtils.getString(R.string.no_more_data),
        mTextColor: Int = AppUtils.getColor(R.color.appBlack),
        marginTop: Int = DimenUtils.dp2px(mContext, 140),
        edgeMargin: Int = 0,
        retryBg: Int = R.drawable.list_empty_retry_black_bg
    ) {
        // Resets the footer text and the loading flag, so a failed or empty load lets
        // onBindViewHolder trigger loading again.
        setNoMoreDataFooterViewText()
        isLoadingMore = false
        // Inflated against a parent, so the view carries the margin layout params cast below.
        if (emptyView == null) {  //只初始化一次
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.list_empty, FrameLayout(mContext), false)
        }
        emptyView?.run {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // edgeMargin is applied equally to all four sides of the empty view.
                topMargin = edgeMargin
                bottomMargin = edgeMargin
                leftMargin = edgeMargin
                rightMargin = edgeMargin
            }
            setBackground(AppUtils.getDrawable(R.drawable.shape_white_solid_bg))
            val loadingView = findViewById<ProgressBar?>(R.id.loadingView)
            loadingView?.let { AppUtils.setVisible(it, false) }
            findViewById<TextView?>(R.id.emptyTextView)?.let { AppUtils.setVisible(it, true) }
            findViewById<TextView?>(R.id.emptyRetry)?.let { AppUtils.setVisible(it, true) }
            findViewById<TextView?>(R.id.emptyTextView)?.apply {
                text = status
                setTextColor(mTextColor)
                AppUtils.setDrawableTop(this, drawableRes, DimenUtils.dp2px(context, 13))
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = marginTop
                }
            }
            // A null callback hides the retry button. Leaving the argument out uses onRetryClick
            // as it is at call time.
            if (retryCallback == null) {
                findViewById<TextView?>(R.id.emptyRetry)?.let { AppUtils.setVisible(it, false) }
            } else {
                findViewById<TextView?>(R.id.emptyRetry)?.apply {
                    setBackgroundResource(retryBg)
                    setTextColor(mTextColor)
                    setOnClickListener {
                        retryCallback.invoke()
                    }
                }
            }
        }
    }

    /**
     * View type ids for the three built-in slots. -2 from getItemViewType means a position with no
     * matching data row.
     */
    companion object {
        const val TYPE_EmptyView = 100
        const val TYPE_HEADER_VIEW = 1000
        const val TYPE_FOOTER_VIEW = 1001
    }
}
