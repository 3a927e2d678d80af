/*
 * Replaces the whole stored city table with the given list: all rows are deleted first, then the
 * list is inserted.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.CityModel

class CityListSaver(private val cityList: List<CityModel>) {

    fun save() {
        DatabaseFactory.getInstance().cityDao().deleteAll()
        val cityList = this.cityList
        DatabaseFactory.getInstance().cityDao().insert(cityList)
    }
}
