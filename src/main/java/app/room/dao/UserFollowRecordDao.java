/*
 * Abstract contract for follow records: a blocking list read and a single insert, several LiveData
 * views over the records, bulk deletes, and a set of no-argument update methods named after pages.
 * refresh is the only concrete method and delegates straight to updatePageVideoList, so overriding
 * that method changes refresh too. Which rows each view or update touches is left to the
 * implementing class.
 */
package app.room.dao;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.UserFollowRecordModel;

import java.util.List;

public abstract class UserFollowRecordDao {

    public abstract List<UserFollowRecordModel> getRecordList();

    public abstract void insert(UserFollowRecordModel record);

    public abstract LiveData<List<UserFollowRecordModel>> getLiveRecords();

    public abstract LiveData<List<UserFollowRecordModel>> getLiveFollowers();

    public abstract LiveData<List<UserFollowRecordModel>> getLiveFollowing();

    public abstract LiveData<List<UserFollowRecordModel>> getLiveFans();

    public abstract LiveData<List<UserFollowRecordModel>> getLiveMutual();

    public abstract void deleteAll();

    public abstract void updatePageList();

    public abstract void updateGroupMemList();

    public abstract void updateGroupDetail();

    public abstract void updatePageHome();

    public abstract void updatePageVideoList();

    /** A follow made on the video page is already shown there: marks the records seen by that page. */
    public void refresh() {
        updatePageVideoList();
    }

    public abstract void deleteAllPages();
}
