/*
 * Builds the pay-type list with ALL_PAY_WAY first, then whatever the pay-way DAO's getAll returns.
 */
package app.search.action

import com.dorvinix.baselibrary.room.DatabaseFactory

object PayTypeLoader {
    fun load(): ArrayList<Any> {
        return ArrayList<Any>().apply {
            add(SearchTagFactory.ALL_PAY_WAY)
            addAll(DatabaseFactory.getInstance().payWayDao().getAll())
        }
    }
}
