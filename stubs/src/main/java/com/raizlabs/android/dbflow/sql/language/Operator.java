// Stand-in for DBFlow (served by no registry here): one column condition, "`col` op ?".
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String column;
    private final String operation;
    private final Object value;

    public Operator(String quotedColumn, String operation, Object value) {
        this.column = quotedColumn;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        // A NULL never equals anything, so = and != against null become IS [NOT] NULL.
        if (value == null && "=".equals(operation)) {
            sql.append(column).append(" IS NULL");
        } else if (value == null && "!=".equals(operation)) {
            sql.append(column).append(" IS NOT NULL");
        } else {
            // DBFlow writes the escaped value into the SQL text, while here it becomes a bound '?'
            // argument.
            sql.append(column).append(' ').append(operation).append(" ?");
            args.add(value);
        }
    }

    /** "`col`=?" for the SET list of an UPDATE. */
    void appendAssignment(StringBuilder sql, List<Object> args) {
        sql.append(column).append("=?");
        args.add(value);
    }
}
