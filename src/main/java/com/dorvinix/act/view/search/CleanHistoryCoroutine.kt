/*
 * Deletes every saved search-history row through the history DAO, on the calling thread.
 */
package com.dorvinix.act.view.search

import com.dorvinix.baselibrary.room.DatabaseFactory

object CleanHistoryCoroutine {
    /**
     * 清除搜索记录
     */
    fun execute() {
        DatabaseFactory.getInstance().searchHistoryDao().deleteAll()
    }
}
