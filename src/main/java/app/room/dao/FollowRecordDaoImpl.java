/*
 * Implements a Room data-access object for the single table t_user_follow_record, where each row
 * carries six 0/1 page flags alongside user ids, a follow type and a fan count. insert writes a
 * whole record with INSERT OR REPLACE. Each update method flips one flag from 0 to 1 on every row.
 * Each read returns the rows whose matching flag is still 0, either as LiveData that re-runs when
 * the table changes or as a direct list. deleteAllPages then removes only rows whose six flags
 * have all reached 1, while deleteAll empties the table. Every statement is compiled once in the
 * constructor and shared through the one RoomDatabase.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.UserFollowRecordModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Backs each abstract member of UserFollowRecordDao with one fixed SQL statement or query on
 * t_user_follow_record; write statements carry no parameters, so each is prepared once here and
 * reused across calls.
 */
public final class FollowRecordDaoImpl extends UserFollowRecordDao {
    /**
     * Every statement, query and transaction in this class goes through this database, which also
     * supplies the invalidation tracker that drives the LiveData reads.
     */
    public final RoomDatabase __database;
    /**
     * Holds the compiled INSERT OR REPLACE statement and the binding that maps a model's eleven
     * fields onto its placeholders.
     */
    public final EntityInsertionAdapter<UserFollowRecordModel> __insertionAdapterOfUserFollowRecordModel;
    /**
     * Each SharedSQLiteStatement wraps one parameterless SQL string; a caller acquires it,
     * executes it and releases it so the same compiled statement is handed out again on the next
     * call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllPages;
    public final SharedSQLiteStatement __preparedStmtOfUpdateApplyList;
    public final SharedSQLiteStatement __preparedStmtOfUpdateGroupDetail;
    public final SharedSQLiteStatement __preparedStmtOfUpdateGroupMemList;
    public final SharedSQLiteStatement __preparedStmtOfUpdatePageHome;
    public final SharedSQLiteStatement __preparedStmtOfUpdatePageList;
    public final SharedSQLiteStatement __preparedStmtOfUpdatePageVideoList;
    /**
     * Shared by every bind call of the insertion adapter; its toInt result is never used, because
     * bind writes its own 0/1 value.
     */
    public final BoolIntConverter boolConverter = new BoolIntConverter();

    public FollowRecordDaoImpl(RoomDatabase roomDatabase) {
        this.__database = roomDatabase;
        // The adapter asks createQuery for the SQL, then calls bind for each model before
        // executing, so the placeholder order below must match the column list exactly.
        this.__insertionAdapterOfUserFollowRecordModel = new EntityInsertionAdapter<UserFollowRecordModel>(roomDatabase) {

            @Override
            public String createQuery() {
                // On a primary-key or unique conflict SQLite deletes the existing row and inserts
                // this one, so inserting the same record twice leaves a single row holding the
                // newer values.
                return "INSERT OR REPLACE INTO `t_user_follow_record` (`userId`,`pageHome`,`pageList`,`pageVideoList`,`pageApplyList`,`pageGroupDetail`,`pageGroupMemList`,`userAId`,`userBId`,`followType`,`fansNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder indexes are 1-based and follow the column list: userId is 1, the six
            // page flags are 2 to 7, userAId 8, userBId 9, followType 10 and fansNumber 11.
            @Override
            public void bind(SupportSQLiteStatement statement, UserFollowRecordModel user_follow_record_model) {
                // bindString does not accept null, so a missing userId is written as SQL NULL
                // instead.
                if (user_follow_record_model.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, user_follow_record_model.getUserId());
                }
                // The converter is invoked, but the 0/1 flag itself is what gets bound
                BoolIntConverter pageHomeConverter = FollowRecordDaoImpl.this.boolConverter;
                // A true flag becomes 1 and false becomes 0; for example a model with
                // getPageHome() true binds 1 at index 2.
                int pageHome = user_follow_record_model.getPageHome() ? 1 : 0;
                pageHomeConverter.toInt(pageHome != 0);
                statement.bindLong(2, pageHome);
                BoolIntConverter pageListConverter = FollowRecordDaoImpl.this.boolConverter;
                int pageList = user_follow_record_model.getPageList() ? 1 : 0;
                pageListConverter.toInt(pageList != 0);
                statement.bindLong(3, pageList);
                BoolIntConverter pageVideoListConverter = FollowRecordDaoImpl.this.boolConverter;
                int pageVideoList = user_follow_record_model.getPageVideoList() ? 1 : 0;
                pageVideoListConverter.toInt(pageVideoList != 0);
                statement.bindLong(4, pageVideoList);
                BoolIntConverter pageApplyListConverter = FollowRecordDaoImpl.this.boolConverter;
                int pageApplyList = user_follow_record_model.getPageApplyList() ? 1 : 0;
                pageApplyListConverter.toInt(pageApplyList != 0);
                statement.bindLong(5, pageApplyList);
                BoolIntConverter pageGroupDetailConverter = FollowRecordDaoImpl.this.boolConverter;
                int pageGroupDetail = user_follow_record_model.getPageGroupDetail() ? 1 : 0;
                pageGroupDetailConverter.toInt(pageGroupDetail != 0);
                statement.bindLong(6, pageGroupDetail);
                BoolIntConverter pageGroupMemListConverter = FollowRecordDaoImpl.this.boolConverter;
                int pageGroupMemList = user_follow_record_model.getPageGroupMemList() ? 1 : 0;
                pageGroupMemListConverter.toInt(pageGroupMemList != 0);
                statement.bindLong(7, pageGroupMemList);
                // The three string columns follow the same pattern as userId: null is bound as SQL
                // NULL, anything else as text.
                if (user_follow_record_model.getUserAId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, user_follow_record_model.getUserAId());
                }
                if (user_follow_record_model.getUserBId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, user_follow_record_model.getUserBId());
                }
                if (user_follow_record_model.getFollowType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, user_follow_record_model.getFollowType());
                }
                // fansNumber gets no null check and is widened to long because bindLong is the
                // only integer binder; reads bring it back with getInt.
                statement.bindLong(11, (long) user_follow_record_model.getFansNumber());
            }
        };
        // Marks every row whose pageList is 0 as 1 in one pass; rows already at 1 are untouched,
        // and getLiveFollowing reads the rows this statement clears.
        this.__preparedStmtOfUpdatePageList = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "\n              UPDATE t_user_follow_record SET pageList = '1' WHERE pageList = '0'\n       ";
            }
        };
        // Same pattern for pageGroupMemList, the flag getLiveMutual filters on.
        this.__preparedStmtOfUpdateGroupMemList = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "\n              UPDATE t_user_follow_record SET pageGroupMemList = '1' WHERE pageGroupMemList = '0'\n       ";
            }
        };
        // Same pattern for pageGroupDetail, the flag getLiveFollowers filters on.
        this.__preparedStmtOfUpdateGroupDetail = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "\n              UPDATE t_user_follow_record SET pageGroupDetail = '1' WHERE pageGroupDetail = '0'\n       ";
            }
        };
        // Same pattern for pageApplyList, the flag getLiveRecords filters on.
        this.__preparedStmtOfUpdateApplyList = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "\n              UPDATE t_user_follow_record SET pageApplyList = '1' WHERE pageApplyList = '0'\n       ";
            }
        };
        // Same pattern for pageHome, the flag getLiveFans filters on.
        this.__preparedStmtOfUpdatePageHome = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "\n         UPDATE t_user_follow_record SET pageHome = '1' WHERE pageHome = '0'\n       ";
            }
        };
        // Same pattern for pageVideoList, the flag getRecordList filters on.
        this.__preparedStmtOfUpdatePageVideoList = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "\n         UPDATE t_user_follow_record SET pageVideoList = '1' WHERE pageVideoList = '0'\n       ";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // The always-true condition 1=1 matches every row, so this removes the whole table
                // content while keeping the table.
                return "\n                DELETE FROM t_user_follow_record WHERE 1=1\n            ";
            }
        };
        this.__preparedStmtOfDeleteAllPages = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // A row is deleted only when all six flags equal 1; for example a row with
                // pageHome 1 but pageList 0 survives, so it still shows in getLiveFollowing until
                // updatePageList runs.
                return "\n                DELETE FROM t_user_follow_record  WHERE pageList = '1' AND pageGroupDetail = '1' AND pageApplyList = '1' AND pageVideoList = '1' AND pageHome = '1' AND pageGroupMemList = '1'\n            ";
            }
        };
    }

    /**
     * Runs the single insert inside its own transaction so the write commits as one unit;
     * assertNotSuspendingTransaction makes Room throw if this blocking call happens inside a
     * coroutine-based transaction.
     */
    @Override
    public void insert(UserFollowRecordModel user_follow_record_model) {
        this.__database.assertNotSuspendingTransaction();
        this.__database.beginTransaction();
        try {
            this.__insertionAdapterOfUserFollowRecordModel.insert(user_follow_record_model);
            // Marking success before endTransaction is what commits; if insert throws,
            // endTransaction runs without it and the insert rolls back.
            this.__database.setTransactionSuccessful();
        } finally {
            this.__database.endTransaction();
        }
    }

    /**
     * Flips pageVideoList from 0 to 1 for every row, which empties the result of getRecordList
     * until new rows with pageVideoList 0 are inserted.
     */
    @Override
    public void updatePageVideoList() {
        this.__database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it returns to the shared slot even when executeUpdateDelete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdatePageVideoList.acquire();
        this.__database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__database.setTransactionSuccessful();
        } finally {
            this.__database.endTransaction();
            this.__preparedStmtOfUpdatePageVideoList.release(acquire);
        }
    }

    /**
     * Emits the rows whose pageHome is 0; after updatePageHome commits, the tracker sees
     * t_user_follow_record change and reruns the Callable, so observers get an empty list unless
     * new rows with pageHome 0 were inserted.
     */
    @Override
    public LiveData<List<UserFollowRecordModel>> getLiveFans() {
        // The query takes zero arguments and is held for the life of the LiveData, so each rerun
        // reuses it instead of building a new one.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM t_user_follow_record WHERE pageHome = '0'\n       ", 0);
        // The table-name array tells the tracker which table invalidates this LiveData, and false
        // means the Callable runs without a wrapping transaction.
        return this.__database.getInvalidationTracker().createLiveData(new String[]{"t_user_follow_record"}, false, new Callable<List<UserFollowRecordModel>>() {

            @Override
            public List<UserFollowRecordModel> call() {
                // false asks DBUtil not to copy the cursor into memory first and null passes no
                // cancellation signal, so rows are read straight from the live cursor.
                Cursor cursor = androidx.room.util.DBUtil.query(FollowRecordDaoImpl.this.__database, query, false, null);
                try {
                    // Columns are looked up by name on each run, so SELECT * column order does not
                    // matter; getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // absent.
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int pageHomeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageHome");
                    int pageListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageList");
                    int pageVideoListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageVideoList");
                    int pageApplyListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageApplyList");
                    int pageGroupDetailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupDetail");
                    int pageGroupMemListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupMemList");
                    int userAIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAId");
                    int userBIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBId");
                    int followTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followType");
                    int fansNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fansNumber");
                    // The list is presized to the row count; when no row matches the loop never
                    // runs and an empty list is returned rather than null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String userId = cursor.getString(userIdIndex);
                        // Any nonzero stored integer reads as true, so a stored 1 gives true and a
                        // stored 0 gives false, matching the 0/1 values written by bind.
                        boolean pageHome = cursor.getInt(pageHomeIndex) != 0;
                        boolean pageList = cursor.getInt(pageListIndex) != 0;
                        boolean pageVideoList = cursor.getInt(pageVideoListIndex) != 0;
                        boolean pageApplyList = cursor.getInt(pageApplyListIndex) != 0;
                        boolean pageGroupDetail = cursor.getInt(pageGroupDetailIndex) != 0;
                        boolean pageGroupMemList = cursor.getInt(pageGroupMemListIndex) != 0;
                        // Constructor arguments follow the same order as the column list in the
                        // INSERT, with fansNumber read back as an int.
                        arrayList.add(new UserFollowRecordModel(userId, pageHome, pageList, pageVideoList, pageApplyList, pageGroupDetail, pageGroupMemList, cursor.getString(userAIdIndex), cursor.getString(userBIdIndex), cursor.getString(followTypeIndex), cursor.getInt(fansNumberIndex)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if mapping throws, but the query is not released
                    // here because the next invalidation runs it again.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is returned to Room's pool only when the Callable is finalized by the
                // garbage collector, since the LiveData may rerun it at any time before that.
                query.release();
            }
        });
    }

    /**
     * Same LiveData mechanism as getLiveFans, but keeps the rows whose pageGroupMemList is 0, so
     * updateGroupMemList empties it.
     */
    @Override
    public LiveData<List<UserFollowRecordModel>> getLiveMutual() {
        // Acquired once per call and released only from finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM t_user_follow_record WHERE pageGroupMemList = '0'\n       ", 0);
        return this.__database.getInvalidationTracker().createLiveData(new String[]{"t_user_follow_record"}, false, new Callable<List<UserFollowRecordModel>>() {

            @Override
            public List<UserFollowRecordModel> call() {
                // Runs on each invalidation of t_user_follow_record, so writes that touch only
                // other flags still trigger a rerun here.
                Cursor cursor = androidx.room.util.DBUtil.query(FollowRecordDaoImpl.this.__database, query, false, null);
                try {
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int pageHomeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageHome");
                    int pageListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageList");
                    int pageVideoListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageVideoList");
                    int pageApplyListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageApplyList");
                    int pageGroupDetailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupDetail");
                    int pageGroupMemListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupMemList");
                    int userAIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAId");
                    int userBIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBId");
                    int followTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followType");
                    int fansNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fansNumber");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String userId = cursor.getString(userIdIndex);
                        boolean pageHome = cursor.getInt(pageHomeIndex) != 0;
                        boolean pageList = cursor.getInt(pageListIndex) != 0;
                        boolean pageVideoList = cursor.getInt(pageVideoListIndex) != 0;
                        boolean pageApplyList = cursor.getInt(pageApplyListIndex) != 0;
                        boolean pageGroupDetail = cursor.getInt(pageGroupDetailIndex) != 0;
                        boolean pageGroupMemList = cursor.getInt(pageGroupMemListIndex) != 0;
                        arrayList.add(new UserFollowRecordModel(userId, pageHome, pageList, pageVideoList, pageApplyList, pageGroupDetail, pageGroupMemList, cursor.getString(userAIdIndex), cursor.getString(userBIdIndex), cursor.getString(followTypeIndex), cursor.getInt(fansNumberIndex)));
                    }
                    return arrayList;
                } finally {
                    // Closing here frees the cursor per run while the query object stays alive for
                    // the next one.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Query release is tied to the Callable's lifetime, as in getLiveFans.
                query.release();
            }
        });
    }

    /**
     * Same LiveData mechanism, keeping the rows whose pageGroupDetail is 0, so updateGroupDetail
     * empties it.
     */
    @Override
    public LiveData<List<UserFollowRecordModel>> getLiveFollowers() {
        // Acquired once per call and released only from finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM t_user_follow_record WHERE pageGroupDetail = '0'\n       ", 0);
        return this.__database.getInvalidationTracker().createLiveData(new String[]{"t_user_follow_record"}, false, new Callable<List<UserFollowRecordModel>>() {

            @Override
            public List<UserFollowRecordModel> call() {
                // Reruns on any change to t_user_follow_record, including inserts and deletes.
                Cursor cursor = androidx.room.util.DBUtil.query(FollowRecordDaoImpl.this.__database, query, false, null);
                try {
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int pageHomeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageHome");
                    int pageListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageList");
                    int pageVideoListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageVideoList");
                    int pageApplyListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageApplyList");
                    int pageGroupDetailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupDetail");
                    int pageGroupMemListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupMemList");
                    int userAIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAId");
                    int userBIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBId");
                    int followTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followType");
                    int fansNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fansNumber");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String userId = cursor.getString(userIdIndex);
                        boolean pageHome = cursor.getInt(pageHomeIndex) != 0;
                        boolean pageList = cursor.getInt(pageListIndex) != 0;
                        boolean pageVideoList = cursor.getInt(pageVideoListIndex) != 0;
                        boolean pageApplyList = cursor.getInt(pageApplyListIndex) != 0;
                        boolean pageGroupDetail = cursor.getInt(pageGroupDetailIndex) != 0;
                        boolean pageGroupMemList = cursor.getInt(pageGroupMemListIndex) != 0;
                        arrayList.add(new UserFollowRecordModel(userId, pageHome, pageList, pageVideoList, pageApplyList, pageGroupDetail, pageGroupMemList, cursor.getString(userAIdIndex), cursor.getString(userBIdIndex), cursor.getString(followTypeIndex), cursor.getInt(fansNumberIndex)));
                    }
                    return arrayList;
                } finally {
                    // Frees the per-run cursor while keeping the query for later reruns.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Query release is tied to the Callable's lifetime, as in getLiveFans.
                query.release();
            }
        });
    }

    /**
     * Same LiveData mechanism, keeping the rows whose pageList is 0, so updatePageList empties it.
     */
    @Override
    public LiveData<List<UserFollowRecordModel>> getLiveFollowing() {
        // Acquired once per call and released only from finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM t_user_follow_record WHERE pageList = '0'\n       ", 0);
        return this.__database.getInvalidationTracker().createLiveData(new String[]{"t_user_follow_record"}, false, new Callable<List<UserFollowRecordModel>>() {

            @Override
            public List<UserFollowRecordModel> call() {
                // Reruns on any change to t_user_follow_record.
                Cursor cursor = androidx.room.util.DBUtil.query(FollowRecordDaoImpl.this.__database, query, false, null);
                try {
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int pageHomeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageHome");
                    int pageListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageList");
                    int pageVideoListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageVideoList");
                    int pageApplyListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageApplyList");
                    int pageGroupDetailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupDetail");
                    int pageGroupMemListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupMemList");
                    int userAIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAId");
                    int userBIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBId");
                    int followTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followType");
                    int fansNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fansNumber");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String userId = cursor.getString(userIdIndex);
                        boolean pageHome = cursor.getInt(pageHomeIndex) != 0;
                        boolean pageList = cursor.getInt(pageListIndex) != 0;
                        boolean pageVideoList = cursor.getInt(pageVideoListIndex) != 0;
                        boolean pageApplyList = cursor.getInt(pageApplyListIndex) != 0;
                        boolean pageGroupDetail = cursor.getInt(pageGroupDetailIndex) != 0;
                        boolean pageGroupMemList = cursor.getInt(pageGroupMemListIndex) != 0;
                        arrayList.add(new UserFollowRecordModel(userId, pageHome, pageList, pageVideoList, pageApplyList, pageGroupDetail, pageGroupMemList, cursor.getString(userAIdIndex), cursor.getString(userBIdIndex), cursor.getString(followTypeIndex), cursor.getInt(fansNumberIndex)));
                    }
                    return arrayList;
                } finally {
                    // Frees the per-run cursor while keeping the query for later reruns.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Query release is tied to the Callable's lifetime, as in getLiveFans.
                query.release();
            }
        });
    }

    /**
     * Same LiveData mechanism, keeping the rows whose pageApplyList is 0.
     */
    @Override
    public LiveData<List<UserFollowRecordModel>> getLiveRecords() {
        // Acquired once per call and released only from finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM t_user_follow_record WHERE pageApplyList = '0'\n       ", 0);
        return this.__database.getInvalidationTracker().createLiveData(new String[]{"t_user_follow_record"}, false, new Callable<List<UserFollowRecordModel>>() {

            @Override
            public List<UserFollowRecordModel> call() {
                // Reruns on any change to t_user_follow_record.
                Cursor cursor = androidx.room.util.DBUtil.query(FollowRecordDaoImpl.this.__database, query, false, null);
                try {
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int pageHomeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageHome");
                    int pageListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageList");
                    int pageVideoListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageVideoList");
                    int pageApplyListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageApplyList");
                    int pageGroupDetailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupDetail");
                    int pageGroupMemListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupMemList");
                    int userAIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAId");
                    int userBIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBId");
                    int followTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followType");
                    int fansNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fansNumber");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String userId = cursor.getString(userIdIndex);
                        boolean pageHome = cursor.getInt(pageHomeIndex) != 0;
                        boolean pageList = cursor.getInt(pageListIndex) != 0;
                        boolean pageVideoList = cursor.getInt(pageVideoListIndex) != 0;
                        boolean pageApplyList = cursor.getInt(pageApplyListIndex) != 0;
                        boolean pageGroupDetail = cursor.getInt(pageGroupDetailIndex) != 0;
                        boolean pageGroupMemList = cursor.getInt(pageGroupMemListIndex) != 0;
                        arrayList.add(new UserFollowRecordModel(userId, pageHome, pageList, pageVideoList, pageApplyList, pageGroupDetail, pageGroupMemList, cursor.getString(userAIdIndex), cursor.getString(userBIdIndex), cursor.getString(followTypeIndex), cursor.getInt(fansNumberIndex)));
                    }
                    return arrayList;
                } finally {
                    // Frees the per-run cursor while keeping the query for later reruns.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Query release is tied to the Callable's lifetime, as in getLiveFans.
                query.release();
            }
        });
    }

    /**
     * Runs immediately on the calling thread and returns a snapshot of the rows whose
     * pageVideoList is 0; unlike the LiveData reads it does not update when the table changes
     * later.
     */
    @Override
    public List<UserFollowRecordModel> getRecordList() {
        // Acquired per call and released before returning, since nothing keeps this query alive
        // after the snapshot is built.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM t_user_follow_record WHERE pageVideoList = '0'\n       ", 0);
        // Makes Room throw if this blocking read is called inside a coroutine-based transaction.
        this.__database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__database, query, false, null);
        try {
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int pageHomeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageHome");
            int pageListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageList");
            int pageVideoListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageVideoList");
            int pageApplyListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageApplyList");
            int pageGroupDetailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupDetail");
            int pageGroupMemListIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageGroupMemList");
            int userAIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAId");
            int userBIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBId");
            int followTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followType");
            int fansNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fansNumber");
            // Presized to the row count; no matching rows give an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String userId = cursor.getString(userIdIndex);
                boolean pageHome = cursor.getInt(pageHomeIndex) != 0;
                boolean pageList = cursor.getInt(pageListIndex) != 0;
                // Nonzero reads as true, so every row returned here has pageVideoList false
                // because of the WHERE clause.
                boolean pageVideoList = cursor.getInt(pageVideoListIndex) != 0;
                boolean pageApplyList = cursor.getInt(pageApplyListIndex) != 0;
                boolean pageGroupDetail = cursor.getInt(pageGroupDetailIndex) != 0;
                boolean pageGroupMemList = cursor.getInt(pageGroupMemListIndex) != 0;
                String userAId = cursor.getString(userAIdIndex);
                String userBId = cursor.getString(userBIdIndex);
                String followType = cursor.getString(followTypeIndex);
                arrayList.add(new UserFollowRecordModel(userId, pageHome, pageList, pageVideoList, pageApplyList, pageGroupDetail, pageGroupMemList, userAId, userBId, followType, cursor.getInt(fansNumberIndex)));
            }
            // On success the cursor is closed and the query released before returning; the catch
            // path below does the same and rethrows, so both are freed once either way.
            cursor.close();
            query.release();
            return arrayList;
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
    }

    /**
     * Clears every row inside a transaction, which also invalidates all five LiveData reads so
     * observers receive empty lists.
     */
    @Override
    public void deleteAll() {
        __database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally so the shared statement is
        // always returned.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call endTransaction would roll the delete back.
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Flips pageList from 0 to 1 on every row in one transaction; observers of getLiveFollowing
     * then get an empty list, since no row still has pageList 0.
     */
    @Override
    public void updatePageList() {
        __database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageList.acquire();
        __database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __database.setTransactionSuccessful();
        } finally {
            // endTransaction runs first so the commit or rollback finishes before the statement is
            // handed back for reuse.
            __database.endTransaction();
            __preparedStmtOfUpdatePageList.release(_stmt);
        }
    }

    /**
     * Flips pageGroupMemList to 1 on every row in one transaction, emptying getLiveMutual's
     * result.
     */
    @Override
    public void updateGroupMemList() {
        __database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupMemList.acquire();
        __database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __database.setTransactionSuccessful();
        } finally {
            // Statement release follows the end of the transaction, as in updatePageList.
            __database.endTransaction();
            __preparedStmtOfUpdateGroupMemList.release(_stmt);
        }
    }

    /**
     * Flips pageGroupDetail to 1 on every row in one transaction, emptying getLiveFollowers'
     * result.
     */
    @Override
    public void updateGroupDetail() {
        __database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupDetail.acquire();
        __database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __database.setTransactionSuccessful();
        } finally {
            // Statement release follows the end of the transaction, as in updatePageList.
            __database.endTransaction();
            __preparedStmtOfUpdateGroupDetail.release(_stmt);
        }
    }

    /**
     * Flips pageHome to 1 on every row in one transaction, emptying getLiveFans' result.
     */
    @Override
    public void updatePageHome() {
        __database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePageHome.acquire();
        __database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __database.setTransactionSuccessful();
        } finally {
            // Statement release follows the end of the transaction, as in updatePageList.
            __database.endTransaction();
            __preparedStmtOfUpdatePageHome.release(_stmt);
        }
    }

    /**
     * Removes only rows whose six flags are all 1 in one transaction; for example, after
     * updatePageHome, updatePageList, updatePageVideoList, updateGroupDetail and
     * updateGroupMemList, a row still holding pageApplyList 0 is kept.
     */
    @Override
    public void deleteAllPages() {
        __database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPages.acquire();
        __database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which this method discards.
            _stmt.executeUpdateDelete();
            __database.setTransactionSuccessful();
        } finally {
            // Statement release follows the end of the transaction so the compiled delete is
            // reused on the next call.
            __database.endTransaction();
            __preparedStmtOfDeleteAllPages.release(_stmt);
        }
    }
}
