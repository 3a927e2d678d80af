package app.room.dao;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.ActivityType;

import java.util.List;

/**
 * getActivityTypes is observed through LiveData, while findActivityTypes and resolveTypeName
 * return plain values without LiveData.
 */
public abstract class ActivityTypeDao {
    /**
     * 获取所有活动类型
     *
     * @return 活动类型列表
     */
    public abstract LiveData<List<ActivityType>> getActivityTypes();

    /**
     * 查找活动类型
     *
     * @param name 活动类型名称
     * @return 活动类型列表
     */
    public abstract List<ActivityType> findActivityTypes(String name);

    /**
     * 获取活动类型的id
     *
     * @return 活动类型id
     */
    public abstract String resolveTypeName(String name);

    /**
     * 按活动类型id查找活动类型
     *
     * @param id 活动类型id
     * @return 活动类型，没有时为 null
     */
    public abstract ActivityType query(String id);

    public abstract void deleteAll();

    public abstract void insert(java.util.List<ActivityType> activityTypes);
}
