/*
 * Declares view-record storage: an observable list of all records, clearing every record, and
 * inserting one record.
 */
package app.room.dao;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.ActViewRecordModel;

import java.util.List;

public abstract class ActViewRecordDao {

    /**
     * 查询所有浏览记录
     */
    public abstract LiveData<List<ActViewRecordModel>> getActViewRecords();

    public abstract void deleteAll();

    public abstract void insert(ActViewRecordModel record);
}
