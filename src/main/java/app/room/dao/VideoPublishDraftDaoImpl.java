package app.room.dao;

import android.database.Cursor;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.VideoPublishDraftModel;

/**
 * Stores publish drafts in t_video_publish_draft. getDraft returns at most one of them.
 */
@SuppressWarnings("unchecked")
public final class VideoPublishDraftDaoImpl extends VideoPublishDraftDao {
  public final O0000oO.O0000oOO.O0000OOo __database;

  public final O0000oO.O0000oOO.O00000Oo<VideoPublishDraftModel> __insertionAdapterOfVideoPublishDraftModel;

  public final BoolIntConverter __boolIntConverter = new BoolIntConverter();

  public final O0000oO.O0000oOO.O0000o0 __preparedStmtOfDeleteAll;

  public VideoPublishDraftDaoImpl(O0000oO.O0000oOO.O0000OOo __db) {
    this.__database = __db;
    this.__insertionAdapterOfVideoPublishDraftModel = new O0000oO.O0000oOO.O00000Oo<VideoPublishDraftModel>(__db) {
      @Override
      public String O00000o0() {
        // nullif(?, 0) turns an _id of 0 into NULL, so a model still holding 0 is not written
        // under the literal key 0. An _id of 5 is written as 5 and replaces a clashing row.
        return "INSERT OR REPLACE INTO `t_video_publish_draft` (`_id`,`selectedVideoPath`,`selectedVideoId`,`selectedCoverPath`,`title`,`desc`,`duration`,`showLocation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void O000000o(O0000oO.O0000oo0.O000000o.O00000oo_2 stmt, VideoPublishDraftModel value) {
        stmt.O000000o(1, value.get_id());
        if (value.getSelectedVideoPath() == null) {
          stmt.O000000o(2);
        } else {
          stmt.O000000o(2, value.getSelectedVideoPath());
        }
        if (value.getSelectedVideoId() == null) {
          stmt.O000000o(3);
        } else {
          stmt.O000000o(3, value.getSelectedVideoId());
        }
        if (value.getSelectedCoverPath() == null) {
          stmt.O000000o(4);
        } else {
          stmt.O000000o(4, value.getSelectedCoverPath());
        }
        if (value.getTitle() == null) {
          stmt.O000000o(5);
        } else {
          stmt.O000000o(5, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.O000000o(6);
        } else {
          stmt.O000000o(6, value.getDesc());
        }
        if (value.getDuration() == null) {
          stmt.O000000o(7);
        } else {
          stmt.O000000o(7, value.getDuration());
        }
        final int _tmp;
        _tmp = value.getShowLocation() ? 1 : 0;
        __boolIntConverter.toInt(_tmp != 0);
        stmt.O000000o(8, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new O0000oO.O0000oOO.O0000o0(__db) {
      @Override
      public String O00000o0() {
        // WHERE 1=1 matches every row, so the whole table is cleared.
        final String _query = "\n"
                + "                DELETE FROM t_video_publish_draft WHERE 1=1\n"
                + "            ";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __database.O00000Oo();
    // The statement is obtained before the try. The finally block then runs both calls in this
    // order whether or not execution threw.
    final O0000oO.O0000oo0.O000000o.O00000oo_2 _stmt = __preparedStmtOfDeleteAll.O000000o();
    __database.O00000o0();
    try {
      ((O0000oO.O0000oo0.O000000o.O0000O0o.O00000oo_2) _stmt).O000000o();
      __database.O0000o00();
    } finally {
      __database.O00000oO();
      __preparedStmtOfDeleteAll.O000000o(_stmt);
    }
  }

  @Override
  public VideoPublishDraftModel getDraft() {
    // The query has no ORDER BY and only the first row is read, so with several drafts the one
    // returned is not fixed by the query. An empty table gives null.
    final String _sql = "\n"
            + "        SELECT * FROM t_video_publish_draft\n"
            + "       ";
    final O0000oO.O0000oOO.O0000Oo _statement = O0000oO.O0000oOO.O0000Oo.O000000o(_sql, 0);
    __database.O00000Oo();
    final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(__database, _statement, false, null);
    try {
      final int _cursorIndexOf_id = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "_id");
      final int _cursorIndexOfSelectedVideoPath = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "selectedVideoPath");
      final int _cursorIndexOfSelectedVideoId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "selectedVideoId");
      final int _cursorIndexOfSelectedCoverPath = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "selectedCoverPath");
      final int _cursorIndexOfTitle = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "title");
      final int _cursorIndexOfDesc = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "desc");
      final int _cursorIndexOfDuration = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "duration");
      final int _cursorIndexOfShowLocation = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "showLocation");
      final VideoPublishDraftModel _result;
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
        // duration is kept as text, not as a number.
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final boolean _tmpShowLocation;
        _tmpShowLocation = _cursor.getInt(_cursorIndexOfShowLocation) != 0;
        _result = new VideoPublishDraftModel(_tmp_id,_tmpSelectedVideoPath,_tmpSelectedVideoId,_tmpSelectedCoverPath,_tmpTitle,_tmpDesc,_tmpDuration,_tmpShowLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.O00000Oo();
    }
  }
}
