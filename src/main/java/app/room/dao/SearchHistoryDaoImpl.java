/*
 * Stores search history in t_SearchHistory through Room. insert adds or replaces an entry,
 * observeAll returns a LiveData of all entries with the highest _id first that re-queries whenever
 * the table changes, and deleteAll clears the table. Both writes run in their own transaction on
 * the shared RoomDatabase, and committing either one is what refreshes the observed list.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.ActSearchHistoryModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDaoImpl extends SearchHistoryDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ActSearchHistoryModel> __insertionAdapterOfActSearchHistoryModel;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfActSearchHistoryModel = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // The raw-typed adapter passes the value as Object; anything but an
                // ActSearchHistoryModel fails the cast.
                ActSearchHistoryModel model = (ActSearchHistoryModel) value;
                // _id goes in at index 1 as a long; createQuery wraps that placeholder in nullif,
                // so an _id of 0 reaches the table as NULL.
                stmt.bindLong(1, model.get_id());
                // A null content is stored as SQL NULL rather than passed to bindString.
                if (model.getContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, model.getContent());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an _id of 0 into NULL, letting SQLite assign the key for an
                // integer primary key; a nonzero _id goes in as given and, with OR REPLACE,
                // overwrites a row that holds the same key.
                return "INSERT OR REPLACE INTO `t_SearchHistory` (`_id`,`content`) VALUES (nullif(?, 0),?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_SearchHistory";
            }
        };
    }

    @Override
    public LiveData<List<ActSearchHistoryModel>> observeAll() {
        // Ordered by _id descending: rows with ids 1, 3 and 2 come back as 3, 2, 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from t_SearchHistory order by _id desc", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"t_SearchHistory"}, false, new Callable<List<ActSearchHistoryModel>>() {
            @Override
            public List<ActSearchHistoryModel> call() {
                Cursor _cursor = androidx.room.util.DBUtil.query(SearchHistoryDaoImpl.this.__db, _statement, false, null);
                List<ActSearchHistoryModel> _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns were located by name above, so this reads _id wherever it sits
                        // in the result; a NULL content comes back as a null String.
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _result.add(new ActSearchHistoryModel(_tmpId, _tmpContent));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                // Hands the query statement back to Room only when this Callable is
                // garbage-collected, so every re-run of call() reuses it.
                _statement.release();
            }
        });
    }

    @Override
    public void insert(ActSearchHistoryModel model) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter acquires and releases its own statement; a failure here skips
            // setTransactionSuccessful and rolls back.
            this.__insertionAdapterOfActSearchHistoryModel.insert(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // DELETE without WHERE removes every row, so observers of observeAll then receive an
            // empty list; an already empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
