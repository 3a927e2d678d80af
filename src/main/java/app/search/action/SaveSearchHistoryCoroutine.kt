/*
 * Stores the keyword as a new search-history row, with content set to it, through the DAO's
 * insert.
 */
package app.search.action

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.ActSearchHistoryModel

/**
 * 保存搜索记录
 */
fun saveSearchHistory(keyword: String) {
    DatabaseFactory.getInstance().searchHistoryDao().insert(
        ActSearchHistoryModel(content = keyword)
    )
}
