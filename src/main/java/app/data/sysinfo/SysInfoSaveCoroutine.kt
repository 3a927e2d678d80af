/*
 * Inserts one system info record through the DAO of the shared database instance.
 */
package app.data.sysinfo

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.SysInfoModel

/**
 * 保存系统信息
 */

fun saveSysInfo(sysInfo: SysInfoModel) {
    DatabaseFactory.getInstance().sysInfoDao().insert(sysInfo)
}
