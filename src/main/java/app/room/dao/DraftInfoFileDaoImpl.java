package app.room.dao;

import android.database.Cursor;

import com.dorvinix.baselibrary.room.model.ActDraftInfoFile;

import java.util.ArrayList;
import java.util.List;

import O0000oO.O0000oOO.O00000Oo;
import O0000oO.O0000oOO.O0000OOo;
import O0000oO.O0000oOO.O0000Oo;
import O0000oO.O0000oOO.O0000o0;
import O0000oO.O0000oo0.O000000o.O00000oo_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftInfoFileDaoImpl extends DraftInfoFileDao {
  public final O0000OOo __db;

  public final O00000Oo<ActDraftInfoFile> __insertionAdapterOfActDraftInfoFile;

  public DraftInfoFileDaoImpl(O0000OOo __db) {
    this.__db = __db;
    this.__insertionAdapterOfActDraftInfoFile = new O00000Oo<ActDraftInfoFile>(__db) {
      @Override
      public String O00000o0() {
        // nullif maps an id of 0 to NULL, and OR REPLACE overwrites any row with the same id.
        return "INSERT OR REPLACE INTO `t_draftInfoFile` (`id`,`actId`,`filePath`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void O000000o(O00000oo_2 stmt, ActDraftInfoFile value) {
        stmt.O000000o(1, value.getId());
        // id and actId are bound directly, and only filePath is checked for null.
        stmt.O000000o(2, value.getActId());
        if (value.getFilePath() == null) {
          stmt.O000000o(3);
        } else {
          stmt.O000000o(3, value.getFilePath());
        }
      }
    };
    new O0000o0(__db) {
      @Override
      public String O00000o0() {
        final String _query = "\n                DELETE FROM t_draftInfoFile WHERE 1=1\n            ";
        return _query;
      }
    };
  }

  @Override

  public List<ActDraftInfoFile> getFilesByActId(int actId) {
    final String _sql = "\n        SELECT * FROM t_draftInfoFile WHERE actId =?\n       ";
    final O0000Oo _statement = O0000Oo.O000000o(_sql, 1);
    int _argIndex = 1;
    // Arguments are 1-based, so the single placeholder in _sql is index 1, matching the count of 1
    // above.
    _statement.O000000o(_argIndex, actId);
    __db.O00000Oo();
    final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "id");
      final int _cursorIndexOfActId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "actId");
      final int _cursorIndexOfFilePath = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "filePath");
      final List<ActDraftInfoFile> _result = new ArrayList<ActDraftInfoFile>(_cursor.getCount());
      // No match yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final ActDraftInfoFile _item;
        final int _tmpActId;
        _tmpActId = _cursor.getInt(_cursorIndexOfActId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item = new ActDraftInfoFile(_tmpActId,_tmpFilePath);
        // id is not a constructor argument, so it is set after construction.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are both released even if reading a row throws.
      _cursor.close();
      _statement.O00000Oo();
    }
  }
}
