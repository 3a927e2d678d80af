/*
 * Declares storage of per-video like and collection state, with counts, split by a pageHome flag:
 * observe the records for one flag value, save one record, and delete all records with a given
 * flag.
 */
package app.room.dao;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.VideoStateRecordModel;

import java.util.List;

/**
 *
 * 说明：视频点赞、收藏状态数据库操作接口
 */
public abstract class VideoStateRecordDao {

    /**
     * 功能说明：按 pageHome 查询记录
     */
    abstract public LiveData<List<VideoStateRecordModel>> getPageHomeRecords(boolean pageHome);

    public abstract void insert(VideoStateRecordModel record);

    public abstract void deleteByHomeAbility(boolean pageHome);
}
