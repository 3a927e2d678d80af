package app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.ActSearchHistoryModel;

import O0000oO.O0000oOO.O00000Oo;
import O0000oO.O0000oOO.O0000OOo;
import O0000oO.O0000oOO.O0000Oo;
import O0000oO.O0000oOO.O0000o0;
import O0000oO.O0000oo0.O000000o.O00000oo_2;
import O0000oO0.O000000o.O000000o.O000000o.O000000o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDaoImpl extends SearchHistoryDao {
    public final O0000OOo __db;
    public final O00000Oo<ActSearchHistoryModel> __insertionAdapterOfActSearchHistoryModel;
    public final O0000o0 __preparedStmtOfDeleteAll;

    public SearchHistoryDaoImpl(O0000OOo database) {
        this.__db = database;
        this.__insertionAdapterOfActSearchHistoryModel = new O00000Oo(database) {
            @Override
            public void O000000o(O00000oo_2 stmt, Object value) {
                ActSearchHistoryModel model = (ActSearchHistoryModel) value;
                // Bind positions 1 and 2 follow the column order in the INSERT text, so change the
                // two together.
                stmt.O000000o(1, model.get_id());
                // A null content goes through the one-argument call instead of the string bind.
                if (model.getContent() == null) {
                    stmt.O000000o(2);
                } else {
                    stmt.O000000o(2, model.getContent());
                }
            }

            @Override
            public String O00000o0() {
                // nullif sends NULL when _id is 0, so a model with id 0 never writes a literal 0
                // key. With OR REPLACE, a nonzero _id that matches an existing row overwrites that
                // row.
                return "INSERT OR REPLACE INTO `t_SearchHistory` (`_id`,`content`) VALUES (nullif(?, 0),?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new O0000o0(database) {
            @Override
            public String O00000o0() {
                return "DELETE FROM t_SearchHistory";
            }
        };
    }

    @Override
    public LiveData<List<ActSearchHistoryModel>> observeAll() {
        // Rows come back highest _id first. The statement is built once and reused by every run of
        // call().
        final O0000Oo _statement = O0000Oo.O000000o("select * from t_SearchHistory order by _id desc", 0);
        return this.__db.O0000O0o().O000000o(new String[]{"t_SearchHistory"}, false, new Callable<List<ActSearchHistoryModel>>() {
            @Override
            public List<ActSearchHistoryModel> call() {
                Cursor _cursor = O0000oO.O0000oOO.O0000o.O00000Oo.O000000o(SearchHistoryDaoImpl.this.__db, _statement, false, null);
                List<ActSearchHistoryModel> _result;
                try {
                    int _cursorIndexOfId = O000000o.O000000o(_cursor, "_id");
                    int _cursorIndexOfContent = O000000o.O000000o(_cursor, "content");
                    // The list is presized to the row count. An empty table gives an empty list,
                    // never null.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _result.add(new ActSearchHistoryModel(_tmpId, _tmpContent));
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even if a column read
                    // throws.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                // This runs only when the Callable is collected, because call() may reuse the
                // statement many times.
                _statement.O00000Oo();
            }
        });
    }

    @Override
    public void insert(ActSearchHistoryModel model) {
        this.__db.O00000Oo();
        this.__db.O00000o0();
        try {
            this.__insertionAdapterOfActSearchHistoryModel.O000000o(model);
            this.__db.O0000o00();
        } finally {
            this.__db.O00000oO();
        }
    }
}
