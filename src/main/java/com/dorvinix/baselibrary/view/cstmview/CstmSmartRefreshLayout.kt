package com.dorvinix.baselibrary.view.cstmview

import android.content.Context
import android.util.AttributeSet
import com.dorvinix.baselibrary.model.PageInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * A refresh layout that keeps the paging state of the list inside it: load-more requests
 * pageInfo.nextPrePageInfo(), and finishLoad records the page that arrived.
 */
class CstmSmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    val pageInfo = PageInfo()

    /**
     * Ends the refresh (first page) or the load-more (a later page); after the last page,
     * load-more is turned off until the next first page.
     */
    fun finishLoad(first: Boolean, last: Boolean) {
        if (first) {
            finishRefresh()
            pageInfo.resetPage()
        } else {
            finishLoadMore()
            pageInfo.nextPage()
        }
        pageInfo.last = last
        setEnableLoadMore(!last)
    }
}
