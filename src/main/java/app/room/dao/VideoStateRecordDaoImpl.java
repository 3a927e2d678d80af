/*
 * Keeps per-video like and collection flags, together with their like, collection, share and
 * comment counts, in t_video_state_record, split into two groups by the pageHome flag. insert
 * writes one VideoStateRecordModel with INSERT OR REPLACE. getPageHomeRecords returns LiveData for
 * one group that reruns whenever the table changes. deleteByHomeAbility clears one group. Every
 * boolean is stored as 1 or 0, so the values written by insert are the same ones the query and
 * delete filter on.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.VideoStateRecordModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VideoStateRecordDaoImpl extends VideoStateRecordDao {
  public final androidx.room.RoomDatabase __database;

  public final androidx.room.EntityInsertionAdapter<VideoStateRecordModel> __insertionAdapterOfVideoStateRecordModel;

  public final BoolIntConverter __boolIntConverter = new BoolIntConverter();

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteStateFrom;

  public VideoStateRecordDaoImpl(androidx.room.RoomDatabase __db) {
    this.__database = __db;
    this.__insertionAdapterOfVideoStateRecordModel = new androidx.room.EntityInsertionAdapter<VideoStateRecordModel>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders follow this column order, and bind fills them by the same
        // position. OR REPLACE makes a record that collides with an existing key overwrite it.
        return "INSERT OR REPLACE INTO `t_video_state_record` (`videoId`,`collectionFlag`,`likeFlag`,`collectionNumber`,`likeNumber`,`shareNumber`,`commentNum`,`pageHome`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VideoStateRecordModel value) {
        if (value.getVideoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVideoId());
        }
        final int _tmp;
        // collectionFlag and likeFlag are each written as 1 for true and 0 for false, and read
        // back as true for any nonzero value.
        _tmp = value.getCollectionFlag() ? 1 : 0;
        __boolIntConverter.toInt(_tmp != 0);
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getLikeFlag() ? 1 : 0;
        __boolIntConverter.toInt(_tmp_1 != 0);
        stmt.bindLong(3, _tmp_1);
        // The four counts are bound as integers and read back with getInt.
        stmt.bindLong(4, value.getCollectionNumber());
        stmt.bindLong(5, value.getLikeNumber());
        stmt.bindLong(6, value.getShareNumber());
        stmt.bindLong(7, value.getCommentNum());
        final int _tmp_2;
        // pageHome is stored as 1 or 0, and these are the exact values that getPageHomeRecords and
        // deleteByHomeAbility compare against.
        _tmp_2 = value.getPageHome() ? 1 : 0;
        __boolIntConverter.toInt(_tmp_2 != 0);
        stmt.bindLong(8, _tmp_2);
      }
    };
    new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "              UPDATE t_video_state_record SET pageHome = ? WHERE pageHome = ?\n"
                + "       ";
        return _query;
      }
    };
    // The single placeholder receives pageHome as 1 or 0 in deleteByHomeAbility.
    this.__preparedStmtOfDeleteStateFrom = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "                DELETE FROM t_video_state_record  WHERE pageHome =? \n"
                + "            ";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<VideoStateRecordModel>> getPageHomeRecords(final boolean pageHome) {
    final String _sql = "\n"
            + "        SELECT * FROM t_video_state_record WHERE pageHome = ?\n"
            + "       ";
    // The single slot is for the pageHome placeholder.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    __boolIntConverter.toInt(pageHome);
    // true binds 1 and false binds 0, matching how insert stored the flag; for example,
    // getPageHomeRecords(true) returns only the rows inserted with pageHome true.
    _statement.bindLong(_argIndex, (long) (pageHome ? 1 : 0));
    // The argument is bound once, and each rerun after a change to t_video_state_record queries
    // the same group with the same acquired statement, which is released when the callable is
    // finalized.
    return __database.getInvalidationTracker().createLiveData(new String[]{"t_video_state_record"}, false, new Callable<List<VideoStateRecordModel>>() {
      @Override
      public List<VideoStateRecordModel> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__database, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfCollectionFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "collectionFlag");
          final int _cursorIndexOfLikeFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "likeFlag");
          final int _cursorIndexOfCollectionNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "collectionNumber");
          final int _cursorIndexOfLikeNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "likeNumber");
          final int _cursorIndexOfShareNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shareNumber");
          final int _cursorIndexOfCommentNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commentNum");
          final int _cursorIndexOfPageHome = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pageHome");
          // The list is sized to the row count; a group with no rows yields an empty list, not
          // null.
          final List<VideoStateRecordModel> _result = new ArrayList<VideoStateRecordModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoStateRecordModel _item;
            final String _tmpVideoId;
            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            final boolean _tmpCollectionFlag;
            _tmpCollectionFlag = _cursor.getInt(_cursorIndexOfCollectionFlag) != 0;
            final boolean _tmpLikeFlag;
            _tmpLikeFlag = _cursor.getInt(_cursorIndexOfLikeFlag) != 0;
            final int _tmpCollectionNumber;
            _tmpCollectionNumber = _cursor.getInt(_cursorIndexOfCollectionNumber);
            final int _tmpLikeNumber;
            _tmpLikeNumber = _cursor.getInt(_cursorIndexOfLikeNumber);
            final int _tmpShareNumber;
            _tmpShareNumber = _cursor.getInt(_cursorIndexOfShareNumber);
            final int _tmpCommentNum;
            _tmpCommentNum = _cursor.getInt(_cursorIndexOfCommentNum);
            final boolean _tmpPageHome;
            // Any nonzero stored value counts as true, matching the 1 or 0 that bind writes.
            _tmpPageHome = _cursor.getInt(_cursorIndexOfPageHome) != 0;
            _item = new VideoStateRecordModel(_tmpVideoId,_tmpCollectionFlag,_tmpLikeFlag,_tmpCollectionNumber,_tmpLikeNumber,_tmpShareNumber,_tmpCommentNum,_tmpPageHome);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its cursor, even if mapping throws, while the statement is kept for
          // later reruns.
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
  public void insert(final VideoStateRecordModel record) {
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      // The single record is written in its own transaction, which commits only if the insert
      // completes.
      __insertionAdapterOfVideoStateRecordModel.insert(record);
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
    }
  }

  @Override
  public void deleteByHomeAbility(final boolean pageHome) {
    __database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStateFrom.acquire();
    int _argIndex = 1;
    // For example, deleteByHomeAbility(false) binds 0, which removes every row stored with
    // pageHome false and leaves the pageHome true rows in place.
    final int _tmp0 = pageHome ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp0);
    // The argument is bound before the transaction begins, and the statement is released in
    // finally, so it returns to the shared pool even when the delete throws.
    __database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
      __preparedStmtOfDeleteStateFrom.release(_stmt);
    }
  }
}
