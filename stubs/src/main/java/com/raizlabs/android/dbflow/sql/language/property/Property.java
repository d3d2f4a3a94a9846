// Stand-in for DBFlow (served by no registry here): a table column that builds conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * This stub builds only is, eq, notEq, lessThan and like conditions, while DBFlow's Property has
 * many more, such as greaterThan, in and isNull.
 */
public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String name;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.name = QueryBuilder.stripQuotes(columnName);
    }

    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }

    /** The bare column name, as a cursor knows it. */
    public String getCursorKey() {
        return name;
    }

    public Operator<T> is(T value) {
        return new Operator<>(getQuery(), "=", value);
    }

    public Operator<T> eq(T value) {
        return is(value);
    }

    public Operator<T> notEq(T value) {
        return new Operator<>(getQuery(), "!=", value);
    }

    public Operator<T> lessThan(T value) {
        return new Operator<>(getQuery(), "<", value);
    }

    public Operator<T> like(String pattern) {
        return new Operator<>(getQuery(), "LIKE", pattern);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
