/*
 * Abstract contract to look up one user's own info by id and to insert it.
 */
package app.room.dao;

import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;

public abstract class UserSelfInfoDao {

    public abstract UserSelfInfoModel getUserSelfInfo(String id);

    public abstract void insert(UserSelfInfoModel userInfo);
}
