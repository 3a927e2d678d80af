// Stand-in for the NIM SDK's internal database access: raw queries run on an empty in-memory database, since the IM stand-in keeps its messages in memory.
package com.netease.nimlib.g;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class e {
    private static e instance;
    private SQLiteDatabase database;

    public static synchronized e a() {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    public synchronized e d() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
        }
        return this;
    }

    public Cursor b(String query) {
        return database.rawQuery(query, null);
    }
}
