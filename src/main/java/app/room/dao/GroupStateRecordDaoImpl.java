/*
 * Persists group entries in t_group_state_record_model, where two boolean columns mark membership
 * in the group-list page and the my-group page. Booleans are written as 1/0 both when binding
 * arguments and when storing rows, so every query compares flags against those integers. Two
 * LiveData queries each select rows by one flag and rerun whenever the table changes. Insert,
 * updatePageGroupList and deleteByPageFlags each run one statement inside its own transaction. The
 * constructor builds the prepared statements once, and later calls share them through acquire and
 * release.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.GroupStateRecordModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GroupStateRecordDaoImpl extends GroupStateRecordDao {
  /**
   * Shared database used for every statement and transaction, and for the invalidation tracker
   * that feeds the LiveData results.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the single-row insert; with OR REPLACE, a record that collides on the table's
   * key overwrites the stored one.
   */
  public final EntityInsertionAdapter<GroupStateRecordModel> __insertionAdapterOfGroupStateRecordModel;

  public final BoolIntConverter flagRecorder = new BoolIntConverter();

  public final SharedSQLiteStatement __preparedStmtOfUpdatePageGroupList;

  public final SharedSQLiteStatement __preparedStmtOfUpdatePageMyGroupList;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPageFlags;

  public GroupStateRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupStateRecordModel = new EntityInsertionAdapter<GroupStateRecordModel>(__db) {
      @Override
      public String createQuery() {
        // Unlike the _id tables, every column is bound from the model, so nothing is generated on
        // insert.
        return "INSERT OR REPLACE INTO `t_group_state_record_model` (`groupId`,`groupIcon`,`groupTitle`,`canceled`,`pageGroupList`,`pageMyGroupList`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupStateRecordModel value) {
        // A null groupId, icon or title binds NULL, because bindString rejects null.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getGroupIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupIcon());
        }
        if (value.getGroupTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupTitle());
        }
        // the converter is called, but the flags are bound as 1/0 directly
        final int _tmp;
        // canceled true binds 1 and false binds 0; the two page flags below follow the same
        // mapping.
        _tmp = value.getCanceled() ? 1 : 0;
        flagRecorder.toInt(_tmp != 0);
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPageGroupList() ? 1 : 0;
        flagRecorder.toInt(_tmp_1 != 0);
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPageMyGroupList() ? 1 : 0;
        flagRecorder.toInt(_tmp_2 != 0);
        stmt.bindLong(6, _tmp_2);
      }
    };
    // Rewrites a flag value: it sets pageGroupList to the first argument on every row whose
    // pageGroupList equals the second.
    this.__preparedStmtOfUpdatePageGroupList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" +
                "              UPDATE t_group_state_record_model SET pageGroupList = ? WHERE pageGroupList = ?\n" +
                "       ";
        return _query;
      }
    };
    // Same shape as the statement above, but for pageMyGroupList.
    this.__preparedStmtOfUpdatePageMyGroupList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" +
                "              UPDATE t_group_state_record_model SET pageMyGroupList = ? WHERE pageMyGroupList = ?\n" +
                "       ";
        return _query;
      }
    };
    // Deletes only rows whose two flags both match; argument 1 is pageMyGroupList and argument 2
    // is pageGroupList, in the same order as the method's parameters.
    this.__preparedStmtOfDeleteByPageFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" +
                "                DELETE FROM t_group_state_record_model  WHERE pageMyGroupList =? AND pageGroupList =?\n" +
                "            ";
        return _query;
      }
    };
  }


  @Override
  public LiveData<List<GroupStateRecordModel>> getPageGroupList(boolean status) {
    final String _sql = "\n" +
            "        SELECT * FROM t_group_state_record_model WHERE pageGroupList = ?\n" +
            "       ";
    // One argument slot in a pooled query that lives as long as the LiveData's Callable and is
    // returned in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    flagRecorder.toInt(status);
    int _tmp;
    // true binds 1 and false binds 0, matching how insert stores the flag, so
    // getPageGroupList(true) returns rows inserted with pageGroupList set.
    _tmp = status ? 1 : 0;
    _statement.bindLong(1, _tmp);
    // Reruns call() each time t_group_state_record_model changes, including updates through
    // updatePageGroupList, so observers see rows enter or leave the result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_group_state_record_model"}, false, new Callable<List<GroupStateRecordModel>>() {
      @Override
      public List<GroupStateRecordModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name; a renamed or missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIcon");
          final int _cursorIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTitle");
          final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfPageGroupList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupList");
          final int _cursorIndexOfPageMyGroupList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageMyGroupList");
          final List<GroupStateRecordModel> _result = new ArrayList<GroupStateRecordModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupStateRecordModel _item;
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpGroupIcon;
            _tmpGroupIcon = _cursor.getString(_cursorIndexOfGroupIcon);
            final String _tmpGroupTitle;
            _tmpGroupTitle = _cursor.getString(_cursorIndexOfGroupTitle);
            final boolean _tmpCanceled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            // Any nonzero integer reads as true, so only 0, or NULL read as 0, gives false.
            _tmpCanceled = _tmp_1 != 0;
            final boolean _tmpIsPageGroupList;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPageGroupList);
            _tmpIsPageGroupList = _tmp_2 != 0;
            final boolean _tmpIsPageMyGroupList;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPageMyGroupList);
            _tmpIsPageMyGroupList = _tmp_3 != 0;
            _item = new GroupStateRecordModel(_tmpGroupId,_tmpGroupIcon,_tmpGroupTitle,_tmpCanceled,_tmpIsPageGroupList,_tmpIsPageMyGroupList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after every run, while the query itself stays for reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query when the Callable is collected, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GroupStateRecordModel>> getPageMyGroupList(boolean status) {
    // Mirror of getPageGroupList that filters on pageMyGroupList; the columns read and the row
    // mapping are identical.
    final String _sql = "\n" +
            "        SELECT * FROM t_group_state_record_model WHERE pageMyGroupList = ?\n" +
            "       ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    flagRecorder.toInt(status);
    int _tmp;
    _tmp = status ? 1 : 0;
    _statement.bindLong(1, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_group_state_record_model"}, false, new Callable<List<GroupStateRecordModel>>() {
      @Override
      public List<GroupStateRecordModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIcon");
          final int _cursorIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTitle");
          final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
          final int _cursorIndexOfPageGroupList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupList");
          final int _cursorIndexOfPageMyGroupList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageMyGroupList");
          final List<GroupStateRecordModel> _result = new ArrayList<GroupStateRecordModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupStateRecordModel _item;
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpGroupIcon;
            _tmpGroupIcon = _cursor.getString(_cursorIndexOfGroupIcon);
            final String _tmpGroupTitle;
            _tmpGroupTitle = _cursor.getString(_cursorIndexOfGroupTitle);
            final boolean _tmpCanceled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            _tmpCanceled = _tmp_1 != 0;
            final boolean _tmpIsPageGroupList;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPageGroupList);
            _tmpIsPageGroupList = _tmp_2 != 0;
            final boolean _tmpIsPageMyGroupList;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPageMyGroupList);
            _tmpIsPageMyGroupList = _tmp_3 != 0;
            _item = new GroupStateRecordModel(_tmpGroupId,_tmpGroupIcon,_tmpGroupTitle,_tmpCanceled,_tmpIsPageGroupList,_tmpIsPageMyGroupList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final GroupStateRecordModel record) {
    __db.assertNotSuspendingTransaction();
    // A single-row insert in its own transaction, so a failed bind or constraint rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupStateRecordModel.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePageGroupList(final boolean pageGroupList, final boolean whereFlag) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageGroupList.acquire();
    int _argIndex = 1;
    // Example: updatePageGroupList(false, true) binds SET 0 WHERE 1, clearing the flag on every
    // row that had it; (true, true) changes nothing but still runs.
    final int _tmp0 = pageGroupList ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp0);
    _argIndex = 2;
    final int _tmp1 = whereFlag ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp1);
    // Bindings are set before the transaction starts; an exception skips setTransactionSuccessful,
    // and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction on both paths, so the shared statement is free for the next
      // call.
      __preparedStmtOfUpdatePageGroupList.release(_stmt);
    }
  }

  @Override
  public void deleteByPageFlags(final boolean pageMyGroupList, final boolean pageGroupList) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPageFlags.acquire();
    int _argIndex = 1;
    // Example: deleteByPageFlags(false, true) removes rows with pageMyGroupList 0 and
    // pageGroupList 1, and rows with both flags set stay.
    final int _tmp0 = pageMyGroupList ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp0);
    _argIndex = 2;
    final int _tmp1 = pageGroupList ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp1);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPageFlags.release(_stmt);
    }
  }
}
