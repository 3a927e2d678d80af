/*
 * Declares reading the cached home record and overwriting its listData or recommend column.
 */
package app.room.dao;

import com.dorvinix.baselibrary.room.model.HomeCacheSaveModel;

public abstract class HomeCacheSaveDao {
    public abstract HomeCacheSaveModel getHomeCache();

    public abstract void updateListData(String listData);

    public abstract void updateRecommendCacheList(String recommend);
}
