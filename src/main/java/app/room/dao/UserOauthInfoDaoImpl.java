/*
 * Room-style implementation of UserOauthInfoDao over t_userOauthInfo. The constructor compiles an
 * insert-or-replace adapter that binds eight token and user properties by position, and a shared
 * statement that deletes every row. Both write methods block and wrap their statement in a
 * transaction, so each one either fully applies or rolls back.
 */
package app.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvinix.baselibrary.room.model.UserOauthInfo;

public final class UserOauthInfoDaoImpl extends UserOauthInfoDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<UserOauthInfo> insertionAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public UserOauthInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserOauthInfo>(database) {
            @Override
            public String createQuery() {
                // Unlike the other tables here, this one has no _id column and no nullif: the row
                // is written exactly as bound, and OR REPLACE overwrites only a row that clashes
                // on whatever unique key the table declares.
                return "INSERT OR REPLACE INTO `t_userOauthInfo` (`accessToken`,`expiresIn`,`refreshToken`,`scope`,`tokenType`,`userId`,`userPhone`,`tokenExpiresTime`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserOauthInfo value) {
                // Parameters 1 to 8 follow the column list above; nullable strings go through
                // bindNull because bindString rejects null.
                if (value.getAccessToken() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getAccessToken());
                }
                // expiresIn, like tokenExpiresTime at parameter 8, is bound as a number with no
                // null check.
                statement.bindLong(2, value.getExpiresIn());
                if (value.getRefreshToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getRefreshToken());
                }
                if (value.getScope() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getScope());
                }
                if (value.getTokenType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTokenType());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserId());
                }
                if (value.getUserPhone() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getUserPhone());
                }
                statement.bindLong(8, value.getTokenExpiresTime());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // WHERE 1=1 matches every row, so running this clears all stored oauth info.
                final String _query = "\n" +
                        "                DELETE FROM t_userOauthInfo WHERE 1=1\n" +
                        "            ";
                return _query;
            }
        };
    }

    @Override
    public void insert(UserOauthInfo oauthInfo) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(oauthInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it ends in the finally block, so the
        // shared statement is handed back even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Not reached on failure, so endTransaction then rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(_stmt);
        }
    }
}
