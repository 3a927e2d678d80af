package app.room.dao;

import android.database.Cursor;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.CityModel;

import O0000oO.O0000oOO.O00000Oo;
import O0000oO.O0000oOO.O0000OOo;
import O0000oO.O0000oOO.O0000Oo;
import O0000oO.O0000oOO.O0000o0;
import O0000oO.O0000oo0.O000000o.O00000oo_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps CityModel rows of t_city; models are built through the 13-argument constructor, whose order
 * the readers follow.
 */
@SuppressWarnings("unchecked")
public final class CityDao extends CityDaoBase {
  public final O0000OOo database;

  public final O00000Oo<CityModel> insertionAdapter;

  public final BoolIntConverter boolConverter = new BoolIntConverter();

  public final O0000o0 deleteAdapter;

  public CityDao(O0000OOo database) {
    this.database = database;
    this.insertionAdapter = new O00000Oo<CityModel>(database) {
      @Override
      public String O00000o0() {
        // nullif turns an _id of 0 into NULL so 0 is never written as a key; a row colliding on a
        // unique key is replaced. The 13 placeholders follow the column list that indexes 1 to 13
        // below track.
        return "INSERT OR REPLACE INTO `t_city` (`_id`,`activityNum`,`backgroundImgId`,`backgroundImgUrl`,`cityCode`,`cityId`,`cityName`,`latitude`,`longitude`,`onlineFlag`,`userNum`,`videoNum`,`defaultCity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void O000000o(O00000oo_2 statement, CityModel value) {
        statement.O000000o(1, value.get_id());
        statement.O000000o(2, value.getActivityNum());
        if (value.getBackgroundImgId() == null) {
          statement.O000000o(3);
        } else {
          statement.O000000o(3, value.getBackgroundImgId());
        }
        if (value.getBackgroundImgUrl() == null) {
          statement.O000000o(4);
        } else {
          statement.O000000o(4, value.getBackgroundImgUrl());
        }
        if (value.getCityCode() == null) {
          statement.O000000o(5);
        } else {
          statement.O000000o(5, value.getCityCode());
        }
        if (value.getCityId() == null) {
          statement.O000000o(6);
        } else {
          statement.O000000o(6, value.getCityId());
        }
        if (value.getCityName() == null) {
          statement.O000000o(7);
        } else {
          statement.O000000o(7, value.getCityName());
        }
        // Latitude and longitude are bound as doubles and read back with getDouble.
        statement.O000000o(8, value.getLatitude());
        statement.O000000o(9, value.getLongitude());
        final int _tmp;
        // Both flags are stored as 1 or 0; readers treat any nonzero value as true.
        _tmp = value.getOnlineFlag() ? 1 : 0;
        // the converter's result is not used; the flag is bound as 0/1
        getBooleanConverter(CityDao.this).toInt(_tmp != 0);
        statement.O000000o(10, _tmp);
        statement.O000000o(11, value.getUserNum());
        statement.O000000o(12, value.getVideoNum());
        final int _tmp_1;
        _tmp_1 = value.getDefaultCity() ? 1 : 0;
        // As with onlineFlag, the converter's result is discarded and _tmp_1 is what gets bound.
        getBooleanConverter(CityDao.this).toInt(_tmp_1 != 0);
        statement.O000000o(13, _tmp_1);
      }
    };
    this.deleteAdapter = new O0000o0(database) {
      @Override
      public String O00000o0() {
        // WHERE 1=1 matches every row, so this empties t_city.
        String query = "\n                DELETE FROM t_city WHERE 1=1\n            ";
        return query;
      }
    };
  }

  /**
   * Static accessor for the dao's own converter, used by the inner insertion adapter.
   */
  public static BoolIntConverter getBooleanConverter(CityDao dao) {
    return dao.boolConverter;
  }

  @Override
  public CityModel getDefaultCity() {
    final String _sql = "\n" +
            "        SELECT * FROM t_city WHERE defaultCity = \"1\"\n" +
            "       ";
    final O0000Oo _statement = O0000Oo.O000000o(_sql, 0);
    database.O00000Oo();
    final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "_id");
      final int _cursorIndexOfActivityNum = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "activityNum");
      final int _cursorIndexOfBackgroundImgId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "backgroundImgId");
      final int _cursorIndexOfBackgroundImgUrl = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "backgroundImgUrl");
      final int _cursorIndexOfCityCode = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "cityCode");
      final int _cursorIndexOfCityId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "cityId");
      final int _cursorIndexOfCityName = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "cityName");
      final int _cursorIndexOfLatitude = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "latitude");
      final int _cursorIndexOfLongitude = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "longitude");
      final int _cursorIndexOfOnlineFlag = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "onlineFlag");
      final int _cursorIndexOfUserNum = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "userNum");
      final int _cursorIndexOfVideoNum = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "videoNum");
      final int _cursorIndexOfDefaultCity = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "defaultCity");
      final CityModel _result;
      // Only the first row is used, so if several cities carry the flag, which one is returned
      // depends on the cursor order.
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

        _tmpOnlineFlag = _tmp != 0;
        final int _tmpUserNum;
        _tmpUserNum = _cursor.getInt(_cursorIndexOfUserNum);
        final int _tmpVideoNum;
        _tmpVideoNum = _cursor.getInt(_cursorIndexOfVideoNum);
        final boolean _tmpDefaultCity;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultCity);

        _tmpDefaultCity = _tmp_1 != 0;
        // Argument order must match the CityModel constructor; latitude and longitude are both
        // doubles, so swapping them would still compile.
        _result = new CityModel(_tmpId,_tmpActivityNum,_tmpBackgroundImgId,_tmpBackgroundImgUrl,_tmpCityCode,_tmpCityId,_tmpCityName,_tmpLatitude,_tmpLongitude,_tmpOnlineFlag,_tmpUserNum,_tmpVideoNum,_tmpDefaultCity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.O00000Oo();
    }
  }

  @Override
  public List<CityModel> getAllCities() {
    final String _sql = "\n" +
            "        SELECT * FROM t_city \n" +
            "       ";
    final O0000Oo _statement = O0000Oo.O000000o(_sql, 0);
    database.O00000Oo();
    final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "_id");
      final int _cursorIndexOfActivityNum = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "activityNum");
      final int _cursorIndexOfBackgroundImgId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "backgroundImgId");
      final int _cursorIndexOfBackgroundImgUrl = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "backgroundImgUrl");
      final int _cursorIndexOfCityCode = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "cityCode");
      final int _cursorIndexOfCityId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "cityId");
      final int _cursorIndexOfCityName = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "cityName");
      final int _cursorIndexOfLatitude = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "latitude");
      final int _cursorIndexOfLongitude = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "longitude");
      final int _cursorIndexOfOnlineFlag = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "onlineFlag");
      final int _cursorIndexOfUserNum = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "userNum");
      final int _cursorIndexOfVideoNum = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "videoNum");
      final int _cursorIndexOfDefaultCity = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "defaultCity");
      final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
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
        _tmpDefaultCity = _tmp_1 != 0;
        _item = new CityModel(_tmpId,_tmpActivityNum,_tmpBackgroundImgId,_tmpBackgroundImgUrl,_tmpCityCode,_tmpCityId,_tmpCityName,_tmpLatitude,_tmpLongitude,_tmpOnlineFlag,_tmpUserNum,_tmpVideoNum,_tmpDefaultCity);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are both released here, even when mapping throws.
      _cursor.close();
      _statement.O00000Oo();
    }
  }
}
