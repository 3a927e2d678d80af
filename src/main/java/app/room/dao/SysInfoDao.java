package app.room.dao;

import com.dorvinix.baselibrary.room.model.SysInfoModel;

/**
 * getSysInfo on SysInfoDaoImpl returns null when nothing has been saved yet.
 */
public abstract class SysInfoDao {
    public abstract void insert(SysInfoModel sysInfoModel);

    public abstract SysInfoModel getSysInfo();
}
