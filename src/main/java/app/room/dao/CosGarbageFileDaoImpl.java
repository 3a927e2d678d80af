/*
 * Keeps a list of file paths in t_cos_garbage_file: a batch insert adds paths, a plain query reads
 * them all back synchronously, and deleteAll empties the table. Each write runs in its own
 * transaction and uses a statement compiled once in the constructor.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvinix.baselibrary.room.model.CosGarbageFileModel;

import java.util.ArrayList;
import java.util.List;

public final class CosGarbageFileDaoImpl extends CosGarbageFileDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CosGarbageFileModel> __insertionAdapterOfCosGarbageFileModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CosGarbageFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCosGarbageFileModel = new EntityInsertionAdapter<CosGarbageFileModel>(__db) {
      @Override
      public String createQuery() {
        // An _id of 0 becomes NULL through nullif, so new entries get a generated key, while rows
        // with an existing _id are replaced.
        return "INSERT OR REPLACE INTO `t_cos_garbage_file` (`_id`,`filePath`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CosGarbageFileModel value) {
        stmt.bindLong(1, value.get_id());
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
      }
    };
    // WHERE 1 = 1 matches every row, so this clears the table; the statement is shared and must be
    // released after each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" +
                "                DELETE FROM t_cos_garbage_file WHERE 1 = 1\n" +
                "            ";
        return _query;
      }
    };
  }

  @Override
  public void insertCosGarbageFiles(List<CosGarbageFileModel> models) {
    __db.assertNotSuspendingTransaction();
    // A failure on any model rolls back the whole batch, since setTransactionSuccessful is then
    // never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCosGarbageFileModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally only after it ends, whether the
    // delete succeeded or not.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CosGarbageFileModel> getCosGarbageFiles() {
    final String _sql = "\n" +
            "        SELECT * FROM t_cos_garbage_file\n" +
            "       ";
    // No arguments to bind; the pooled query is returned in the finally block once the rows are
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on the calling thread and blocks it until every row is mapped.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final List<CosGarbageFileModel> _result = new ArrayList<CosGarbageFileModel>(_cursor.getCount());
      // Rows come back in whatever order SQLite returns them, as there is no ORDER BY; an empty
      // table gives an empty list.
      while(_cursor.moveToNext()) {
        final CosGarbageFileModel _item;
        final int _tmp__id;
        _tmp__id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item = new CosGarbageFileModel(_tmp__id,_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
