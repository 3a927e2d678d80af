/*
 * Persists the video-publish draft in t_video_publish_draft. insert saves one
 * VideoPublishDraftModel with INSERT OR REPLACE, getDraft reads the first row back or returns
 * null, and deleteAll empties the table. Each call runs synchronously on the caller's thread
 * against the database given to the constructor, which prepares the insert adapter and the shared
 * DELETE statement once. Writes run in their own transactions, so an insert or delete that throws
 * leaves the table as it was.
 */
package app.room.dao;

import android.database.Cursor;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.VideoPublishDraftModel;

@SuppressWarnings("unchecked")
public final class VideoPublishDraftDaoImpl extends VideoPublishDraftDao {
  public final androidx.room.RoomDatabase __database;

  public final androidx.room.EntityInsertionAdapter<VideoPublishDraftModel> __insertionAdapterOfVideoPublishDraftModel;

  public final BoolIntConverter __boolIntConverter = new BoolIntConverter();

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VideoPublishDraftDaoImpl(androidx.room.RoomDatabase __db) {
    this.__database = __db;
    this.__insertionAdapterOfVideoPublishDraftModel = new androidx.room.EntityInsertionAdapter<VideoPublishDraftModel>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so a fresh draft does not write key 0. A nonzero id
        // that matches an existing row replaces that row under OR REPLACE.
        return "INSERT OR REPLACE INTO `t_video_publish_draft` (`_id`,`selectedVideoPath`,`selectedVideoId`,`selectedCoverPath`,`title`,`desc`,`duration`,`showLocation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VideoPublishDraftModel value) {
        // The id is bound as a long; for example, 0 becomes NULL through nullif, while 5 stays 5.
        stmt.bindLong(1, value.get_id());
        if (value.getSelectedVideoPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelectedVideoPath());
        }
        if (value.getSelectedVideoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSelectedVideoId());
        }
        if (value.getSelectedCoverPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelectedCoverPath());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        // duration is kept as text: it is bound with bindString and read back with getString, not
        // as a number.
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDuration());
        }
        final int _tmp;
        // showLocation is written as 1 for true and 0 for false, and getDraft reads any nonzero
        // value as true.
        _tmp = value.getShowLocation() ? 1 : 0;
        __boolIntConverter.toInt(_tmp != 0);
        stmt.bindLong(8, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // WHERE 1=1 matches every row, so every stored draft is removed.
        final String _query = "\n"
                + "                DELETE FROM t_video_publish_draft WHERE 1=1\n"
                + "            ";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and is released in finally, so it
    // goes back to the shared pool even when the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public VideoPublishDraftModel getDraft() {
    final String _sql = "\n"
            + "        SELECT * FROM t_video_publish_draft\n"
            + "       ";
    // The query takes no arguments and has no ORDER BY, so when several drafts exist, the row that
    // comes first is not fixed.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__database, _statement, false, null);
    try {
      final int _cursorIndexOf_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSelectedVideoPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedVideoPath");
      final int _cursorIndexOfSelectedVideoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedVideoId");
      final int _cursorIndexOfSelectedCoverPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedCoverPath");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfShowLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "showLocation");
      final VideoPublishDraftModel _result;
      // Only the first row becomes the result; an empty table returns null.
      if(_cursor.moveToFirst()) {
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOf_id);
        final String _tmpSelectedVideoPath;
        _tmpSelectedVideoPath = _cursor.getString(_cursorIndexOfSelectedVideoPath);
        final String _tmpSelectedVideoId;
        _tmpSelectedVideoId = _cursor.getString(_cursorIndexOfSelectedVideoId);
        final String _tmpSelectedCoverPath;
        _tmpSelectedCoverPath = _cursor.getString(_cursorIndexOfSelectedCoverPath);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final boolean _tmpShowLocation;
        // Any nonzero stored value maps to true.
        _tmpShowLocation = _cursor.getInt(_cursorIndexOfShowLocation) != 0;
        _result = new VideoPublishDraftModel(_tmp_id,_tmpSelectedVideoPath,_tmpSelectedVideoId,_tmpSelectedCoverPath,_tmpTitle,_tmpDesc,_tmpDuration,_tmpShowLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query releases its cursor and statement right away, even if mapping throws.
      _statement.release();
    }
  }

  @Override
  public void insert(final VideoPublishDraftModel draft) {
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      // The single draft is written in its own transaction, which commits only if the insert
      // completes.
      __insertionAdapterOfVideoPublishDraftModel.insert(draft);
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
    }
  }
}
