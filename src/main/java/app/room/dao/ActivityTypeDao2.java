package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.ActivityType;

import O0000oO.O0000oOO.O00000Oo;
import O0000oO.O0000oOO.O0000OOo;
import O0000oO.O0000oOO.O0000Oo;
import O0000oO.O0000oOO.O0000o0;
import O0000oO.O0000oo0.O000000o.O00000oo_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps ActivityType rows of t_ActivityTypeAll to and from objects; column names in the SQL strings
 * below must match the getters and setters used.
 */
@SuppressWarnings("unchecked")
public final class ActivityTypeDao2 extends ActivityTypeDao {
  public final O0000OOo database;

  public final O00000Oo<ActivityType> insertionAdapter;

  public final BoolIntConverter boolConverter = new BoolIntConverter();

  public final O0000o0 deleteAdapter;

  public ActivityTypeDao2(O0000OOo database) {
    this.database = database;
    this.insertionAdapter = new O00000Oo<ActivityType>(database) {
      @Override
      public String O00000o0() {
        // nullif turns an _id of 0 into NULL, so 0 is never written as a key value; INSERT OR
        // REPLACE replaces a row that collides on a unique key instead of failing. The 18
        // placeholders follow the column list, which the bind indexes 1 to 18 below must track.
        return "INSERT OR REPLACE INTO `t_ActivityTypeAll` (`_id`,`activityTypeId`,`activityTypeSuperiorId`,`addTime`,`addUser`,`count`,`disabled`,`disabledTime`,`imgFileId`,`imgFileUrl`,`introIconFileId`,`introIconFileUrl`,`mapIconFileId`,`mapIconFileUrl`,`name`,`updTime`,`updUser`,`verNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void O000000o(O00000oo_2 statement, ActivityType value) {
        // _id is bound as is; the nullif in the SQL handles the 0 case.
        statement.O000000o(1, value.get_id());
        // Every nullable field goes through the index-only overload when null, so the value
        // overload never receives null.
        if (value.getActivityTypeId() == null) {
          statement.O000000o(2);
        } else {
          statement.O000000o(2, value.getActivityTypeId());
        }
        if (value.getActivityTypeSuperiorId() == null) {
          statement.O000000o(3);
        } else {
          statement.O000000o(3, value.getActivityTypeSuperiorId());
        }
        statement.O000000o(4, value.getAddTime());
        if (value.getAddUser() == null) {
          statement.O000000o(5);
        } else {
          statement.O000000o(5, value.getAddUser());
        }
        statement.O000000o(6, value.getCount());
        final int _tmp;
        // A true flag is stored as 1 and false as 0; the readers treat any nonzero value as true.
        _tmp = value.getDisabled() ? 1 : 0;
        // the converter's result is not used; the flag is bound as 0/1
        boolConverter.toInt(_tmp != 0);
        statement.O000000o(7, _tmp);
        statement.O000000o(8, value.getDisabledTime());
        if (value.getImgFileId() == null) {
          statement.O000000o(9);
        } else {
          statement.O000000o(9, value.getImgFileId());
        }
        if (value.getImgFileUrl() == null) {
          statement.O000000o(10);
        } else {
          statement.O000000o(10, value.getImgFileUrl());
        }
        if (value.getIntroIconFileId() == null) {
          statement.O000000o(11);
        } else {
          statement.O000000o(11, value.getIntroIconFileId());
        }
        if (value.getIntroIconFileUrl() == null) {
          statement.O000000o(12);
        } else {
          statement.O000000o(12, value.getIntroIconFileUrl());
        }
        if (value.getMapIconFileId() == null) {
          statement.O000000o(13);
        } else {
          statement.O000000o(13, value.getMapIconFileId());
        }
        if (value.getMapIconFileUrl() == null) {
          statement.O000000o(14);
        } else {
          statement.O000000o(14, value.getMapIconFileUrl());
        }
        if (value.getName() == null) {
          statement.O000000o(15);
        } else {
          statement.O000000o(15, value.getName());
        }
        // Times and verNo are primitives and are always bound as values, never through the
        // index-only overload.
        statement.O000000o(16, value.getUpdTime());
        if (value.getUpdUser() == null) {
          statement.O000000o(17);
        } else {
          statement.O000000o(17, value.getUpdUser());
        }
        statement.O000000o(18, value.getVerNo());
      }
    };
    this.deleteAdapter = new O0000o0(database) {
      @Override
      public String O00000o0() {
        // WHERE 1=1 matches every row, so this empties the whole table.
        String query = "\n                DELETE FROM t_ActivityTypeAll WHERE 1=1\n            ";
        return query;
      }
    };
  }

  @Override
  public LiveData<List<ActivityType>> getActivityTypes() {
    final String _sql = "\n" +
            "        SELECT * FROM t_ActivityTypeAll where activityTypeSuperiorId = \"0\"\n" +
            "       ";
    // The statement has no parameters, hence the 0.
    final O0000Oo _statement = O0000Oo.O000000o(_sql, 0);
    // The statement is built once and reused by every run of the callable; only the table name
    // given here ties the query to t_ActivityTypeAll.
    return database.O0000O0o().O000000o(new String[]{"t_ActivityTypeAll"}, false, new Callable<List<ActivityType>>() {
      @Override
      public void finalize() {
        _statement.O00000Oo();
      }

      @Override
      public List<ActivityType> call() {
        final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(database, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run, so the order of columns in SELECT *
          // does not matter.
          final int _cursorIndexOfId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "_id");
          final int _cursorIndexOfActivityTypeId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "activityTypeId");
          final int _cursorIndexOfActivityTypeSuperiorId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "activityTypeSuperiorId");
          final int _cursorIndexOfAddTime = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "addTime");
          final int _cursorIndexOfAddUser = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "addUser");
          final int _cursorIndexOfCount = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "count");
          final int _cursorIndexOfDisabled = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "disabled");
          final int _cursorIndexOfDisabledTime = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "disabledTime");
          final int _cursorIndexOfImgFileId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "imgFileId");
          final int _cursorIndexOfImgFileUrl = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "imgFileUrl");
          final int _cursorIndexOfIntroIconFileId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "introIconFileId");
          final int _cursorIndexOfIntroIconFileUrl = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "introIconFileUrl");
          final int _cursorIndexOfMapIconFileId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "mapIconFileId");
          final int _cursorIndexOfMapIconFileUrl = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "mapIconFileUrl");
          final int _cursorIndexOfName = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "name");
          final int _cursorIndexOfUpdTime = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "updTime");
          final int _cursorIndexOfUpdUser = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "updUser");
          final int _cursorIndexOfVerNo = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "verNo");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<ActivityType> _result = new ArrayList<ActivityType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityType _item;
            _item = new ActivityType();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);

            _item.set_id(_tmp);
            final String _tmpActivityTypeId;
            _tmpActivityTypeId = _cursor.getString(_cursorIndexOfActivityTypeId);
            _item.setActivityTypeId(_tmpActivityTypeId);
            final String _tmpActivityTypeSuperiorId;
            _tmpActivityTypeSuperiorId = _cursor.getString(_cursorIndexOfActivityTypeSuperiorId);
            _item.setActivityTypeSuperiorId(_tmpActivityTypeSuperiorId);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            _item.setAddTime(_tmpAddTime);
            final String _tmpAddUser;
            _tmpAddUser = _cursor.getString(_cursorIndexOfAddUser);
            _item.setAddUser(_tmpAddUser);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);

            _item.setCount(_tmpCount);
            final boolean _tmpDisabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);

            // Any nonzero stored value reads as true.
            _tmpDisabled = _tmp_1 != 0;
            _item.setDisabled(_tmpDisabled);
            final long _tmpDisabledTime;
            _tmpDisabledTime = _cursor.getLong(_cursorIndexOfDisabledTime);
            _item.setDisabledTime(_tmpDisabledTime);
            final String _tmpImgFileId;
            _tmpImgFileId = _cursor.getString(_cursorIndexOfImgFileId);
            _item.setImgFileId(_tmpImgFileId);
            final String _tmpImgFileUrl;
            _tmpImgFileUrl = _cursor.getString(_cursorIndexOfImgFileUrl);
            _item.setImgFileUrl(_tmpImgFileUrl);
            final String _tmpIntroIconFileId;
            _tmpIntroIconFileId = _cursor.getString(_cursorIndexOfIntroIconFileId);
            _item.setIntroIconFileId(_tmpIntroIconFileId);
            final String _tmpIntroIconFileUrl;
            _tmpIntroIconFileUrl = _cursor.getString(_cursorIndexOfIntroIconFileUrl);
            _item.setIntroIconFileUrl(_tmpIntroIconFileUrl);
            final String _tmpMapIconFileId;
            _tmpMapIconFileId = _cursor.getString(_cursorIndexOfMapIconFileId);
            _item.setMapIconFileId(_tmpMapIconFileId);
            final String _tmpMapIconFileUrl;
            _tmpMapIconFileUrl = _cursor.getString(_cursorIndexOfMapIconFileUrl);
            _item.setMapIconFileUrl(_tmpMapIconFileUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final long _tmpUpdTime;
            _tmpUpdTime = _cursor.getLong(_cursorIndexOfUpdTime);
            _item.setUpdTime(_tmpUpdTime);
            final String _tmpUpdUser;
            _tmpUpdUser = _cursor.getString(_cursorIndexOfUpdUser);
            _item.setUpdUser(_tmpUpdUser);
            final int _tmpVerNo;
            _tmpVerNo = _cursor.getInt(_cursorIndexOfVerNo);
            _item.setVerNo(_tmpVerNo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<ActivityType> findActivityTypes(String id) {
    final String _sql = "\n" +
            "        SELECT * FROM t_ActivityTypeAll where activityTypeSuperiorId = ?\n" +
            "       ";
    final O0000Oo _statement = O0000Oo.O000000o(_sql, 1);
    int _argIndex = 1;
    // A null id takes the index-only overload instead of the value overload.
    if (id == null) {
      _statement.O000000o(_argIndex);
    } else {
      _statement.O000000o(_argIndex, id);
    }
    // Runs before the cursor is opened for each synchronous query here; keep this order.
    database.O00000Oo();
    final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "_id");
      final int _cursorIndexOfActivityTypeId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "activityTypeId");
      final int _cursorIndexOfActivityTypeSuperiorId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "activityTypeSuperiorId");
      final int _cursorIndexOfAddTime = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "addTime");
      final int _cursorIndexOfAddUser = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "addUser");
      final int _cursorIndexOfCount = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "count");
      final int _cursorIndexOfDisabled = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "disabled");
      final int _cursorIndexOfDisabledTime = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "disabledTime");
      final int _cursorIndexOfImgFileId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "imgFileId");
      final int _cursorIndexOfImgFileUrl = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "imgFileUrl");
      final int _cursorIndexOfIntroIconFileId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "introIconFileId");
      final int _cursorIndexOfIntroIconFileUrl = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "introIconFileUrl");
      final int _cursorIndexOfMapIconFileId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "mapIconFileId");
      final int _cursorIndexOfMapIconFileUrl = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "mapIconFileUrl");
      final int _cursorIndexOfName = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "name");
      final int _cursorIndexOfUpdTime = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "updTime");
      final int _cursorIndexOfUpdUser = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "updUser");
      final int _cursorIndexOfVerNo = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "verNo");
      // An id with no children gives an empty list.
      final List<ActivityType> _result = new ArrayList<ActivityType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActivityType _item;
        _item = new ActivityType();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);

        _item.set_id(_tmp);
        final String _tmpActivityTypeId;
        _tmpActivityTypeId = _cursor.getString(_cursorIndexOfActivityTypeId);
        _item.setActivityTypeId(_tmpActivityTypeId);
        final String _tmpActivityTypeSuperiorId;
        _tmpActivityTypeSuperiorId = _cursor.getString(_cursorIndexOfActivityTypeSuperiorId);
        _item.setActivityTypeSuperiorId(_tmpActivityTypeSuperiorId);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        _item.setAddTime(_tmpAddTime);
        final String _tmpAddUser;
        _tmpAddUser = _cursor.getString(_cursorIndexOfAddUser);
        _item.setAddUser(_tmpAddUser);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);

        _item.setCount(_tmpCount);
        final boolean _tmpDisabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisabled);

        _tmpDisabled = _tmp_1 != 0;
        _item.setDisabled(_tmpDisabled);
        final long _tmpDisabledTime;
        _tmpDisabledTime = _cursor.getLong(_cursorIndexOfDisabledTime);
        _item.setDisabledTime(_tmpDisabledTime);
        final String _tmpImgFileId;
        _tmpImgFileId = _cursor.getString(_cursorIndexOfImgFileId);
        _item.setImgFileId(_tmpImgFileId);
        final String _tmpImgFileUrl;
        _tmpImgFileUrl = _cursor.getString(_cursorIndexOfImgFileUrl);
        _item.setImgFileUrl(_tmpImgFileUrl);
        final String _tmpIntroIconFileId;
        _tmpIntroIconFileId = _cursor.getString(_cursorIndexOfIntroIconFileId);
        _item.setIntroIconFileId(_tmpIntroIconFileId);
        final String _tmpIntroIconFileUrl;
        _tmpIntroIconFileUrl = _cursor.getString(_cursorIndexOfIntroIconFileUrl);
        _item.setIntroIconFileUrl(_tmpIntroIconFileUrl);
        final String _tmpMapIconFileId;
        _tmpMapIconFileId = _cursor.getString(_cursorIndexOfMapIconFileId);
        _item.setMapIconFileId(_tmpMapIconFileId);
        final String _tmpMapIconFileUrl;
        _tmpMapIconFileUrl = _cursor.getString(_cursorIndexOfMapIconFileUrl);
        _item.setMapIconFileUrl(_tmpMapIconFileUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpUpdTime;
        _tmpUpdTime = _cursor.getLong(_cursorIndexOfUpdTime);
        _item.setUpdTime(_tmpUpdTime);
        final String _tmpUpdUser;
        _tmpUpdUser = _cursor.getString(_cursorIndexOfUpdUser);
        _item.setUpdUser(_tmpUpdUser);
        final int _tmpVerNo;
        _tmpVerNo = _cursor.getInt(_cursorIndexOfVerNo);
        _item.setVerNo(_tmpVerNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.O00000Oo();
    }
  }

  @Override
  public String resolveTypeName(String id) {
    final String _sql = "\n" +
            "        SELECT name FROM t_ActivityTypeAll where activityTypeId = ?\n" +
            "       ";
    final O0000Oo _statement = O0000Oo.O000000o(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.O000000o(_argIndex);
    } else {
      _statement.O000000o(_argIndex, id);
    }
    database.O00000Oo();
    final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(database, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        // Column 0 is name, the only column selected.
        _result = _cursor.getString(0);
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
