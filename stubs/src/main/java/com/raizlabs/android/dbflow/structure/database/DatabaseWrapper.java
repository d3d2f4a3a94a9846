// Stand-in for DBFlow (served by no registry here): an open SQLite database.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.util.Collections;
import java.util.List;

/**
 * DBFlow declares DatabaseWrapper as an interface, and its rawQuery takes String[] selection
 * arguments; this final class instead takes a List<Object> in rawQuery and execSQL and binds each
 * value by its Java type.
 */
public final class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public int getVersion() {
        return database.getVersion();
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    /** Runs a statement that returns no rows, binding args by their Java type. */
    public void execSQL(String sql, List<Object> args) {
        DatabaseStatement statement = compileStatement(sql);
        try {
            statement.bindAll(args);
            statement.execute();
        } finally {
            statement.close();
        }
    }

    /** Runs a SELECT, binding args by their Java type (numbers stay numbers). */
    public FlowCursor rawQuery(String sql, List<Object> args) {
        final List<Object> values = args == null ? Collections.emptyList() : args;
        SQLiteDatabase.CursorFactory factory = (db, driver, editTable, query) -> {
            for (int i = 0; i < values.size(); i++) {
                bind(query, i + 1, values.get(i));
            }
            return new SQLiteCursor(driver, editTable, query);
        };
        return new FlowCursor(database.rawQueryWithFactory(factory, sql, null, null));
    }

    static void bind(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Double || value instanceof Float) {
            program.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            program.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof byte[]) {
            program.bindBlob(index, (byte[]) value);
        } else {
            program.bindString(index, value.toString());
        }
    }
}
