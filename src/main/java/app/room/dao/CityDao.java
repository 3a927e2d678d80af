/*
 * Stores and reads city rows in the t_city table of a Room database. The constructor builds the
 * insert statement and the delete-all statement once, and they are reused on every call. insert
 * and deleteAll run those statements inside a transaction. getDefaultCity and getAllCities copy
 * each cursor row, column by column, into a CityModel. The onlineFlag and defaultCity booleans are
 * stored as 1/0 and read back as nonzero, and every operation first asserts that no suspending
 * transaction is open.
 */
package app.room.dao;

import android.database.Cursor;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.CityModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CityDao extends CityDaoBase {
  /**
   * Shared by every operation here for queries, transactions and the two prepared statements.
   */
  public final RoomDatabase database;

  /**
   * Reused for each row of insert; its placeholders are filled by bind in the column order of
   * createQuery.
   */
  public final EntityInsertionAdapter<CityModel> insertionAdapter;

  public final BoolIntConverter boolConverter = new BoolIntConverter();

  /**
   * Holds one compiled DELETE that deleteAll acquires and releases on each call, so the statement
   * is prepared once.
   */
  public final SharedSQLiteStatement deleteAdapter;

  public CityDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CityModel>(database) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so new rows can be passed with id 0; OR REPLACE
        // overwrites a row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `t_city` (`_id`,`activityNum`,`backgroundImgId`,`backgroundImgUrl`,`cityCode`,`cityId`,`cityName`,`latitude`,`longitude`,`onlineFlag`,`userNum`,`videoNum`,`defaultCity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CityModel value) {
        // Placeholder numbers 1 to 13 must follow the column list in createQuery; reordering
        // either side writes values into the wrong columns.
        statement.bindLong(1, value.get_id());
        statement.bindLong(2, value.getActivityNum());
        // Null strings are bound as SQL NULL rather than passed to bindString; the same pattern
        // repeats for each nullable text column.
        if (value.getBackgroundImgId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBackgroundImgId());
        }
        if (value.getBackgroundImgUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBackgroundImgUrl());
        }
        if (value.getCityCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCityCode());
        }
        if (value.getCityId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCityId());
        }
        if (value.getCityName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCityName());
        }
        statement.bindDouble(8, value.getLatitude());
        statement.bindDouble(9, value.getLongitude());
        final int _tmp;
        // true is stored as 1 and false as 0, which is what the readers below test with != 0.
        _tmp = value.getOnlineFlag() ? 1 : 0;
        // the converter's result is not used; the flag is bound as 0/1
        getBooleanConverter(CityDao.this).toInt(_tmp != 0);
        statement.bindLong(10, _tmp);
        statement.bindLong(11, value.getUserNum());
        statement.bindLong(12, value.getVideoNum());
        final int _tmp_1;
        // Same 1/0 encoding as onlineFlag, and getDefaultCity's filter relies on it.
        _tmp_1 = value.getDefaultCity() ? 1 : 0;
        getBooleanConverter(CityDao.this).toInt(_tmp_1 != 0);
        statement.bindLong(13, _tmp_1);
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // WHERE 1=1 matches every row, so executing it empties the table.
        String query = "\n                DELETE FROM t_city WHERE 1=1\n            ";
        return query;
      }
    };
  }

  /**
   * Static accessor that lets the anonymous insertion adapter reach this instance's converter
   * through CityDao.this.
   */
  public static BoolIntConverter getBooleanConverter(CityDao dao) {
    return dao.boolConverter;
  }

  @Override
  public CityModel getDefaultCity() {
    // Matches rows whose defaultCity was stored as 1 by insert; nothing here stops several rows
    // from matching.
    final String _sql = "\n" +
            "        SELECT * FROM t_city WHERE defaultCity = \"1\"\n" +
            "       ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending transaction, so this read must run on a blocking
    // path.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast with an exception if the table lacks a column, instead of
      // returning -1 and reading garbage.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfActivityNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityNum");
      final int _cursorIndexOfBackgroundImgId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImgId");
      final int _cursorIndexOfBackgroundImgUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImgUrl");
      final int _cursorIndexOfCityCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfOnlineFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "onlineFlag");
      final int _cursorIndexOfUserNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userNum");
      final int _cursorIndexOfVideoNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoNum");
      final int _cursorIndexOfDefaultCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCity");
      final CityModel _result;
      // Only the first matching row is used; with no match the method returns null, so callers
      // must handle a missing default.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpActivityNum;
        _tmpActivityNum = _cursor.getInt(_cursorIndexOfActivityNum);
        final String _tmpBackgroundImgId;
        _tmpBackgroundImgId = _cursor.getString(_cursorIndexOfBackgroundImgId);
        final String _tmpBackgroundImgUrl;
        _tmpBackgroundImgUrl = _cursor.getString(_cursorIndexOfBackgroundImgUrl);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityId;
        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final boolean _tmpOnlineFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnlineFlag);

        // Any nonzero value reads as true, so a stored 2 also gives true.
        _tmpOnlineFlag = _tmp != 0;
        final int _tmpUserNum;
        _tmpUserNum = _cursor.getInt(_cursorIndexOfUserNum);
        final int _tmpVideoNum;
        _tmpVideoNum = _cursor.getInt(_cursorIndexOfVideoNum);
        final boolean _tmpDefaultCity;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultCity);

        _tmpDefaultCity = _tmp_1 != 0;
        _result = new CityModel(_tmpId,_tmpActivityNum,_tmpBackgroundImgId,_tmpBackgroundImgUrl,_tmpCityCode,_tmpCityId,_tmpCityName,_tmpLatitude,_tmpLongitude,_tmpOnlineFlag,_tmpUserNum,_tmpVideoNum,_tmpDefaultCity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the pooled query even when mapping
      // throws, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityModel> getAllCities() {
    final String _sql = "\n" +
            "        SELECT * FROM t_city \n" +
            "       ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfActivityNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityNum");
      final int _cursorIndexOfBackgroundImgId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImgId");
      final int _cursorIndexOfBackgroundImgUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImgUrl");
      final int _cursorIndexOfCityCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfOnlineFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "onlineFlag");
      final int _cursorIndexOfUserNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userNum");
      final int _cursorIndexOfVideoNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoNum");
      final int _cursorIndexOfDefaultCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCity");
      // Sized from the row count up front; an empty table gives an empty list, never null.
      final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once, in the order the
      // cursor returns them.
      while(_cursor.moveToNext()) {
        final CityModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpActivityNum;
        _tmpActivityNum = _cursor.getInt(_cursorIndexOfActivityNum);
        final String _tmpBackgroundImgId;
        _tmpBackgroundImgId = _cursor.getString(_cursorIndexOfBackgroundImgId);
        final String _tmpBackgroundImgUrl;
        _tmpBackgroundImgUrl = _cursor.getString(_cursorIndexOfBackgroundImgUrl);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityId;
        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final boolean _tmpOnlineFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnlineFlag);
        _tmpOnlineFlag = _tmp != 0;
        final int _tmpUserNum;
        _tmpUserNum = _cursor.getInt(_cursorIndexOfUserNum);
        final int _tmpVideoNum;
        _tmpVideoNum = _cursor.getInt(_cursorIndexOfVideoNum);
        final boolean _tmpDefaultCity;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultCity);
        // Same nonzero-is-true rule as getDefaultCity, keeping both readers consistent with
        // insert.
        _tmpDefaultCity = _tmp_1 != 0;
        _item = new CityModel(_tmpId,_tmpActivityNum,_tmpBackgroundImgId,_tmpBackgroundImgUrl,_tmpCityCode,_tmpCityId,_tmpCityName,_tmpLatitude,_tmpLongitude,_tmpOnlineFlag,_tmpUserNum,_tmpVideoNum,_tmpDefaultCity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and handed back in finally, so
    // later calls can reuse it.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    database.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back, leaving the table unchanged.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction so the statement is not returned while its transaction is
      // still open.
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public void insert(final java.util.List<CityModel> cities) {
    database.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure on any row discards the rows
    // already written in this call.
    database.beginTransaction();
    try {
      // Each city is bound through the insertionAdapter's bind and executed with its INSERT OR
      // REPLACE query.
      insertionAdapter.insert(cities);
      database.setTransactionSuccessful();
    } finally {
      // Without a preceding setTransactionSuccessful, this rolls back everything inserted in this
      // call.
      database.endTransaction();
    }
  }
}
