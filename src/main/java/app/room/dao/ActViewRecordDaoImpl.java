package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.ActViewRecordModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import O0000oO.O0000oOO.O00000Oo;
import O0000oO.O0000oOO.O0000OOo;
import O0000oO.O0000oOO.O0000Oo;
import O0000oO.O0000oOO.O0000o0;
import O0000oO.O0000oo0.O000000o.O00000oo_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActViewRecordDaoImpl extends ActViewRecordDao {
  public final O0000OOo __db;

  public final O00000Oo<ActViewRecordModel> __insertionAdapterOfActViewRecordModel;

  public final O0000o0 __preparedStmtOfDeleteAll;

  public ActViewRecordDaoImpl(O0000OOo __db) {
    this.__db = __db;
    this.__insertionAdapterOfActViewRecordModel = new O00000Oo<ActViewRecordModel>(__db) {
      @Override
      public String O00000o0() {
        // nullif turns an _id of 0 into NULL, and OR REPLACE overwrites any existing row with the
        // same key.
        return "INSERT OR REPLACE INTO `t_ActViewRecord` (`_id`,`timestamp`,`activityId`,`actJson`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void O000000o(O00000oo_2 stmt, ActViewRecordModel value) {
        stmt.O000000o(1, value.get_id());
        stmt.O000000o(2, value.getTimestamp());
        // activityId and actJson may be null, and a null goes through the one-argument overload
        // instead of being passed as a value.
        if (value.getActivityId() == null) {
          stmt.O000000o(3);
        } else {
          stmt.O000000o(3, value.getActivityId());
        }
        if (value.getActJson() == null) {
          stmt.O000000o(4);
        } else {
          stmt.O000000o(4, value.getActJson());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new O0000o0(__db) {
      @Override
      public String O00000o0() {
        final String _query = "DELETE FROM t_ActViewRecord";
        return _query;
      }
    };
  }

  @Override

  public LiveData<List<ActViewRecordModel>> getActViewRecords() {
    // Rows are sorted by timestamp descending, so the newest records come first.
    final String _sql = "select * from t_ActViewRecord order by timestamp desc";
    final O0000Oo _statement = O0000Oo.O000000o(_sql, 0);
    // The callable is tied to t_ActViewRecord by name, so renaming the table means updating this
    // array too.
    return __db.O0000O0o().O000000o(new String[]{"t_ActViewRecord"}, false, new Callable<List<ActViewRecordModel>>() {
      @Override
      public List<ActViewRecordModel> call() throws Exception {
        final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "_id");
          final int _cursorIndexOfTimestamp = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "timestamp");
          final int _cursorIndexOfActivityId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "activityId");
          final int _cursorIndexOfActJson = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "actJson");
          // The list is sized from the row count, and an empty table yields an empty list, never
          // null.
          final List<ActViewRecordModel> _result = new ArrayList<ActViewRecordModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActViewRecordModel _item;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfActivityId);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfActJson);
            _item = new ActViewRecordModel(_tmp,_tmp_1,_tmp_2,_tmp_3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every call() reuses _statement, so it is released here rather than in the finally block.
      @Override
      public void finalize() {
        _statement.O00000Oo();
      }
    });
  }
}
