package app.room.dao;

import com.dorvinix.baselibrary.room.model.UserOauthInfo;

/**
 * A single write operation. UserOauthInfoDaoImpl runs it inside its own transaction.
 * Nothing reads oauth info back.
 */
public abstract class UserOauthInfoDao {
    public abstract void insert(UserOauthInfo oauthInfo);

    public abstract void deleteAll();
}
