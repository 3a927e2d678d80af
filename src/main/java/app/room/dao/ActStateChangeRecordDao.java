/*
 * Declares the data-access contract for act state change records. Four observable queries each
 * list the records whose page flag is still 0, and four updates each set one page flag to 1 on all
 * rows. It also declares a full delete, a delete of records done on every page, and an insert that
 * replaces conflicting rows.
 */
package app.room.dao;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.ActStateChangeRecordModel;

import java.util.List;

public abstract class ActStateChangeRecordDao {
    public abstract LiveData<List<ActStateChangeRecordModel>> findByActIdAndNotPageGroupDetail();

    public abstract LiveData<List<ActStateChangeRecordModel>> findByActIdAndNotPageHome();

    public abstract LiveData<List<ActStateChangeRecordModel>> findByActIdAndNotPageMine();

    public abstract LiveData<List<ActStateChangeRecordModel>> findByActIdAndNotPageList();

    public abstract void deleteAll();

    public abstract void updatePageList();

    public abstract void updatePageGroupDetail();

    public abstract void updatePageHome();

    public abstract void updateTabMine();

    /**
     * Removes only the rows whose four page flags have all been set to 1.
     */
    public abstract void deleteFlagged();

    public abstract void insert(ActStateChangeRecordModel record);
}
