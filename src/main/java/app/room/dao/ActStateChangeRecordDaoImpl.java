/*
 * Implements the act-state-change record store on Room. Each record holds an act id, collect and
 * like flags and counts, attend, attent and message counts, a canceled flag and four page flags
 * (pageHome, pageList, pageGroupDetail, tabMine). Records enter through insert, which replaces any
 * conflicting row. Each findByActIdAndNotPage method returns a LiveData that re-runs its SELECT
 * whenever t_act_state_change_record changes, listing the records whose matching page flag is 0.
 * The update methods move one page flag from 0 to 1 across all rows, which drops those rows from
 * the matching LiveData, and deleteFlagged then removes rows whose four page flags are all 1.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.ActStateChangeRecordModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActStateChangeRecordDaoImpl extends ActStateChangeRecordDao {
    /**
     * Used only inside the insertion adapter's bind, where it turns each of the seven boolean
     * fields into 1 or 0.
     */
    public final BoolIntConverter __boolIntConverter = new BoolIntConverter();
    /**
     * Every query and write goes through this database: its invalidation tracker drives the
     * LiveData results and its transaction calls wrap each write.
     */
    public final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE statement and fills it from one model through bind each time
     * insert is called.
     */
    public final EntityInsertionAdapter<ActStateChangeRecordModel> __insertionAdapterOfActStateChangeRecordModel;
    /**
     * Each shared statement holds one parameterless UPDATE or DELETE; acquire hands out a compiled
     * statement built from createQuery, and release must hand it back so the next call can reuse
     * it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdatePageList;
    public final SharedSQLiteStatement __preparedStmtOfUpdatePageGroupDetail;
    public final SharedSQLiteStatement __preparedStmtOfUpdatePageHome;
    public final SharedSQLiteStatement __preparedStmtOfUpdateTabMine;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Backs deleteFlagged.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllPagesDone;

    /**
     * Only builds the adapter and the statement holders here; the SQL text is read from
     * createQuery when a statement is first acquired, so construction does not touch the database.
     */
    public ActStateChangeRecordDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfActStateChangeRecordModel = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // The adapter is raw-typed, so the value arrives as Object and is cast; anything
                // other than an ActStateChangeRecordModel passed to insert fails here with
                // ClassCastException.
                ActStateChangeRecordModel model = (ActStateChangeRecordModel) value;
                // bindString is never given null: a missing actId is stored as SQL NULL, and the
                // queries later read it back as a null String.
                if (model.getActId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, model.getActId());
                }
                // Parameter indexes 1 to 13 follow the column order in createQuery, so adding or
                // moving a column means renumbering every bind after it. Example:
                // currentCollectFlag true is bound as 1 at index 2.
                int _tmpCurrentCollectFlag = __boolIntConverter.toInt(model.getCurrentCollectFlag());
                stmt.bindLong(2, _tmpCurrentCollectFlag);
                // Count fields are bound straight from the model as integers with no conversion.
                stmt.bindLong(3, model.getCurrentCollectNum());
                int _tmpCurrentLikeFlag = __boolIntConverter.toInt(model.getCurrentLikeFlag());
                stmt.bindLong(4, _tmpCurrentLikeFlag);
                stmt.bindLong(5, model.getCurrentLikeNum());
                stmt.bindLong(6, model.getAlreadyAttendNum());
                stmt.bindLong(7, model.getAttentNum());
                stmt.bindLong(8, model.getMsgNum());
                // Example: a canceled record gets 1 at index 9, a live one 0.
                int _tmpCanceled = __boolIntConverter.toInt(model.getCanceled());
                stmt.bindLong(9, _tmpCanceled);
                // The four page flags take indexes 10 to 13 exactly as the model holds them, so a
                // new record with all four false shows up in all four find queries until the
                // matching updates run.
                int _tmpPageHome = __boolIntConverter.toInt(model.getPageHome());
                stmt.bindLong(10, _tmpPageHome);
                int _tmpPageList = __boolIntConverter.toInt(model.getPageList());
                stmt.bindLong(11, _tmpPageList);
                int _tmpPageGroupDetail = __boolIntConverter.toInt(model.getPageGroupDetail());
                stmt.bindLong(12, _tmpPageGroupDetail);
                int _tmpTabMine = __boolIntConverter.toInt(model.getTabMine());
                stmt.bindLong(13, _tmpTabMine);
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete a row that clashes on a unique or primary key and
                // insert the new one, so re-inserting a record with the same key overwrites its
                // counts and page flags instead of failing.
                return "INSERT OR REPLACE INTO `t_act_state_change_record` (`actId`,`currentCollectFlag`,`currentCollectNum`,`currentLikeFlag`,`currentLikeNum`,`alreadyAttendNum`,`attentNum`,`msgNum`,`canceled`,`pageHome`,`pageList`,`pageGroupDetail`,`tabMine`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Marks every row still at pageList 0; rows already at 1 are untouched, and with no
        // placeholders the statement is reused without any binding.
        this.__preparedStmtOfUpdatePageList = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n        UPDATE t_act_state_change_record SET pageList = '1' WHERE pageList = '0'\n       ";
            }
        };
        // Same pattern for pageGroupDetail: every 0 becomes 1 in one statement.
        this.__preparedStmtOfUpdatePageGroupDetail = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n        UPDATE t_act_state_change_record SET pageGroupDetail = '1' WHERE pageGroupDetail = '0'\n       ";
            }
        };
        // Same pattern for pageHome.
        this.__preparedStmtOfUpdatePageHome = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n        UPDATE t_act_state_change_record SET pageHome = '1' WHERE pageHome = '0'\n       ";
            }
        };
        // Same pattern for tabMine, the column that findByActIdAndNotPageMine filters on.
        this.__preparedStmtOfUpdateTabMine = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n        UPDATE t_act_state_change_record SET tabMine = '1' WHERE tabMine = '0'\n       ";
            }
        };
        // WHERE 1=1 matches every row, so this empties the table and observers of the find queries
        // then receive empty lists.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n                DELETE FROM t_act_state_change_record WHERE 1=1\n            ";
            }
        };
        // Removes records whose change has been applied on every page
        this.__preparedStmtOfDeleteAllPagesDone = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Example: a row with pageList, pageHome and pageGroupDetail at 1 but tabMine at 0
                // stays until updateTabMine has run and this statement runs again.
                return "\n                DELETE FROM t_act_state_change_record WHERE pageList = '1' AND pageHome = '1' AND tabMine = '1' AND pageGroupDetail = '1'\n            ";
            }
        };
    }

    /**
     * Returns records whose pageGroupDetail is still 0; while the LiveData is observed, the query
     * is run again into a fresh list each time the table changes.
     */
    @Override
    public LiveData<List<ActStateChangeRecordModel>> findByActIdAndNotPageGroupDetail() {
        // The 0 is the number of bind arguments, since the filter value is written into the SQL
        // text; this statement object lives as long as the Callable that uses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM t_act_state_change_record WHERE pageGroupDetail = '0'\n       ", 0);
        // Watching t_act_state_change_record means any insert, update or delete on it re-runs
        // call(); false means the query is not wrapped in a transaction, and Room runs call() off
        // the main thread.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"t_act_state_change_record"}, false, new Callable<List<ActStateChangeRecordModel>>() {
            @Override
            public List<ActStateChangeRecordModel> call() {
                // DBUtil.query opens the cursor; false leaves the result uncopied and null passes
                // no cancellation signal.
                Cursor _cursor = androidx.room.util.DBUtil.query(ActStateChangeRecordDaoImpl.this.__db, _statement, false, null);
                List<ActStateChangeRecordModel> _result;
                try {
                    // Columns are located by name, so the order of SELECT * columns does not
                    // matter; a column missing from the table throws here instead of reading the
                    // wrong field.
                    int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "actId");
                    int _cursorIndexOfCurrentCollectFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCollectFlag");
                    int _cursorIndexOfCurrentCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCollectNum");
                    int _cursorIndexOfCurrentLikeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLikeFlag");
                    int _cursorIndexOfCurrentLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLikeNum");
                    int _cursorIndexOfAlreadyAttendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyAttendNum");
                    int _cursorIndexOfAttentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attentNum");
                    int _cursorIndexOfMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "msgNum");
                    int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
                    int _cursorIndexOfPageHome = CursorUtil.getColumnIndexOrThrow(_cursor, "pageHome");
                    int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageList");
                    int _cursorIndexOfPageGroupDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupDetail");
                    int _cursorIndexOfTabMine = CursorUtil.getColumnIndexOrThrow(_cursor, "tabMine");
                    // Sized from the row count; when no row matches, call() returns an empty list,
                    // never null.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL actId comes back as a null String, matching how insert stores a
                        // missing id.
                        String _tmpActId = _cursor.getString(_cursorIndexOfActId);
                        // Booleans are read back with != 0, the reverse of BoolIntConverter: 1
                        // gives true, 0 gives false, and any other nonzero value also gives true.
                        boolean _tmpCurrentCollectFlag = _cursor.getInt(_cursorIndexOfCurrentCollectFlag) != 0;
                        // Counts are read back as int, the same values bind wrote with bindLong.
                        int _tmpCurrentCollectNum = _cursor.getInt(_cursorIndexOfCurrentCollectNum);
                        boolean _tmpCurrentLikeFlag = _cursor.getInt(_cursorIndexOfCurrentLikeFlag) != 0;
                        int _tmpCurrentLikeNum = _cursor.getInt(_cursorIndexOfCurrentLikeNum);
                        int _tmpAlreadyAttendNum = _cursor.getInt(_cursorIndexOfAlreadyAttendNum);
                        int _tmpAttentNum = _cursor.getInt(_cursorIndexOfAttentNum);
                        int _tmpMsgNum = _cursor.getInt(_cursorIndexOfMsgNum);
                        boolean _tmpCanceled = _cursor.getInt(_cursorIndexOfCanceled) != 0;
                        boolean _tmpPageHome = _cursor.getInt(_cursorIndexOfPageHome) != 0;
                        boolean _tmpPageList = _cursor.getInt(_cursorIndexOfPageList) != 0;
                        boolean _tmpPageGroupDetail = _cursor.getInt(_cursorIndexOfPageGroupDetail) != 0;
                        boolean _tmpTabMine = _cursor.getInt(_cursorIndexOfTabMine) != 0;
                        _result.add(new ActStateChangeRecordModel(_tmpActId, _tmpCurrentCollectFlag, _tmpCurrentCollectNum,
                                _tmpCurrentLikeFlag, _tmpCurrentLikeNum, _tmpAlreadyAttendNum, _tmpAttentNum, _tmpMsgNum,
                                _tmpCanceled, _tmpPageHome, _tmpPageList, _tmpPageGroupDetail, _tmpTabMine));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws; the
                    // exception still propagates out of call().
                    _cursor.close();
                }
                // _result is only assigned inside the try, so reaching this line means every row
                // was mapped.
                return _result;
            }

            @Override
            public void finalize() {
                // Runs EntityInsertionAdapter on the shared statement only when this Callable is collected, not
                // after each call().
                _statement.release();
            }
        });
    }

    /**
     * Same mapping as findByActIdAndNotPageGroupDetail, filtered on pageHome = 0; updatePageHome
     * is the write that clears rows from this list.
     */
    @Override
    public LiveData<List<ActStateChangeRecordModel>> findByActIdAndNotPageHome() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM t_act_state_change_record WHERE pageHome = '0'\n       ", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"t_act_state_change_record"}, false, new Callable<List<ActStateChangeRecordModel>>() {
            @Override
            public List<ActStateChangeRecordModel> call() {
                // Reads through the same database whose invalidation tracker re-runs this
                // Callable.
                Cursor _cursor = androidx.room.util.DBUtil.query(ActStateChangeRecordDaoImpl.this.__db, _statement, false, null);
                List<ActStateChangeRecordModel> _result;
                try {
                    int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "actId");
                    int _cursorIndexOfCurrentCollectFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCollectFlag");
                    int _cursorIndexOfCurrentCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCollectNum");
                    int _cursorIndexOfCurrentLikeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLikeFlag");
                    int _cursorIndexOfCurrentLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLikeNum");
                    int _cursorIndexOfAlreadyAttendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyAttendNum");
                    int _cursorIndexOfAttentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attentNum");
                    int _cursorIndexOfMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "msgNum");
                    int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
                    int _cursorIndexOfPageHome = CursorUtil.getColumnIndexOrThrow(_cursor, "pageHome");
                    int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageList");
                    int _cursorIndexOfPageGroupDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupDetail");
                    int _cursorIndexOfTabMine = CursorUtil.getColumnIndexOrThrow(_cursor, "tabMine");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpActId = _cursor.getString(_cursorIndexOfActId);
                        boolean _tmpCurrentCollectFlag = _cursor.getInt(_cursorIndexOfCurrentCollectFlag) != 0;
                        int _tmpCurrentCollectNum = _cursor.getInt(_cursorIndexOfCurrentCollectNum);
                        boolean _tmpCurrentLikeFlag = _cursor.getInt(_cursorIndexOfCurrentLikeFlag) != 0;
                        int _tmpCurrentLikeNum = _cursor.getInt(_cursorIndexOfCurrentLikeNum);
                        int _tmpAlreadyAttendNum = _cursor.getInt(_cursorIndexOfAlreadyAttendNum);
                        int _tmpAttentNum = _cursor.getInt(_cursorIndexOfAttentNum);
                        int _tmpMsgNum = _cursor.getInt(_cursorIndexOfMsgNum);
                        boolean _tmpCanceled = _cursor.getInt(_cursorIndexOfCanceled) != 0;
                        boolean _tmpPageHome = _cursor.getInt(_cursorIndexOfPageHome) != 0;
                        boolean _tmpPageList = _cursor.getInt(_cursorIndexOfPageList) != 0;
                        boolean _tmpPageGroupDetail = _cursor.getInt(_cursorIndexOfPageGroupDetail) != 0;
                        boolean _tmpTabMine = _cursor.getInt(_cursorIndexOfTabMine) != 0;
                        _result.add(new ActStateChangeRecordModel(_tmpActId, _tmpCurrentCollectFlag, _tmpCurrentCollectNum,
                                _tmpCurrentLikeFlag, _tmpCurrentLikeNum, _tmpAlreadyAttendNum, _tmpAttentNum, _tmpMsgNum,
                                _tmpCanceled, _tmpPageHome, _tmpPageList, _tmpPageGroupDetail, _tmpTabMine));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Filters on the tabMine column; updateTabMine is the write that clears rows from this list.
     */
    @Override
    public LiveData<List<ActStateChangeRecordModel>> findByActIdAndNotPageMine() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM t_act_state_change_record WHERE tabMine = '0'\n       ", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"t_act_state_change_record"}, false, new Callable<List<ActStateChangeRecordModel>>() {
            @Override
            public List<ActStateChangeRecordModel> call() {
                Cursor _cursor = androidx.room.util.DBUtil.query(ActStateChangeRecordDaoImpl.this.__db, _statement, false, null);
                List<ActStateChangeRecordModel> _result;
                try {
                    int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "actId");
                    int _cursorIndexOfCurrentCollectFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCollectFlag");
                    int _cursorIndexOfCurrentCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCollectNum");
                    int _cursorIndexOfCurrentLikeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLikeFlag");
                    int _cursorIndexOfCurrentLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLikeNum");
                    int _cursorIndexOfAlreadyAttendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyAttendNum");
                    int _cursorIndexOfAttentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attentNum");
                    int _cursorIndexOfMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "msgNum");
                    int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
                    int _cursorIndexOfPageHome = CursorUtil.getColumnIndexOrThrow(_cursor, "pageHome");
                    int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageList");
                    int _cursorIndexOfPageGroupDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupDetail");
                    int _cursorIndexOfTabMine = CursorUtil.getColumnIndexOrThrow(_cursor, "tabMine");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpActId = _cursor.getString(_cursorIndexOfActId);
                        boolean _tmpCurrentCollectFlag = _cursor.getInt(_cursorIndexOfCurrentCollectFlag) != 0;
                        int _tmpCurrentCollectNum = _cursor.getInt(_cursorIndexOfCurrentCollectNum);
                        boolean _tmpCurrentLikeFlag = _cursor.getInt(_cursorIndexOfCurrentLikeFlag) != 0;
                        int _tmpCurrentLikeNum = _cursor.getInt(_cursorIndexOfCurrentLikeNum);
                        int _tmpAlreadyAttendNum = _cursor.getInt(_cursorIndexOfAlreadyAttendNum);
                        int _tmpAttentNum = _cursor.getInt(_cursorIndexOfAttentNum);
                        int _tmpMsgNum = _cursor.getInt(_cursorIndexOfMsgNum);
                        boolean _tmpCanceled = _cursor.getInt(_cursorIndexOfCanceled) != 0;
                        boolean _tmpPageHome = _cursor.getInt(_cursorIndexOfPageHome) != 0;
                        boolean _tmpPageList = _cursor.getInt(_cursorIndexOfPageList) != 0;
                        boolean _tmpPageGroupDetail = _cursor.getInt(_cursorIndexOfPageGroupDetail) != 0;
                        boolean _tmpTabMine = _cursor.getInt(_cursorIndexOfTabMine) != 0;
                        _result.add(new ActStateChangeRecordModel(_tmpActId, _tmpCurrentCollectFlag, _tmpCurrentCollectNum,
                                _tmpCurrentLikeFlag, _tmpCurrentLikeNum, _tmpAlreadyAttendNum, _tmpAttentNum, _tmpMsgNum,
                                _tmpCanceled, _tmpPageHome, _tmpPageList, _tmpPageGroupDetail, _tmpTabMine));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Filtered on pageList = 0; once updatePageList commits, the tracker re-runs the query and
     * observers get a list without those rows.
     */
    @Override
    public LiveData<List<ActStateChangeRecordModel>> findByActIdAndNotPageList() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM t_act_state_change_record WHERE pageList = '0'\n       ", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"t_act_state_change_record"}, false, new Callable<List<ActStateChangeRecordModel>>() {
            @Override
            public List<ActStateChangeRecordModel> call() {
                Cursor _cursor = androidx.room.util.DBUtil.query(ActStateChangeRecordDaoImpl.this.__db, _statement, false, null);
                List<ActStateChangeRecordModel> _result;
                try {
                    int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "actId");
                    int _cursorIndexOfCurrentCollectFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCollectFlag");
                    int _cursorIndexOfCurrentCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCollectNum");
                    int _cursorIndexOfCurrentLikeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLikeFlag");
                    int _cursorIndexOfCurrentLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLikeNum");
                    int _cursorIndexOfAlreadyAttendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyAttendNum");
                    int _cursorIndexOfAttentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "attentNum");
                    int _cursorIndexOfMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "msgNum");
                    int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
                    int _cursorIndexOfPageHome = CursorUtil.getColumnIndexOrThrow(_cursor, "pageHome");
                    int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageList");
                    int _cursorIndexOfPageGroupDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "pageGroupDetail");
                    int _cursorIndexOfTabMine = CursorUtil.getColumnIndexOrThrow(_cursor, "tabMine");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpActId = _cursor.getString(_cursorIndexOfActId);
                        boolean _tmpCurrentCollectFlag = _cursor.getInt(_cursorIndexOfCurrentCollectFlag) != 0;
                        int _tmpCurrentCollectNum = _cursor.getInt(_cursorIndexOfCurrentCollectNum);
                        boolean _tmpCurrentLikeFlag = _cursor.getInt(_cursorIndexOfCurrentLikeFlag) != 0;
                        int _tmpCurrentLikeNum = _cursor.getInt(_cursorIndexOfCurrentLikeNum);
                        int _tmpAlreadyAttendNum = _cursor.getInt(_cursorIndexOfAlreadyAttendNum);
                        int _tmpAttentNum = _cursor.getInt(_cursorIndexOfAttentNum);
                        int _tmpMsgNum = _cursor.getInt(_cursorIndexOfMsgNum);
                        boolean _tmpCanceled = _cursor.getInt(_cursorIndexOfCanceled) != 0;
                        boolean _tmpPageHome = _cursor.getInt(_cursorIndexOfPageHome) != 0;
                        boolean _tmpPageList = _cursor.getInt(_cursorIndexOfPageList) != 0;
                        boolean _tmpPageGroupDetail = _cursor.getInt(_cursorIndexOfPageGroupDetail) != 0;
                        boolean _tmpTabMine = _cursor.getInt(_cursorIndexOfTabMine) != 0;
                        _result.add(new ActStateChangeRecordModel(_tmpActId, _tmpCurrentCollectFlag, _tmpCurrentCollectNum,
                                _tmpCurrentLikeFlag, _tmpCurrentLikeNum, _tmpAlreadyAttendNum, _tmpAttentNum, _tmpMsgNum,
                                _tmpCanceled, _tmpPageHome, _tmpPageList, _tmpPageGroupDetail, _tmpTabMine));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        // Room throws here if a suspending transaction is open on this thread, since this method
        // runs its own blocking transaction.
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement goes back for reuse even if the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Skipped when executeUpdateDelete throws, so endTransaction rolls the delete back
            // instead of committing it.
            __db.setTransactionSuccessful();
        } finally {
            // Ending a successful transaction commits, and the invalidation tracker then re-runs
            // the observed find queries.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void updatePageList() {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageList.acquire();
        __db.beginTransaction();
        try {
            // The returned count of changed rows is discarded; when no row has pageList 0, nothing
            // changes and no error is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePageList.release(_stmt);
        }
    }

    /**
     * Same transaction pattern as deleteAll; rows inserted afterwards with pageGroupDetail false
     * show up again in findByActIdAndNotPageGroupDetail until the next call.
     */
    @Override
    public void updatePageGroupDetail() {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageGroupDetail.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePageGroupDetail.release(_stmt);
        }
    }

    /**
     * Moves pageHome to 1 on every pending row in one transaction; a second call right after
     * changes no rows.
     */
    @Override
    public void updatePageHome() {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageHome.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePageHome.release(_stmt);
        }
    }

    /**
     * Sets the tabMine column, which findByActIdAndNotPageMine reads.
     */
    @Override
    public void updateTabMine() {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTabMine.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTabMine.release(_stmt);
        }
    }

    /**
     * Removes a row only after all four update methods have set its flags; calling it earlier
     * leaves every row with any flag at 0 in place.
     */
    @Override
    public void deleteFlagged() {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPagesDone.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllPagesDone.release(_stmt);
        }
    }

    /**
     * No shared statement is released here: the adapter acquires and releases its own statement
     * inside its insert call.
     */
    @Override
    public void insert(final ActStateChangeRecordModel record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Writes one row, replacing any row it conflicts with; if bind or the insert throws,
            // setTransactionSuccessful is skipped and the transaction rolls back.
            __insertionAdapterOfActStateChangeRecordModel.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
