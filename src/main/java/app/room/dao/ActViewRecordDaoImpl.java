/*
 * Implements view-record storage over the t_ActViewRecord table. Writes go through either an
 * insert-or-replace adapter or a shared delete statement, and each runs inside a transaction on
 * the same database. The read returns a LiveData from the database's invalidation tracker. The
 * tracker reruns the query whenever t_ActViewRecord is reported as changed, so inserts and deletes
 * made through this database refresh observers.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.ActViewRecordModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActViewRecordDaoImpl extends ActViewRecordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ActViewRecordModel> __insertionAdapterOfActViewRecordModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ActViewRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActViewRecordModel = new EntityInsertionAdapter<ActViewRecordModel>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an _id of 0 as NULL so the database can choose a key; a nonzero id
        // replaces any row with the same key.
        return "INSERT OR REPLACE INTO `t_ActViewRecord` (`_id`,`timestamp`,`activityId`,`actJson`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActViewRecordModel value) {
        // timestamp is a primitive and is always bound as a long; only activityId and actJson can
        // be NULL.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getActivityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivityId());
        }
        if (value.getActJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActJson());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every view record is removed.
        final String _query = "DELETE FROM t_ActViewRecord";
        return _query;
      }
    };
  }

  @Override

  public LiveData<List<ActViewRecordModel>> getActViewRecords() {
    // Records are returned newest first: timestamps 100, 300 and 200 come back as 300, 200, 100.
    final String _sql = "select * from t_ActViewRecord order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table's changes make the LiveData
    // query again; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_ActViewRecord"}, false, new Callable<List<ActViewRecordModel>>() {
      @Override
      public List<ActViewRecordModel> call() throws Exception {
        // The same acquired statement is used on every rerun, so it is not released here.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfActivityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfActJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "actJson");
          // An empty table yields an empty list, never null.
          final List<ActViewRecordModel> _result = new ArrayList<ActViewRecordModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActViewRecordModel _item;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfActivityId);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfActJson);
            // Unlike the draft model, the id is passed to the constructor together with the other
            // columns.
            _item = new ActViewRecordModel(_tmp,_tmp_1,_tmp_2,_tmp_3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when this callable is finalized, because every refresh of
        // the LiveData needs it.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // A failure leaves the transaction unmarked, so endTransaction rolls it back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final ActViewRecordModel record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert is committed only if the adapter returns normally.
      __insertionAdapterOfActViewRecordModel.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
