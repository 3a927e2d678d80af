package app.room.dao;

import com.dorvinix.baselibrary.room.model.UserOauthInfo;

/**
 * Only insertion is declared here; nothing reads oauth info back.
 */
public abstract class UserOauthInfoDao {

    abstract public void insert(UserOauthInfo oauthInfo);
}
