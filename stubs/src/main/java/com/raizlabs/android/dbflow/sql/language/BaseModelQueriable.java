// Stand-in for DBFlow (served by no registry here): runs a SELECT, DELETE or UPDATE with bound values.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.queriable.Queriable;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<T> implements Queriable, Query {

    /** The FROM part: table, statement kind, projection or SET list. */
    abstract From<T> source();

    public Class<T> getTable() {
        return source().getTable();
    }

    private DatabaseWrapper defaultDatabase() {
        return FlowManager.getWritableDatabaseForTable(getTable());
    }

    public String getQuery() {
        StringBuilder sql = new StringBuilder();
        appendTo(sql, new ArrayList<>());
        return sql.toString();
    }

    @Override
    public FlowCursor query() {
        return query(defaultDatabase());
    }

    @Override
    public FlowCursor query(DatabaseWrapper databaseWrapper) {
        // Values go to rawQuery and execSQL as bound arguments here, while DBFlow writes them into
        // the SQL text.
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        appendTo(sql, args);
        if (source().isSelect()) {
            return databaseWrapper.rawQuery(sql.toString(), args);
        }
        databaseWrapper.execSQL(sql.toString(), args);
        return null;
    }

    @Override
    public void execute() {
        execute(defaultDatabase());
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        FlowCursor cursor = query(databaseWrapper);
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * For a DELETE or UPDATE: the rows changed. For a COUNT select: the count. For any other
     * select: the rows it yields.
     */
    public long count() {
        return count(defaultDatabase());
    }

    public long count(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        appendTo(sql, args);
        String statementSql = sql.toString();
        // DBFlow runs a select's SQL as it is and returns the first column of its first row, so
        // wrapping a plain select in COUNT(*) is this stub's own.
        if (source().isSelect() && !source().isCount()) {
            statementSql = "SELECT COUNT(*) FROM (" + statementSql + ")";
        }
        DatabaseStatement statement = databaseWrapper.compileStatement(statementSql);
        try {
            statement.bindAll(args);
            return source().isSelect() ? statement.simpleQueryForLong() : statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public boolean hasData() {
        return hasData(defaultDatabase());
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    public T querySingle() {
        return querySingle(defaultDatabase());
    }

    public T querySingle(DatabaseWrapper databaseWrapper) {
        FlowCursor cursor = query(databaseWrapper);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(getTable());
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    public List<T> queryList() {
        return queryList(defaultDatabase());
    }

    public List<T> queryList(DatabaseWrapper databaseWrapper) {
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(databaseWrapper);
        if (cursor == null) {
            return list;
        }
        try {
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(getTable());
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
