package com.dorvinix.baselibrary.model

/**
 * Paging state of a list: the page, the query time that keeps later pages stable while new items
 * arrive, the page size, and whether the last page has been reached.
 */
data class PageInfo(
    var page: Int = 0,
    var qTime: Long = PageInfoKt.getQueryDefaultStartTime(),
    var size: Int = PageInfoKt.PER_PAGE_SIZE,
    var last: Boolean = false
) {
    fun nextPage() {
        page++
    }

    /**
     * Back to the first page, with a new query time.
     */
    fun resetPage() {
        page = 0
        qTime = PageInfoKt.getQueryDefaultStartTime()
    }

    /**
     * The page after this one, under the same query time; this one is left as it is.
     */
    fun nextPrePageInfo(): PageInfo = copy(page = page + 1)
}
