package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.VideoStateRecordModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps per-video collection and like flags and counters in t_video_state_record, split by the
 * pageHome flag.
 */
@SuppressWarnings("unchecked")
public final class VideoStateRecordDaoImpl extends VideoStateRecordDao {
  public final O0000oO.O0000oOO.O0000OOo __database;

  public final O0000oO.O0000oOO.O00000Oo<VideoStateRecordModel> __insertionAdapterOfVideoStateRecordModel;

  public final BoolIntConverter __boolIntConverter = new BoolIntConverter();

  public final O0000oO.O0000oOO.O0000o0 __preparedStmtOfDeleteStateFrom;

  public VideoStateRecordDaoImpl(O0000oO.O0000oOO.O0000OOo __db) {
    this.__database = __db;
    this.__insertionAdapterOfVideoStateRecordModel = new O0000oO.O0000oOO.O00000Oo<VideoStateRecordModel>(__db) {
      @Override
      public String O00000o0() {
        // Eight placeholders in column order. A row that clashes on a key is replaced, so writing
        // it again overwrites its counters rather than adding to them.
        return "INSERT OR REPLACE INTO `t_video_state_record` (`videoId`,`collectionFlag`,`likeFlag`,`collectionNumber`,`likeNumber`,`shareNumber`,`commentNum`,`pageHome`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void O000000o(O0000oO.O0000oo0.O000000o.O00000oo_2 stmt, VideoStateRecordModel value) {
        // videoId may be bound as null. The flags at 2, 3 and 8 are always bound as 1 or 0.
        if (value.getVideoId() == null) {
          stmt.O000000o(1);
        } else {
          stmt.O000000o(1, value.getVideoId());
        }
        final int _tmp;
        _tmp = value.getCollectionFlag() ? 1 : 0;
        __boolIntConverter.toInt(_tmp != 0);
        stmt.O000000o(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getLikeFlag() ? 1 : 0;
        __boolIntConverter.toInt(_tmp_1 != 0);
        stmt.O000000o(3, _tmp_1);
        stmt.O000000o(4, value.getCollectionNumber());
        stmt.O000000o(5, value.getLikeNumber());
        stmt.O000000o(6, value.getShareNumber());
        stmt.O000000o(7, value.getCommentNum());
        final int _tmp_2;
        _tmp_2 = value.getPageHome() ? 1 : 0;
        __boolIntConverter.toInt(_tmp_2 != 0);
        stmt.O000000o(8, _tmp_2);
      }
    };
    new O0000oO.O0000oOO.O0000o0(__db) {
      @Override
      public String O00000o0() {
        final String _query = "\n"
                + "              UPDATE t_video_state_record SET pageHome = ? WHERE pageHome = ?\n"
                + "       ";
        return _query;
      }
    };
    // Deletes every row whose pageHome equals the bound value. The value must be 1 or 0 to match
    // rows written by the insert.
    this.__preparedStmtOfDeleteStateFrom = new O0000oO.O0000oOO.O0000o0(__db) {
      @Override
      public String O00000o0() {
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
    final O0000oO.O0000oOO.O0000Oo _statement = O0000oO.O0000oOO.O0000Oo.O000000o(_sql, 1);
    int _argIndex = 1;
    __boolIntConverter.toInt(pageHome);
    // pageHome is bound once, before the Callable exists, so every call() runs with this same
    // value. Only rows holding exactly 1 or 0 can match: a stored 2 reads back as true but is
    // never returned for true.
    _statement.O000000o(_argIndex, (long) (pageHome ? 1 : 0));
    return __database.O0000O0o().O000000o(new String[]{"t_video_state_record"}, false, new Callable<List<VideoStateRecordModel>>() {
      @Override
      public List<VideoStateRecordModel> call() {
        final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(__database, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "videoId");
          final int _cursorIndexOfCollectionFlag = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "collectionFlag");
          final int _cursorIndexOfLikeFlag = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "likeFlag");
          final int _cursorIndexOfCollectionNumber = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "collectionNumber");
          final int _cursorIndexOfLikeNumber = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "likeNumber");
          final int _cursorIndexOfShareNumber = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "shareNumber");
          final int _cursorIndexOfCommentNum = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "commentNum");
          final int _cursorIndexOfPageHome = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "pageHome");
          // When no row matches, the result is an empty list, never null.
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
            _tmpPageHome = _cursor.getInt(_cursorIndexOfPageHome) != 0;
            _item = new VideoStateRecordModel(_tmpVideoId,_tmpCollectionFlag,_tmpLikeFlag,_tmpCollectionNumber,_tmpLikeNumber,_tmpShareNumber,_tmpCommentNum,_tmpPageHome);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per call. The statement stays bound for later calls.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when this Callable is finalized.
        _statement.O00000Oo();
      }
    });
  }
}
