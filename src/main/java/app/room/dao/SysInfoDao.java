package app.room.dao;

import com.dorvinix.baselibrary.room.model.SysInfoModel;

/**
 * getSysInfo on SysInfoDaoImpl returns null when nothing has been saved yet.
 * getSysInfo takes no argument, so it cannot pick among several rows.
 */
public abstract class SysInfoDao {
    public abstract void insert(SysInfoModel sysInfoModel);

    public abstract SysInfoModel getSysInfo();
}
