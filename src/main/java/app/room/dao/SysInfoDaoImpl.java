/*
 * Room-style implementation of SysInfoDao over the t_SysInfo table, with blocking calls on the
 * caller's thread. The constructor compiles one insert-or-replace adapter whose bind step maps a
 * SysInfoModel's twenty properties onto twenty positional parameters in a fixed order. insert
 * writes one model inside a transaction; getSysInfo reads back only the row with the highest _id
 * and rebuilds a SysInfoModel from it, or returns null when the table is empty. The column list,
 * the bind order and the constructor argument order in getSysInfo must stay in step with one
 * another.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.SysInfoModel;

import androidx.room.util.CursorUtil;

public final class SysInfoDaoImpl extends SysInfoDao {
    /**
     * Used by insert to open its transaction and by getSysInfo to run the query; the adapter is
     * compiled against it as well.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter<SysInfoModel> insertionAdapter;

    public final BoolIntConverter converter = new BoolIntConverter();

    public SysInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SysInfoModel>(database) {
            @Override
            public String createQuery() {
                // nullif maps an _id of 0 to NULL so the database can choose the key when _id is
                // an auto-assigned integer key; a non-zero id is kept and, with OR REPLACE,
                // overwrites any row that clashes on a key. Twenty columns, twenty placeholders.
                return "INSERT OR REPLACE INTO `t_SysInfo` (`_id`,`aboutContent`,`androidDownloadUrl`,`appAndroidUpdFlag`,`appAndroidVersion`,`appAndroidVersionCode`,`appId`,`appImgUrl`,`appIosId`,`appIosUpdFlag`,`appIosVersion`,`appName`,`appStoreId`,`dataServerUrl`,`resServerUrl`,`splashUrl`,`userProtocolUrl`,`webpageServerUrl`,`email`,`tel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SysInfoModel value) {
                // Parameter n binds the n-th column of the query above, from 1 for _id to 20 for
                // tel. Adding a column means changing the query, this method and getSysInfo
                // together.
                statement.bindLong(1, value.get_id());
                // bindString does not accept null, so each nullable text property is bound as SQL
                // NULL when absent; the same pattern repeats for every string column below.
                if (value.getAboutContent() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAboutContent());
                }
                if (value.getAndroidDownloadUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAndroidDownloadUrl());
                }
                final int _tmp;
                // Stored as 1 for true and 0 for false; getSysInfo reads any non-zero value back
                // as true.
                _tmp = value.getAppAndroidUpdFlag() ? 1 : 0;
                // the converter's result is not used; the flag is bound as 0/1
                converter.toInt(_tmp != 0);
                statement.bindLong(4, _tmp);
                if (value.getAppAndroidVersion() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAppAndroidVersion());
                }
                // A number with no null check, bound as a long; getSysInfo reads it back with
                // getInt.
                statement.bindLong(6, value.getAppAndroidVersionCode());
                if (value.getAppId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getAppId());
                }
                if (value.getAppImgUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAppImgUrl());
                }
                if (value.getAppIosId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getAppIosId());
                }
                final int _tmp_1;
                // The iOS update flag is turned into 1 or 0 the same way as the Android flag at
                // parameter 4.
                _tmp_1 = value.getAppIosUpdFlag() ? 1 : 0;
                converter.toInt(_tmp_1 != 0);
                statement.bindLong(10, _tmp_1);
                if (value.getAppIosVersion() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getAppIosVersion());
                }
                if (value.getAppName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getAppName());
                }
                if (value.getAppStoreId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getAppStoreId());
                }
                if (value.getDataServerUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getDataServerUrl());
                }
                if (value.getResServerUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getResServerUrl());
                }
                if (value.getSplashUrl() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getSplashUrl());
                }
                if (value.getUserProtocolUrl() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getUserProtocolUrl());
                }
                if (value.getWebpageServerUrl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getWebpageServerUrl());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getEmail());
                }
                if (value.getTel() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getTel());
                }
            }
        };
    }

    @Override
    public void insert(SysInfoModel info) {
        // Room check that rejects this blocking call when it is made from a coroutine context
        // inherited from a suspending transaction.
        database.assertNotSuspendingTransaction();
        // The single insert runs in its own transaction, so a failure while binding or writing
        // leaves the table unchanged.
        database.beginTransaction();
        try {
            // When _id is an auto-assigned key, a model with _id 0 adds a new row instead of
            // replacing one, so the table can hold several rows and getSysInfo decides which one
            // counts.
            insertionAdapter.insert(info);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public SysInfoModel getSysInfo() {
        // The newest row by _id wins: with rows 3 and 7 stored, only row 7 is returned. Whitespace
        // around the statement does not affect the SQL.
        final String _sql = "\n" +
                "        SELECT * FROM t_SysInfo order by _id desc limit 1\n" +
                "       ";
        // Takes no parameters; the pooled statement goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All twenty indexes are resolved by name before any value is read; a column missing
            // from the table throws IllegalArgumentException here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfAboutContent = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutContent");
            final int _cursorIndexOfAndroidDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "androidDownloadUrl");
            final int _cursorIndexOfAppAndroidUpdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "appAndroidUpdFlag");
            final int _cursorIndexOfAppAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appAndroidVersion");
            final int _cursorIndexOfAppAndroidVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appAndroidVersionCode");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            final int _cursorIndexOfAppImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appImgUrl");
            final int _cursorIndexOfAppIosId = CursorUtil.getColumnIndexOrThrow(_cursor, "appIosId");
            final int _cursorIndexOfAppIosUpdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "appIosUpdFlag");
            final int _cursorIndexOfAppIosVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appIosVersion");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfAppStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreId");
            final int _cursorIndexOfDataServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dataServerUrl");
            final int _cursorIndexOfResServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resServerUrl");
            final int _cursorIndexOfSplashUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "splashUrl");
            final int _cursorIndexOfUserProtocolUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userProtocolUrl");
            final int _cursorIndexOfWebpageServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webpageServerUrl");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
            final SysInfoModel _result;
            // LIMIT 1 yields at most one row, so moveToFirst is enough; false means the table is
            // empty.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpAboutContent;
                _tmpAboutContent = _cursor.getString(_cursorIndexOfAboutContent);
                final String _tmpAndroidDownloadUrl;
                _tmpAndroidDownloadUrl = _cursor.getString(_cursorIndexOfAndroidDownloadUrl);
                final boolean _tmpAppAndroidUpdFlag;
                // Any non-zero stored value becomes true, matching the 1 or 0 written by the
                // insert adapter.
                _tmpAppAndroidUpdFlag = _cursor.getInt(_cursorIndexOfAppAndroidUpdFlag) != 0;
                final String _tmpAppAndroidVersion;
                _tmpAppAndroidVersion = _cursor.getString(_cursorIndexOfAppAndroidVersion);
                final int _tmpAppAndroidVersionCode;
                // Read with getInt although written with bindLong; values come back exact while
                // they fit in an int.
                _tmpAppAndroidVersionCode = _cursor.getInt(_cursorIndexOfAppAndroidVersionCode);
                final String _tmpAppId;
                _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                final String _tmpAppImgUrl;
                _tmpAppImgUrl = _cursor.getString(_cursorIndexOfAppImgUrl);
                final String _tmpAppIosId;
                _tmpAppIosId = _cursor.getString(_cursorIndexOfAppIosId);
                final boolean _tmpAppIosUpdFlag;
                _tmpAppIosUpdFlag = _cursor.getInt(_cursorIndexOfAppIosUpdFlag) != 0;
                final String _tmpAppIosVersion;
                _tmpAppIosVersion = _cursor.getString(_cursorIndexOfAppIosVersion);
                final String _tmpAppName;
                _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                final String _tmpAppStoreId;
                _tmpAppStoreId = _cursor.getString(_cursorIndexOfAppStoreId);
                final String _tmpDataServerUrl;
                _tmpDataServerUrl = _cursor.getString(_cursorIndexOfDataServerUrl);
                final String _tmpResServerUrl;
                _tmpResServerUrl = _cursor.getString(_cursorIndexOfResServerUrl);
                final String _tmpSplashUrl;
                _tmpSplashUrl = _cursor.getString(_cursorIndexOfSplashUrl);
                final String _tmpUserProtocolUrl;
                _tmpUserProtocolUrl = _cursor.getString(_cursorIndexOfUserProtocolUrl);
                final String _tmpWebpageServerUrl;
                _tmpWebpageServerUrl = _cursor.getString(_cursorIndexOfWebpageServerUrl);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpTel;
                _tmpTel = _cursor.getString(_cursorIndexOfTel);
                // Arguments follow the same order as the columns of the insert statement, from _id
                // to tel.
                _result = new SysInfoModel(_tmpId,_tmpAboutContent,_tmpAndroidDownloadUrl,_tmpAppAndroidUpdFlag,_tmpAppAndroidVersion,_tmpAppAndroidVersionCode,_tmpAppId,_tmpAppImgUrl,_tmpAppIosId,_tmpAppIosUpdFlag,_tmpAppIosVersion,_tmpAppName,_tmpAppStoreId,_tmpDataServerUrl,_tmpResServerUrl,_tmpSplashUrl,_tmpUserProtocolUrl,_tmpWebpageServerUrl,_tmpEmail,_tmpTel);
            } else {
                // Empty table: callers get null, not an empty model, and must check for it.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool whether the read
            // succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
