/*
 * Declares group state records selected by two page flags: observing rows by one flag, inserting a
 * record, rewriting a flag, and deleting by both.
 */
package app.room.dao;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.GroupStateRecordModel;

import java.util.List;

public abstract class GroupStateRecordDao {
    public abstract LiveData<List<GroupStateRecordModel>> getPageGroupList(boolean pageGroupList);

    public abstract LiveData<List<GroupStateRecordModel>> getPageMyGroupList(boolean pageMyGroupList);

    public abstract void insert(GroupStateRecordModel record);

    public abstract void updatePageGroupList(boolean pageGroupList, boolean whereFlag);

    public abstract void deleteByPageFlags(boolean pageMyGroupList, boolean pageGroupList);
}
