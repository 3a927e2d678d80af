/*
 * Abstract contract for report rows: an observable read, clearing, and bulk insert. getAllReports
 * returns whatever getReports gives, so overriding getReports changes both.
 */
package app.room.dao;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.ReportModel;

import java.util.List;

public abstract class ReportDao {
    public abstract LiveData<List<ReportModel>> getReports();

    public LiveData<List<ReportModel>> getAllReports() {
        return getReports();
    }

    public abstract void deleteAll();

    public abstract void insert(java.util.List<ReportModel> reports);
}
