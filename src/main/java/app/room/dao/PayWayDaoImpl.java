/*
 * Room-style implementation of PayWayDao over the t_PayWay table, with every call blocking on the
 * caller's thread. The constructor compiles two reusable statements against the given database: an
 * insert-or-replace adapter that maps each PayWay's five properties to positional parameters, and
 * a statement that deletes every row. insert and deleteAll each run inside a transaction, while
 * getAll reads all rows through a pooled query and rebuilds PayWay objects column by column.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.PayWay;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public final class PayWayDaoImpl extends PayWayDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<PayWay> insertionAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public final BoolIntConverter converter = new BoolIntConverter();

    public PayWayDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PayWay>(database) {
            @Override
            public String createQuery() {
                // nullif turns an _id of 0 into NULL, so the database can assign the key when _id
                // is an auto-assigned integer key; a non-zero id is kept and, with OR REPLACE,
                // overwrites any row that clashes on a key.
                return "INSERT OR REPLACE INTO `t_PayWay` (`_id`,`pay`,`name`,`value`,`valueCH`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PayWay value) {
                // Parameter numbers follow the column order of the query above: 1 _id, 2 pay, 3
                // name, 4 value, 5 valueCH. Reordering one side without the other writes values
                // into the wrong columns.
                statement.bindLong(1, value.get_id());
                final int _tmp;
                _tmp = value.getPay() ? 1 : 0;
                // the converter's result is not used; the flag is bound as 0/1
                converter.toInt(_tmp != 0);
                // true is stored as 1 and false as 0; getAll reads any non-zero value back as
                // true.
                statement.bindLong(2, _tmp);
                // bindString rejects null, so a missing string is bound as SQL NULL; each text
                // column follows this pattern.
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getValue() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getValue());
                }
                if (value.getValueCH() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getValueCH());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // WHERE 1=1 matches every row, so running this empties the table.
                final String _query = "\n" +
                        "                DELETE FROM t_PayWay WHERE 1=1\n" +
                        "            ";
                return _query;
            }
        };
    }

    @Override
    public List<PayWay> getAll() {
        final String _sql = "\n" +
                "        SELECT * FROM t_PayWay\n" +
                "       ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop; a missing column throws
            // here instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfPay = CursorUtil.getColumnIndexOrThrow(_cursor, "pay");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfValueCH = CursorUtil.getColumnIndexOrThrow(_cursor, "valueCH");
            // Sized from the row count; an empty table yields an empty list, never null.
            final List<PayWay> _result = new ArrayList<PayWay>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PayWay _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpPay;
                _tmpPay = _cursor.getInt(_cursorIndexOfPay) != 0;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpValueCH;
                _tmpValueCH = _cursor.getString(_cursorIndexOfValueCH);
                _item = new PayWay(_tmpId,_tmpPay,_tmpName,_tmpValue,_tmpValueCH);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on exception, so the cursor is closed and the pooled statement
            // released either way.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after it ends, so the shared statement
        // is handed back even if the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Skipped when the delete throws, so endTransaction rolls the change back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(_stmt);
        }
    }

    @Override
    public void insert(final java.util.List<PayWay> payWays) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every item is written in this one transaction: if one fails, none of the rows from
            // this call are kept. An empty list commits no writes.
            insertionAdapter.insert(payWays);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
