/*
 * Implements the draft operations against the t_actDraft table of a Room database. The constructor
 * builds two reusable helpers on the same database: an insert-or-replace adapter that maps a
 * model's six fields onto statement arguments, and a shared delete statement. Both writes run
 * inside a transaction that is marked successful only after the statement completes. The read
 * builds a model from the first cursor row.
 */
package app.room.dao;

import android.database.Cursor;

import com.dorvinix.baselibrary.room.model.ActDraftModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActDraftDaoImpl extends ActDraftDao {
  // Database that every helper and query in this class runs against; its transactions wrap both
  // writes.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ActDraftModel> __insertionAdapterOfActDraftModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ActDraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActDraftModel = new EntityInsertionAdapter<ActDraftModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key already exists. nullif(?, 0) stores an id
        // of 0 as NULL, so a model with id 0 gets a key chosen by SQLite when _id is an integer
        // primary key, while a model with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `t_actDraft` (`_id`,`draftContent`,`selectedVideoPath`,`selectedVideoCoverPath`,`selectedVideoId`,`selectedImagePath`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActDraftModel value) {
        // Argument positions 1 to 6 follow the column order in the query above; each nullable
        // string field binds SQL NULL instead of being passed to bindString.
        stmt.bindLong(1, value.get_id());
        if (value.getDraftContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDraftContent());
        }
        if (value.getSelectedVideoPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSelectedVideoPath());
        }
        if (value.getSelectedVideoCoverPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelectedVideoCoverPath());
        }
        if (value.getSelectedVideoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSelectedVideoId());
        }
        if (value.getSelectedImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelectedImagePath());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // WHERE 1=1 matches every row, so this statement empties the table.
        final String _query = "\n                DELETE FROM t_actDraft WHERE 1=1\n            ";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the next
    // call can reuse it even if this one fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // If executeUpdateDelete throws, the transaction ends without being marked successful, and
      // the delete is rolled back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override

  public ActDraftModel getDraft() {
    // The query has no ORDER BY, so when the table holds more than one row, SQLite decides which
    // row comes first.
    final String _sql = "\n        SELECT * FROM t_actDraft\n       ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks the named column.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDraftContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
      final int _cursorIndexOfSelectedVideoPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedVideoPath");
      final int _cursorIndexOfSelectedVideoCoverPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedVideoCoverPath");
      final int _cursorIndexOfSelectedVideoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedVideoId");
      final int _cursorIndexOfSelectedImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedImagePath");
      final ActDraftModel _result;
      // Only the first row is read, and an empty table yields null rather than an empty model.
      if(_cursor.moveToFirst()) {
        final String _tmpDraftContent;
        _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
        final String _tmpSelectedVideoPath;
        _tmpSelectedVideoPath = _cursor.getString(_cursorIndexOfSelectedVideoPath);
        final String _tmpSelectedVideoCoverPath;
        _tmpSelectedVideoCoverPath = _cursor.getString(_cursorIndexOfSelectedVideoCoverPath);
        final String _tmpSelectedVideoId;
        _tmpSelectedVideoId = _cursor.getString(_cursorIndexOfSelectedVideoId);
        final String _tmpSelectedImagePath;
        _tmpSelectedImagePath = _cursor.getString(_cursorIndexOfSelectedImagePath);
        _result = new ActDraftModel(_tmpDraftContent,_tmpSelectedVideoPath,_tmpSelectedVideoCoverPath,_tmpSelectedVideoId,_tmpSelectedImagePath);
        // The id is not a constructor argument, so it is set after the model is built.
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final ActDraftModel draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the model and runs the insert-or-replace; the change is committed only
      // if this returns without throwing.
      __insertionAdapterOfActDraftModel.insert(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
