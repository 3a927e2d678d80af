/*
 * Stores system info in two places: its web page server URL in shared preferences, written
 * asynchronously by apply(), and the whole model through the Room sysInfo DAO.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.SysInfoModel
import app.util.AppUtils

class SysInfoSaver(private val sysInfo: SysInfoModel) {

    fun save() {
        AppUtils.getSharedPreferences().edit()
            .putString("sp_web_page_resource", sysInfo.webpageServerUrl)
            .apply()
        DatabaseFactory.getInstance().sysInfoDao().insert(sysInfo)
    }
}
