// Stand-in for DBFlow (served by no registry here): a compiled SQLite statement.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Unlike DBFlow, where DatabaseStatement is an interface, this is a final class with a
 * package-private constructor, so code outside this package can't supply its own implementation.
 */
public final class DatabaseStatement {
    private final SQLiteStatement statement;

    DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindStringOrNull(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** Binds each value at its 1-based position by its Java type. */
    public void bindAll(List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            DatabaseWrapper.bind(statement, i + 1, args.get(i));
        }
    }

    /** Runs an INSERT and returns the new row id, or -1. */
    public long executeInsert() {
        return statement.executeInsert();
    }

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    /** Runs a query that yields one number, such as COUNT(*). */
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void execute() {
        statement.execute();
    }

    public void close() {
        statement.close();
    }
}
