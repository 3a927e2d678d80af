package app.api.adapter

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter

/** 把一页数据交给列表 */
object AdapterExt {

    /**
     * refresh 时替换列表（defaultModel 排在最前），否则追加；hasMore 为 false 时不再加载更多。
     * 没有可显示的数据时返回 false。
     */
    @JvmStatic
    fun <M> setData(
        adapter: BaseRecyclerAdapter<M>, list: List<M>, refresh: Boolean, defaultModel: List<M?>?,
        hasMore: Boolean, showLoadingView: Boolean, refreshViewData: Boolean
    ): Boolean = adapter.addDatas(list, refresh, defaultModel, !hasMore, showLoadingView, refreshViewData)

    /** 同上，mask 的位 3 到 6 为 1 的参数取默认值：无 defaultModel、无更多、显示加载视图、刷新列表 */
    @JvmStatic
    fun <M> `setData$default`(
        adapter: BaseRecyclerAdapter<M>, list: List<M>, refresh: Boolean, defaultModel: List<M?>?,
        hasMore: Boolean, showLoadingView: Boolean, refreshViewData: Boolean, mask: Int, marker: Any?
    ): Boolean = setData(
        adapter, list, refresh,
        if (mask and 4 != 0) null else defaultModel,
        if (mask and 8 != 0) false else hasMore,
        if (mask and 16 != 0) true else showLoadingView,
        if (mask and 32 != 0) true else refreshViewData
    )
}
