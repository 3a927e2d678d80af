package app.room.dao;

import com.dorvinix.baselibrary.room.model.SysInfoModel;

/**
 * getSysInfo takes no argument, so it cannot pick among several rows.
 */
public abstract class SysInfoDao {

    abstract public SysInfoModel getSysInfo();

    abstract public void saveSysInfo(SysInfoModel sysInfoModel);
}
