package app.room.dao;

import android.database.Cursor;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;

/**
 * Reads and writes the t_userSelfInfo table. Boolean fields are stored as the integers 1 or 0.
 */
@SuppressWarnings("unchecked")
public final class UserSelfInfoDaoImpl extends UserSelfInfoDao {
  public final O0000oO.O0000oOO.O0000OOo __database;

  public final O0000oO.O0000oOO.O00000Oo<UserSelfInfoModel> __insertionAdapterOfUserSelfInfoModel;

  public final BoolIntConverter __boolIntConverter = new BoolIntConverter();

  public final O0000oO.O0000oOO.O0000o0 __preparedStmtOfUpdateRealName;

  public UserSelfInfoDaoImpl(O0000oO.O0000oOO.O0000OOo __db) {
    this.__database = __db;
    this.__insertionAdapterOfUserSelfInfoModel = new O0000oO.O0000oOO.O00000Oo<UserSelfInfoModel>(__db) {
      @Override
      public String O00000o0() {
        // Placeholder n takes the n-th listed column. If a column is added or moved here, the
        // matching index in the binder below must change too. A row that clashes on a key is
        // replaced, not rejected.
        return "INSERT OR REPLACE INTO `t_userSelfInfo` (`avatar`,`avatarUrl`,`birthday`,`gender`,`nickname`,`phone`,`realName`,`userId`,`userName`,`cityCode`,`lastSignUpTime`,`idNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void O000000o(O0000oO.O0000oo0.O000000o.O00000oo_2 stmt, UserSelfInfoModel value) {
        // A null field goes through the one-argument call, so a null never reaches the
        // two-argument bind. Gender (4) and lastSignUpTime (11) are bound without that check.
        if (value.getAvatar() == null) {
          stmt.O000000o(1);
        } else {
          stmt.O000000o(1, value.getAvatar());
        }
        if (value.getAvatarUrl() == null) {
          stmt.O000000o(2);
        } else {
          stmt.O000000o(2, value.getAvatarUrl());
        }
        if (value.getBirthday() == null) {
          stmt.O000000o(3);
        } else {
          stmt.O000000o(3, value.getBirthday());
        }
        stmt.O000000o(4, value.getGender());
        if (value.getNickname() == null) {
          stmt.O000000o(5);
        } else {
          stmt.O000000o(5, value.getNickname());
        }
        if (value.getPhone() == null) {
          stmt.O000000o(6);
        } else {
          stmt.O000000o(6, value.getPhone());
        }
        final int _tmp;
        // realName is written as 1 for true and 0 for false.
        _tmp = value.getRealName() ? 1 : 0;
        __boolIntConverter.toInt(_tmp != 0);
        stmt.O000000o(7, _tmp);
        if (value.getUserId() == null) {
          stmt.O000000o(8);
        } else {
          stmt.O000000o(8, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.O000000o(9);
        } else {
          stmt.O000000o(9, value.getUserName());
        }
        if (value.getCityCode() == null) {
          stmt.O000000o(10);
        } else {
          stmt.O000000o(10, value.getCityCode());
        }
        stmt.O000000o(11, value.getLastSignUpTime());
        if (value.getIdNumber() == null) {
          stmt.O000000o(12);
        } else {
          stmt.O000000o(12, value.getIdNumber());
        }
      }
    };
    this.__preparedStmtOfUpdateRealName = new O0000oO.O0000oOO.O0000o0(__db) {
      @Override
      public String O00000o0() {
        // A null userId updates no row, since userId = NULL is never true in SQL.
        final String _query = "\n"
                + "        UPDATE t_userSelfInfo SET realName = ? WHERE userId = ?\n"
                + "       ";
        return _query;
      }
    };
    new O0000oO.O0000oOO.O0000o0(__db) {
      @Override
      public String O00000o0() {
        final String _query = "\n"
                + "                DELETE FROM t_userSelfInfo\n"
                + "            ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserSelfInfoModel userSelfInfoModel) {
    __database.O00000Oo();
    __database.O00000o0();
    // Once the insert has started, the finally block runs even if binding or the insert throws.
    try {
      __insertionAdapterOfUserSelfInfoModel.O000000o(userSelfInfoModel);
      __database.O0000o00();
    } finally {
      __database.O00000oO();
    }
  }

  @Override
  public UserSelfInfoModel getUserSelfInfo(final String userId) {
    // Returns null when no row matches. That includes a null userId, since userId = NULL is never
    // true in SQL.
    final String _sql = "\n"
            + "        SELECT * FROM t_userSelfInfo WHERE userId = ?\n"
            + "       ";
    final O0000oO.O0000oOO.O0000Oo _statement = O0000oO.O0000oOO.O0000Oo.O000000o(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.O000000o(_argIndex);
    } else {
      _statement.O000000o(_argIndex, userId);
    }
    __database.O00000Oo();
    final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(__database, _statement, false, null);
    try {
      final int _cursorIndexOfAvatar = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "avatar");
      final int _cursorIndexOfAvatarUrl = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "avatarUrl");
      final int _cursorIndexOfBirthday = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "birthday");
      final int _cursorIndexOfGender = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "gender");
      final int _cursorIndexOfNickname = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "nickname");
      final int _cursorIndexOfPhone = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "phone");
      final int _cursorIndexOfRealName = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "realName");
      final int _cursorIndexOfUserId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "userId");
      final int _cursorIndexOfUserName = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "userName");
      final int _cursorIndexOfCityCode = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "cityCode");
      final int _cursorIndexOfLastSignUpTime = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "lastSignUpTime");
      final int _cursorIndexOfIdNumber = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "idNumber");
      final UserSelfInfoModel _result;
      // Only the first row is mapped. Any later matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final boolean _tmpRealName;
        // Any nonzero value reads as true, so a stored 2 gives true just as 1 does.
        _tmpRealName = _cursor.getInt(_cursorIndexOfRealName) != 0;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final long _tmpLastSignUpTime;
        _tmpLastSignUpTime = _cursor.getLong(_cursorIndexOfLastSignUpTime);
        final String _tmpIdNumber;
        _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber);
        _result = new UserSelfInfoModel(_tmpAvatar,_tmpAvatarUrl,_tmpBirthday,_tmpGender,_tmpNickname,_tmpPhone,_tmpRealName,_tmpUserId,_tmpUserName,_tmpCityCode,_tmpLastSignUpTime,_tmpIdNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, and this runs even if mapping a column throws.
      _cursor.close();
      _statement.O00000Oo();
    }
  }
}
