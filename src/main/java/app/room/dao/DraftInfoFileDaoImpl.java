/*
 * Stores and reads file paths linked to a draft id in the t_draftInfoFile table. An
 * insert-or-replace adapter built in the constructor writes a whole list inside one transaction.
 * The lookup binds the draft id into a parameterized query and turns every matching row into a
 * model.
 */
package app.room.dao;

import android.database.Cursor;

import com.dorvinix.baselibrary.room.model.ActDraftInfoFile;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftInfoFileDaoImpl extends DraftInfoFileDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ActDraftInfoFile> __insertionAdapterOfActDraftInfoFile;

  public DraftInfoFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActDraftInfoFile = new EntityInsertionAdapter<ActDraftInfoFile>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so new entries get a key from the database; a nonzero
        // id overwrites the row with that id.
        return "INSERT OR REPLACE INTO `t_draftInfoFile` (`id`,`actId`,`filePath`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActDraftInfoFile value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getActId());
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n                DELETE FROM t_draftInfoFile WHERE 1=1\n            ";
        return _query;
      }
    };
  }

  @Override

  public List<ActDraftInfoFile> getFilesByActId(int actId) {
    final String _sql = "\n        SELECT * FROM t_draftInfoFile WHERE actId =?\n       ";
    // The 1 reserves one argument slot for the actId placeholder, which is filled at position 1
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, actId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "actId");
      final int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // No matches give an empty list; rows come back in whatever order SQLite returns, since the
      // query has no ORDER BY.
      final List<ActDraftInfoFile> _result = new ArrayList<ActDraftInfoFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActDraftInfoFile _item;
        final int _tmpActId;
        _tmpActId = _cursor.getInt(_cursorIndexOfActId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item = new ActDraftInfoFile(_tmpActId,_tmpFilePath);
        // The id is set after construction because the constructor takes only actId and filePath.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled statement are released in finally, even when a column lookup
      // throws.
      _statement.release();
    }
  }

  @Override
  public void insert(final java.util.List<ActDraftInfoFile> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All files in the list are written in one transaction, so if any insert throws, none of
      // them is kept.
      __insertionAdapterOfActDraftInfoFile.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
