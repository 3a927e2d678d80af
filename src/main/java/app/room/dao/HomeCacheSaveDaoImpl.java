/*
 * Caches four text fields (banner, groups, recommend, listData) in t_home_cache, treated as one
 * record. getHomeCache reads the first row synchronously, while updateListData and
 * updateRecommendCacheList each overwrite one column in place. Each statement is compiled once in
 * the constructor and reused through acquire and release. The updates carry no WHERE clause, so
 * they change every row. They also create nothing when the table is empty, so a row must already
 * exist before they have any effect.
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

import com.dorvinix.baselibrary.room.model.HomeCacheSaveModel;

public final class HomeCacheSaveDaoImpl extends HomeCacheSaveDao {
  public final RoomDatabase __db;

  /**
   * Insert for the cache row; nullif maps an _id of 0 to NULL so SQLite generates the key, and OR
   * REPLACE overwrites a row with the same _id.
   */
  public final EntityInsertionAdapter<HomeCacheSaveModel> __insertionAdapterOfHomeCacheSaveModel;

  public final SharedSQLiteStatement __preparedStmtOfUpdateGroups;

  public final SharedSQLiteStatement __preparedStmtOfUpdateBanner;

  public final SharedSQLiteStatement __preparedStmtOfUpdateRecommend;

  public final SharedSQLiteStatement __preparedStmtOfUpdateListData;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomeCacheSaveDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeCacheSaveModel = new EntityInsertionAdapter<HomeCacheSaveModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_home_cache` (`_id`,`banner`,`groups`,`recommend`,`listData`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeCacheSaveModel value) {
        // Each text column binds NULL when the model field is null, since bindString rejects null.
        stmt.bindLong(1, value.get_id());
        if (value.getBanner() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBanner());
        }
        if (value.getGroups() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroups());
        }
        if (value.getRecommend() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecommend());
        }
        if (value.getListData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getListData());
        }
      }
    };
    // Each UPDATE statement below has no WHERE clause and so rewrites the named column in all rows
    // of t_home_cache.
    this.__preparedStmtOfUpdateGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" +
                "                UPDATE t_home_cache SET groups =?\n" +
                "            ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBanner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" +
                "                UPDATE t_home_cache SET banner =?\n" +
                "            ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecommend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" +
                "                UPDATE t_home_cache SET recommend =?\n" +
                "            ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateListData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" +
                "                UPDATE t_home_cache SET listData =?\n" +
                "            ";
        return _query;
      }
    };
    // WHERE 1=1 matches every row, emptying the cache table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" +
                "                DELETE FROM t_home_cache WHERE 1=1\n" +
                "            ";
        return _query;
      }
    };
  }



  @Override
  public HomeCacheSaveModel getHomeCache() {
    final String _sql = "\n" +
            "        SELECT * FROM t_home_cache LIMIT 1\n" +
            "       ";
    // No arguments to bind; the query is released in the finally block after the single row is
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread; false tells Room not to copy the cursor into
    // memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final int _cursorIndexOfListData = CursorUtil.getColumnIndexOrThrow(_cursor, "listData");
      final HomeCacheSaveModel _result;
      // moveToFirst is false on an empty table, so the method returns null rather than a model.
      // With LIMIT 1 and no ORDER BY, SQLite decides which row comes back if several exist.
      if(_cursor.moveToFirst()) {
        final int _tmp__id;
        _tmp__id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBanner;
        _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        final String _tmpGroups;
        _tmpGroups = _cursor.getString(_cursorIndexOfGroups);
        final String _tmpRecommend;
        _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
        final String _tmpListData;
        _tmpListData = _cursor.getString(_cursorIndexOfListData);
        // Values map into the constructor in table order: id, banner, groups, recommend, listData;
        // a NULL text column arrives as null.
        _result = new HomeCacheSaveModel(_tmp__id,_tmpBanner,_tmpGroups,_tmpRecommend,_tmpListData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query returned to the pool even if mapping throws.
      _statement.release();
    }
  }

  @Override
  public void updateListData(final String listData) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListData.acquire();
    int _argIndex = 1;
    // A null listData binds NULL and so clears the column in every row.
    if (listData == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listData);
    }
    // The update runs in a transaction; on an exception, setTransactionSuccessful is skipped and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the next call reuses the compiled statement.
      __preparedStmtOfUpdateListData.release(_stmt);
    }
  }

  @Override
  public void updateRecommendCacheList(final String recommend) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecommend.acquire();
    int _argIndex = 1;
    // Same flow as updateListData, but for the recommend column; a null value clears it in every
    // row.
    if (recommend == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recommend);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecommend.release(_stmt);
    }
  }
}
