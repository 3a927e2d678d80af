/*
 * Reads, replaces and clears rows of the t_Report table, where each row maps to a ReportModel of
 * id, content, tag id and checked flag. The constructor builds the insertion adapter and a shared
 * DELETE statement once, over the database it is given. insert and deleteAll each run their
 * statement inside their own transaction on that database. getReports returns LiveData that reruns
 * its SELECT whenever t_Report is invalidated, so observers see the list refresh after insert or
 * deleteAll without asking again.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.ReportModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ReportDaoImpl extends ReportDao {
  /**
   * Every query, statement and transaction in this class goes through this database, so it is
   * stored before the adapter and statement that bind to it are built.
   */
  public final androidx.room.RoomDatabase __database;

  public final androidx.room.EntityInsertionAdapter<ReportModel> __insertionAdapterOfReportModel;

  public final BoolIntConverter __boolIntConverter = new BoolIntConverter();

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReportDaoImpl(androidx.room.RoomDatabase __db) {
    this.__database = __db;
    this.__insertionAdapterOfReportModel = new androidx.room.EntityInsertionAdapter<ReportModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a model that has no id yet does not write key 0.
        // Under OR REPLACE, a nonzero id that matches an existing row overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `t_Report` (`_id`,`content`,`reportTagId`,`checked`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ReportModel value) {
        stmt.bindLong(1, value.get_id());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getReportTagId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReportTagId());
        }
        final int _tmp;
        // SQLite has no boolean storage class, so checked is written as 1 for true and 0 for
        // false; getReports turns any nonzero value back into true.
        _tmp = value.getChecked() ? 1 : 0;
        __boolIntConverter.toInt(_tmp != 0);
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // WHERE 1=1 matches every row, so running this statement empties the table.
        final String _query = "\n"
                + "                DELETE FROM t_Report WHERE 1=1\n"
                + "            ";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<ReportModel>> getReports() {
    final String _sql = "\n"
            + "        SELECT * FROM t_Report\n"
            + "       ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag marks the query as running outside a transaction. The callable runs again
    // each time t_Report changes and reuses the one acquired statement, which is released only
    // when the callable is finalized.
    return __database.getInvalidationTracker().createLiveData(new String[]{"t_Report"}, false, new Callable<List<ReportModel>>() {
      @Override
      public List<ReportModel> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__database, _statement, false, null);
        try {
          // Columns are looked up by name, and the lookup throws if one is missing, so the row
          // reads below do not depend on the column order that SELECT * returns.
          final int _cursorIndexOf_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfReportTagId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reportTagId");
          final int _cursorIndexOfChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          // The list is sized to the row count; an empty table yields an empty list, never null.
          final List<ReportModel> _result = new ArrayList<ReportModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportModel _item;
            final int _tmp_id;
            _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpReportTagId;
            _tmpReportTagId = _cursor.getString(_cursorIndexOfReportTagId);
            final boolean _tmpChecked;
            _tmpChecked = _cursor.getInt(_cursorIndexOfChecked) != 0;
            _item = new ReportModel(_tmp_id,_tmpContent,_tmpReportTagId,_tmpChecked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, even if mapping a row throws. The statement stays
          // open for the next rerun.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Guards this blocking delete against being run inside a suspending transaction.
    __database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The statement is acquired before the transaction begins and is handed back in finally, so it
    // returns to the shared pool even when the delete throws.
    __database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final java.util.List<ReportModel> reports) {
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row is committed or, if any
      // insert throws, none is; an empty list commits nothing.
      __insertionAdapterOfReportModel.insert(reports);
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
    }
  }
}
