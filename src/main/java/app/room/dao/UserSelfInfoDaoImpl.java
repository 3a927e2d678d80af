/*
 * Stores and looks up user profile records in t_userSelfInfo, each mapped to a twelve-field
 * UserSelfInfoModel. insert writes a whole model through an INSERT OR REPLACE adapter inside a
 * transaction. getUserSelfInfo reads back the first row whose userId matches and returns null when
 * none matches. Both methods run synchronously on the caller's thread against the database passed
 * to the constructor, which also prepares the statement objects bound to that database.
 */
package app.room.dao;

import android.database.Cursor;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;

@SuppressWarnings("unchecked")
public final class UserSelfInfoDaoImpl extends UserSelfInfoDao {
  public final androidx.room.RoomDatabase __database;

  public final androidx.room.EntityInsertionAdapter<UserSelfInfoModel> __insertionAdapterOfUserSelfInfoModel;

  public final BoolIntConverter __boolIntConverter = new BoolIntConverter();

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateRealName;

  public UserSelfInfoDaoImpl(androidx.room.RoomDatabase __db) {
    this.__database = __db;
    this.__insertionAdapterOfUserSelfInfoModel = new androidx.room.EntityInsertionAdapter<UserSelfInfoModel>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow the column list order, and bind fills them by that same
        // position. OR REPLACE makes a row that collides with an existing key overwrite it rather
        // than be rejected.
        return "INSERT OR REPLACE INTO `t_userSelfInfo` (`avatar`,`avatarUrl`,`birthday`,`gender`,`nickname`,`phone`,`realName`,`userId`,`userName`,`cityCode`,`lastSignUpTime`,`idNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, UserSelfInfoModel value) {
        // Each nullable string is checked first and written as SQL NULL when absent, instead of
        // being passed to bindString.
        if (value.getAvatar() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAvatar());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatarUrl());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBirthday());
        }
        // gender is bound directly as an integer and read back with getInt.
        stmt.bindLong(4, value.getGender());
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        final int _tmp;
        // realName is a boolean stored as 1 or 0; for example, true is written as 1 and comes back
        // as true because getUserSelfInfo treats any nonzero value as true.
        _tmp = value.getRealName() ? 1 : 0;
        __boolIntConverter.toInt(_tmp != 0);
        stmt.bindLong(7, _tmp);
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserName());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCityCode());
        }
        // lastSignUpTime is bound as a 64-bit long and read back with getLong, so the full long
        // range survives the round trip, unlike columns read with getInt.
        stmt.bindLong(11, value.getLastSignUpTime());
        if (value.getIdNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIdNumber());
        }
      }
    };
    this.__preparedStmtOfUpdateRealName = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE t_userSelfInfo SET realName = ? WHERE userId = ?\n"
                + "       ";
        return _query;
      }
    };
    new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "                DELETE FROM t_userSelfInfo\n"
                + "            ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserSelfInfoModel userSelfInfoModel) {
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      __insertionAdapterOfUserSelfInfoModel.insert(userSelfInfoModel);
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
    }
  }

  @Override
  public UserSelfInfoModel getUserSelfInfo(final String userId) {
    final String _sql = "\n"
            + "        SELECT * FROM t_userSelfInfo WHERE userId = ?\n"
            + "       ";
    // The single slot is for the userId placeholder.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL. In SQL, userId = NULL is never true, so a null argument always
    // produces a null result.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__database, _statement, false, null);
    try {
      // Columns are resolved by name, and the lookup throws if one is missing, so the reads below
      // do not depend on the column order of SELECT *.
      final int _cursorIndexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickname = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRealName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCityCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfLastSignUpTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastSignUpTime");
      final int _cursorIndexOfIdNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idNumber");
      final UserSelfInfoModel _result;
      // Only the first row is mapped; further matches are ignored, and no match leaves the result
      // null.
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
        // Any nonzero stored value counts as true, matching the 1 or 0 that bind writes.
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
      // The query runs only once, so both the cursor and the pooled statement are released here,
      // even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
