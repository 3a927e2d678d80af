/*
 * Stores and reads ActivityType rows of t_ActivityTypeAll through a RoomDatabase. Writes go
 * through insertionAdapter, whose INSERT OR REPLACE is bound field by field per entity, and
 * through deleteAll, which reuses one shared DELETE statement; both run inside their own
 * transaction. getActivityTypes returns LiveData whose callable reruns its query whenever the
 * invalidation tracker reports a change to the table. findActivityTypes, query and resolveTypeName
 * query synchronously on the calling thread, each first asserting that no suspending transaction
 * is active. findActivityTypes and query share queryList, which binds one string argument and maps
 * every column of each row into an ActivityType.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.ActivityType;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps ActivityType rows of t_ActivityTypeAll to and from objects; column names in the SQL strings
 * below must match the getters and setters used.
 */
@SuppressWarnings("unchecked")
public final class ActivityTypeDaoImpl extends ActivityTypeDao {
  /**
   * Database that every statement and transaction in this class runs against.
   */
  public final RoomDatabase database;

  /**
   * Built in the constructor; its bind fills the 18 placeholders from one ActivityType for each
   * row inserted.
   */
  public final EntityInsertionAdapter<ActivityType> insertionAdapter;

  /**
   * Only used inside insertionAdapter's bind.
   */
  public final BoolIntConverter boolConverter = new BoolIntConverter();

  /**
   * One reusable DELETE statement; each acquire in deleteAll is paired with one release so the
   * statement can be handed out again.
   */
  public final SharedSQLiteStatement deleteAdapter;

  /**
   * The constructor only builds the two statement objects; no SQL runs here.
   */
  public ActivityTypeDaoImpl(RoomDatabase database) {
    this.database = database;
    // Anonymous adapter owned by this DAO: createQuery supplies the INSERT to compile, and bind is
    // called once for each entity being written.
    this.insertionAdapter = new EntityInsertionAdapter<ActivityType>(database) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so 0 is never written as a key value; INSERT OR
        // REPLACE replaces a row that collides on a unique key instead of failing. The 18
        // placeholders follow the column list, which the bind indexes 1 to 18 below must track.
        return "INSERT OR REPLACE INTO `t_ActivityTypeAll` (`_id`,`activityTypeId`,`activityTypeSuperiorId`,`addTime`,`addUser`,`count`,`disabled`,`disabledTime`,`imgFileId`,`imgFileUrl`,`introIconFileId`,`introIconFileUrl`,`mapIconFileId`,`mapIconFileUrl`,`name`,`updTime`,`updUser`,`verNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Index n here must match the nth column listed in createQuery, so adding a column means
      // adding a placeholder and a bind at the same position; for example name is the 15th column
      // and is bound at 15.
      @Override
      public void bind(SupportSQLiteStatement statement, ActivityType value) {
        // _id is bound as is; the nullif in the SQL handles the 0 case.
        statement.bindLong(1, value.get_id());
        // Every nullable field goes through the index-only overload when null, so the value
        // overload never receives null.
        if (value.getActivityTypeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getActivityTypeId());
        }
        // activityTypeSuperiorId at 3 is the column getActivityTypes and findActivityTypes filter
        // on, so a row stored with NULL here matches neither of them.
        if (value.getActivityTypeSuperiorId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getActivityTypeSuperiorId());
        }
        statement.bindLong(4, value.getAddTime());
        if (value.getAddUser() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAddUser());
        }
        statement.bindLong(6, value.getCount());
        // Example: getDisabled() true gives _tmp 1, so column 7 holds 1; false gives 0.
        final int _tmp;
        // A true flag is stored as 1 and false as 0; the readers treat any nonzero value as true.
        _tmp = value.getDisabled() ? 1 : 0;
        // the converter's result is not used; the flag is bound as 0/1
        boolConverter.toInt(_tmp != 0);
        statement.bindLong(7, _tmp);
        statement.bindLong(8, value.getDisabledTime());
        if (value.getImgFileId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getImgFileId());
        }
        if (value.getImgFileUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getImgFileUrl());
        }
        if (value.getIntroIconFileId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getIntroIconFileId());
        }
        if (value.getIntroIconFileUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getIntroIconFileUrl());
        }
        if (value.getMapIconFileId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getMapIconFileId());
        }
        if (value.getMapIconFileUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getMapIconFileUrl());
        }
        // name at 15 is the column resolveTypeName reads back.
        if (value.getName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getName());
        }
        // Times and verNo are primitives and are always bound as values, never through the
        // index-only overload.
        statement.bindLong(16, value.getUpdTime());
        if (value.getUpdUser() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getUpdUser());
        }
        // verNo is the 18th and last placeholder; a field of ActivityType with no column in the
        // list is not stored.
        statement.bindLong(18, value.getVerNo());
      }
    };
    // Handed out by acquire in deleteAll and returned by release there, so repeated calls reuse
    // one compiled DELETE.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // WHERE 1=1 matches every row, so this empties the whole table.
        String query = "\n                DELETE FROM t_ActivityTypeAll WHERE 1=1\n            ";
        return query;
      }
    };
  }

  /**
   * Returns the root types, those whose activityTypeSuperiorId equals the text "0"; the LiveData
   * recomputes the whole list whenever the tracker reports a change to t_ActivityTypeAll while it
   * is observed.
   */
  @Override
  public LiveData<List<ActivityType>> getActivityTypes() {
    // The surrounding newlines and spaces are part of the SQL string but do not change what it
    // selects.
    final String _sql = "\n" +
            "        SELECT * FROM t_ActivityTypeAll where activityTypeSuperiorId = \"0\"\n" +
            "       ";
    // The statement has no parameters, hence the 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is built once and reused by every run of the callable; only the table name
    // given here ties the query to t_ActivityTypeAll.
    return database.getInvalidationTracker().createLiveData(new String[]{"t_ActivityTypeAll"}, false, new Callable<List<ActivityType>>() {
      // The statement has to outlive every rerun of call, so it is released only when the callable
      // itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ActivityType> call() {
        // false means the cursor is not copied first, and null passes no cancellation signal, so a
        // run cannot be stopped partway.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run, so the order of columns in SELECT *
          // does not matter.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // getColumnIndexOrThrow throws when a column is missing, so a table lacking any of these
          // 18 columns fails the run before any row is read.
          final int _cursorIndexOfActivityTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityTypeId");
          final int _cursorIndexOfActivityTypeSuperiorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityTypeSuperiorId");
          final int _cursorIndexOfAddTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfAddUser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addUser");
          final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
          final int _cursorIndexOfDisabledTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "disabledTime");
          final int _cursorIndexOfImgFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imgFileId");
          final int _cursorIndexOfImgFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imgFileUrl");
          final int _cursorIndexOfIntroIconFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "introIconFileId");
          final int _cursorIndexOfIntroIconFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "introIconFileUrl");
          final int _cursorIndexOfMapIconFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mapIconFileId");
          final int _cursorIndexOfMapIconFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mapIconFileUrl");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUpdTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updTime");
          final int _cursorIndexOfUpdUser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updUser");
          final int _cursorIndexOfVerNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "verNo");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<ActivityType> _result = new ArrayList<ActivityType>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false at the end.
          while(_cursor.moveToNext()) {
            final ActivityType _item;
            // A fresh object per row from the no-argument constructor; each of the 18 fields is
            // then set from its own column.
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
            // Rows are added in cursor order; the SQL has no ORDER BY, so that order is whatever
            // SQLite returns.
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

  /**
   * Returns the children of a type: rows whose activityTypeSuperiorId equals id, read
   * synchronously through queryList.
   */
  @Override
  public List<ActivityType> findActivityTypes(String id) {
    final String _sql = "\n" +
            "        SELECT * FROM t_ActivityTypeAll where activityTypeSuperiorId = ?\n" +
            "       ";
    return queryList(_sql, id);
  }

  /**
   * Looks up one type by activityTypeId; with no match the list is empty and null is returned, and
   * with several matches the first row in cursor order wins.
   */
  @Override
  public ActivityType query(String id) {
    final List<ActivityType> _result = queryList("SELECT * FROM t_ActivityTypeAll where activityTypeId = ?", id);
    // Example: two rows with the same activityTypeId give a list of 2, and only _result.get(0) is
    // returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Shared body of the two one-argument queries: _sql must select every column mapped below and
   * contain exactly one placeholder, which id fills. The statement is acquired here and released
   * in the finally after the cursor is closed.
   */
  private List<ActivityType> queryList(String _sql, String id) {
    // 1 is the argument count, matching the single placeholder in each caller's SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id takes the index-only overload instead of the value overload.
    if (id == null) {
      // In SQL a comparison with NULL is never true, so a null id gives an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs before the cursor is opened for each synchronous query here; keep this order.
    database.assertNotSuspendingTransaction();
    // As in getActivityTypes, false skips copying the cursor and null gives no cancellation
    // signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // A missing column throws straight to the caller of findActivityTypes or query, after which
      // the finally still closes the cursor and releases the statement.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfActivityTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityTypeId");
      final int _cursorIndexOfActivityTypeSuperiorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityTypeSuperiorId");
      final int _cursorIndexOfAddTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfAddUser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addUser");
      final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfDisabledTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "disabledTime");
      final int _cursorIndexOfImgFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imgFileId");
      final int _cursorIndexOfImgFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imgFileUrl");
      final int _cursorIndexOfIntroIconFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "introIconFileId");
      final int _cursorIndexOfIntroIconFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "introIconFileUrl");
      final int _cursorIndexOfMapIconFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mapIconFileId");
      final int _cursorIndexOfMapIconFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mapIconFileUrl");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updTime");
      final int _cursorIndexOfUpdUser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updUser");
      final int _cursorIndexOfVerNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "verNo");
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
      // The cursor closes first, then the statement is returned to Room's pool; both happen on
      // success and on exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the name of the type with the given activityTypeId, or null when no row matches; only
   * the name column is selected, so no ActivityType is built.
   */
  @Override
  public String resolveTypeName(String id) {
    final String _sql = "\n" +
            "        SELECT name FROM t_ActivityTypeAll where activityTypeId = ?\n" +
            "       ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in queryList, a null id matches nothing, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Empties t_ActivityTypeAll in its own transaction; the statement goes back to deleteAdapter in
   * the finally whether the delete succeeded or threw.
   */
  @Override
  public void deleteAll() {
    // Throws inside a suspending transaction before any statement is acquired.
    database.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released after endTransaction, so the statement is held
    // for the whole transaction.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(_stmt);
    }
  }

  /**
   * Inserts or replaces every element in one transaction, so a failure partway leaves none of the
   * list written.
   */
  @Override
  public void insert(final java.util.List<ActivityType> activityTypes) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element; an empty list writes
      // nothing but still commits an empty transaction.
      insertionAdapter.insert(activityTypes);
      // Reached only after every row went in; an exception skips it and endTransaction rolls all
      // of them back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
