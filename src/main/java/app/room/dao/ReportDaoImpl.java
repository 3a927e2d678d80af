package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.room.converter.BoolIntConverter;

import com.dorvinix.baselibrary.room.model.ReportModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Report entries in t_Report, each holding a tag id and a checked flag stored as 1 or 0.
 */
@SuppressWarnings("unchecked")
public final class ReportDaoImpl extends ReportDao {
  public final O0000oO.O0000oOO.O0000OOo __database;

  public final O0000oO.O0000oOO.O00000Oo<ReportModel> __insertionAdapterOfReportModel;

  public final BoolIntConverter __boolIntConverter = new BoolIntConverter();

  public final O0000oO.O0000oOO.O0000o0 __preparedStmtOfDeleteAll;

  public ReportDaoImpl(O0000oO.O0000oOO.O0000OOo __db) {
    this.__database = __db;
    this.__insertionAdapterOfReportModel = new O0000oO.O0000oOO.O00000Oo<ReportModel>(__db) {
      @Override
      public String O00000o0() {
        // nullif turns an _id of 0 into NULL, so it is not stored as key 0. Any other id is
        // written as given.
        return "INSERT OR REPLACE INTO `t_Report` (`_id`,`content`,`reportTagId`,`checked`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void O000000o(O0000oO.O0000oo0.O000000o.O00000oo_2 stmt, ReportModel value) {
        stmt.O000000o(1, value.get_id());
        if (value.getContent() == null) {
          stmt.O000000o(2);
        } else {
          stmt.O000000o(2, value.getContent());
        }
        if (value.getReportTagId() == null) {
          stmt.O000000o(3);
        } else {
          stmt.O000000o(3, value.getReportTagId());
        }
        final int _tmp;
        _tmp = value.getChecked() ? 1 : 0;
        __boolIntConverter.toInt(_tmp != 0);
        stmt.O000000o(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new O0000oO.O0000oOO.O0000o0(__db) {
      @Override
      public String O00000o0() {
        // WHERE 1=1 matches every row, so this clears all reports.
        final String _query = "\n"
                + "                DELETE FROM t_Report WHERE 1=1\n"
                + "            ";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<ReportModel>> getReports() {
    // The query has no ORDER BY, so list order is not fixed by it. An empty table yields an empty
    // list.
    final String _sql = "\n"
            + "        SELECT * FROM t_Report\n"
            + "       ";
    final O0000oO.O0000oOO.O0000Oo _statement = O0000oO.O0000oOO.O0000Oo.O000000o(_sql, 0);
    return __database.O0000O0o().O000000o(new String[]{"t_Report"}, false, new Callable<List<ReportModel>>() {
      @Override
      public List<ReportModel> call() {
        final Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(__database, _statement, false, null);
        try {
          final int _cursorIndexOf_id = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "_id");
          final int _cursorIndexOfContent = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "content");
          final int _cursorIndexOfReportTagId = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "reportTagId");
          final int _cursorIndexOfChecked = O0000oO0.O000000o.O000000o.O000000o.O000000o.O000000o(_cursor, "checked");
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
            // Any nonzero stored value reads as checked.
            _tmpChecked = _cursor.getInt(_cursorIndexOfChecked) != 0;
            _item = new ReportModel(_tmp_id,_tmpContent,_tmpReportTagId,_tmpChecked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // call() closes only its cursor. The statement is released here, when the Callable is
        // finalized.
        _statement.O00000Oo();
      }
    });
  }
}
