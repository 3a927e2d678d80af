package app.room.dao;

import com.dorvinix.baselibrary.room.model.UserOauthInfo;

/**
 * Writes only. UserOauthInfoDaoImpl runs each inside its own transaction.
 * Nothing reads oauth info back.
 */
public abstract class UserOauthInfoDao {
    public abstract void insert(UserOauthInfo oauthInfo);

    public abstract void deleteAll();
}
