/*
 * Stores comment tags in the t_CommentTag table through Room, implementing the abstract DAO with
 * hand-written SQL. The constructor builds one insertion adapter and one shared delete statement
 * against the same RoomDatabase, and each write call wraps its statement in its own transaction.
 * Reads return LiveData that reruns the SELECT whenever t_CommentTag changes. As a result, a
 * deleteByType followed by an insert reaches observers as fresh lists without any extra
 * signalling.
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

import com.dorvinix.baselibrary.room.model.CommentTagModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommentTagDaoImpl extends CommentTagDao {
  /**
   * Database that every statement and transaction here runs against; it also supplies the
   * invalidation tracker behind the LiveData query.
   */
  public final RoomDatabase __db;

  /**
   * Compiles the insert SQL once and binds each model's six fields per row; OR REPLACE means a row
   * that collides on a key is overwritten rather than failing the batch.
   */
  public final EntityInsertionAdapter<CommentTagModel> __insertionAdapterOfCommentTagModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public CommentTagDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentTagModel = new EntityInsertionAdapter<CommentTagModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so a model not yet stored lets SQLite assign the
        // key, while a nonzero _id replaces that existing row.
        return "INSERT OR REPLACE INTO `t_CommentTag` (`_id`,`commentTagId`,`content`,`negativeFlag`,`score`,`tagType`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentTagModel value) {
        // The _id and score are primitives and are bound directly; each String field binds NULL
        // when absent, since bindString rejects null.
        stmt.bindLong(1, value.get_id());
        if (value.getCommentTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommentTagId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getNegativeFlag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNegativeFlag());
        }
        stmt.bindLong(5, value.getScore());
        if (value.getTagType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTagType());
        }
      }
    };
    // Reusable compiled DELETE; acquire hands out the cached statement and release must return it,
    // or the next call compiles a new one.
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n" +
                "                DELETE FROM t_CommentTag WHERE tagType = ?\n" +
                "            ";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<CommentTagModel>> getCommentTagsByType(String type) {
    final String _sql = "\n" +
            "        SELECT * FROM t_CommentTag where tagType = ?\n" +
            "       ";
    // Takes a pooled query with one argument slot; it is released only in the Callable's finalize,
    // because the LiveData reruns it on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null type binds NULL, and since tagType = NULL is never true in SQL, the result is then an
    // empty list.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    // Observes t_CommentTag alone, and false means the query is not wrapped in a transaction; each
    // change to that table makes Room rerun call() on its query executor and post the new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_CommentTag"}, false, new Callable<List<CommentTagModel>>() {
      @Override
      public List<CommentTagModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCommentTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTagId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfNegativeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeFlag");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagType");
          // Presized to the row count; a type with no rows gives an empty list, never null.
          final List<CommentTagModel> _result = new ArrayList<CommentTagModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommentTagModel _item;
            final int _tmp__id;
            _tmp__id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCommentTagId;
            _tmpCommentTagId = _cursor.getString(_cursorIndexOfCommentTagId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpNegativeFlag;
            _tmpNegativeFlag = _cursor.getString(_cursorIndexOfNegativeFlag);
            final int _tmpScore;
            // score is read as an int; with Android's cursor a NULL score reads as 0.
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final String _tmpTagType;
            _tmpTagType = _cursor.getString(_cursorIndexOfTagType);
            _item = new CommentTagModel(_tmp__id,_tmpCommentTagId,_tmpContent,_tmpNegativeFlag,_tmpScore,_tmpTagType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping exception does not leak the cursor; the statement
          // itself stays alive for the next rerun.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the Callable, and with it the LiveData, is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByType(final String tagType) {
    // Room check that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    if (tagType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tagType);
    }
    // Binding happens before the transaction starts; if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned after the transaction ends, on success or failure, so the cached statement can be
      // reused.
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public void insert(final java.util.List<CommentTagModel> tags) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch: either every tag is written or, if any row throws,
    // none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentTagModel.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
