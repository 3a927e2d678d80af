package app.room.dao;

import android.database.Cursor;

import com.dorvinix.baselibrary.room.model.ActDraftModel;

import O0000oO.O0000oOO.O00000Oo;
import O0000oO.O0000oOO.O0000OOo;
import O0000oO.O0000oOO.O0000Oo;
import O0000oO.O0000oOO.O0000o0;
import O0000oO.O0000oo0.O000000o.O00000oo_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActDraftDaoImpl extends ActDraftDao {
  public final O0000OOo __db;

  public final O00000Oo<ActDraftModel> __insertionAdapterOfActDraftModel;

  public final O0000o0 __preparedStmtOfDeleteAll;

  public ActDraftDaoImpl(O0000OOo __db) {
    this.__db = __db;
    this.__insertionAdapterOfActDraftModel = new O00000Oo<ActDraftModel>(__db) {
      @Override
      public String O00000o0() {
        // nullif turns an _id of 0 into NULL, and OR REPLACE overwrites a row with the same key.
        return "INSERT OR REPLACE INTO `t_actDraft` (`_id`,`draftContent`,`selectedVideoPath`,`selectedVideoCoverPath`,`selectedVideoId`,`selectedImagePath`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void O000000o(O00000oo_2 stmt, ActDraftModel value) {
        // Only _id is bound unconditionally, and each of the five string columns may be null.
        stmt.O000000o(1, value.get_id());
        if (value.getDraftContent() == null) {
          stmt.O000000o(2);
        } else {
          stmt.O000000o(2, value.getDraftContent());
        }
        if (value.getSelectedVideoPath() == null) {
          stmt.O000000o(3);
        } else {
          stmt.O000000o(3, value.getSelectedVideoPath());
        }
        if (value.getSelectedVideoCoverPath() == null) {
          stmt.O000000o(4);
        } else {
          stmt.O000000o(4, value.getSelectedVideoCoverPath());
        }
        if (value.getSelectedVideoId() == null) {
          stmt.O000000o(5);
        } else {
          stmt.O000000o(5, value.getSelectedVideoId());
        }
        if (value.getSelectedImagePath() == null) {
          stmt.O000000o(6);
        } else {
          stmt.O000000o(6, value.getSelectedImagePath());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new O0000o0(__db) {
      @Override
      public String O00000o0() {
        // WHERE 1=1 matches every row, so the whole draft table is cleared.
        final String _query = "\n                DELETE FROM t_actDraft WHERE 1=1\n            ";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.O00000Oo();
    final O00000oo_2 _stmt = __preparedStmtOfDeleteAll.O000000o();
    __db.O00000o0();
    try {
      _stmt.O000000o();
      __db.O0000o00();
    } finally {
      // This runs even if the delete throws, so _stmt is always handed back to
      // __preparedStmtOfDeleteAll after being acquired.
      __db.O00000oO();
      __preparedStmtOfDeleteAll.O000000o(_stmt);
    }
  }

  @Override

  public ActDraftModel getDraft() {
    // There is no ORDER BY, so with several rows, which draft comes back depends on the table's
    // row order.
    final String _sql = "\n        SELECT * FROM t_actDraft\n       ";
    final O0000Oo _statement = O0000Oo.O000000o(_sql, 0);
    __db.O00000Oo();
    final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "_id");
      final int _cursorIndexOfDraftContent = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "draftContent");
      final int _cursorIndexOfSelectedVideoPath = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "selectedVideoPath");
      final int _cursorIndexOfSelectedVideoCoverPath = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "selectedVideoCoverPath");
      final int _cursorIndexOfSelectedVideoId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "selectedVideoId");
      final int _cursorIndexOfSelectedImagePath = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "selectedImagePath");
      final ActDraftModel _result;
      // Only the first row is read, and an empty table returns null.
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
        // _id is not a constructor argument, so it is set after construction.
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The query runs only once, so the cursor is closed and the statement released here.
      _cursor.close();
      _statement.O00000Oo();
    }
  }
}
