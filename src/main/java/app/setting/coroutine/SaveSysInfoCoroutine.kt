/*
 * Inserts the SysInfoModel given at construction through the database's sysInfoDao on each invoke.
 */
package app.setting.coroutine

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.SysInfoModel

class SaveSysInfoCoroutine(private val sysInfo: SysInfoModel) {
    suspend operator fun invoke() {
        DatabaseFactory.getInstance().sysInfoDao().insert(sysInfo)
    }
}
