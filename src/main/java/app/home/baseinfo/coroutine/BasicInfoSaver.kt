/*
 * Replaces the stored activity types, pay ways and report tags with those from one BasicInfoModel,
 * clearing each Room table before inserting into it.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.baselibrary.model.BasicInfoModel
import com.dorvinix.baselibrary.room.DatabaseFactory

class BasicInfoSaver(
    private val model: BasicInfoModel
) {
    fun save() {
        DatabaseFactory.getInstance().activityTypeDao().deleteAll()
        val activityTypes = model.activityTypeAll
        // A null or empty list still leaves the table cleared, so old rows never survive a
        // refresh.
        if (!activityTypes.isNullOrEmpty()) {
            DatabaseFactory.getInstance().activityTypeDao().insert(activityTypes)
        }
        DatabaseFactory.getInstance().payWayDao().deleteAll()
        DatabaseFactory.getInstance().payWayDao().insert(model.payWay)
        DatabaseFactory.getInstance().reportDao().deleteAll()
        val reports = model.reportTagList
        if (!reports.isNullOrEmpty()) {
            DatabaseFactory.getInstance().reportDao().insert(reports)
        }
    }
}
