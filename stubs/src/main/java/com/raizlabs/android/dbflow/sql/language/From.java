// Stand-in for DBFlow (served by no registry here): the head of a statement on one table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.Collections;
import java.util.List;

/**
 * This stub has no joins or alias, and it also serves as the head of DELETE and UPDATE, where
 * DBFlow's update chain goes through its Set class instead.
 */
public class From<T> extends BaseModelQueriable<T> {
    static final String SELECT = "SELECT";
    static final String DELETE = "DELETE";
    static final String UPDATE = "UPDATE";

    private final String kind;
    private final String projection;
    private final boolean count;
    private final List<SQLOperator> assignments;
    private final Class<T> table;

    From(String kind, String projection, boolean count, List<SQLOperator> assignments, Class<T> table) {
        this.kind = kind;
        this.projection = projection;
        this.count = count;
        this.assignments = assignments == null ? Collections.emptyList() : assignments;
        this.table = table;
    }

    @Override
    From<T> source() {
        return this;
    }

    @Override
    public Class<T> getTable() {
        return table;
    }

    boolean isSelect() {
        return SELECT.equals(kind);
    }

    boolean isCount() {
        return count;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        String tableName = FlowManager.getTableName(table);
        if (SELECT.equals(kind)) {
            sql.append("SELECT ").append(projection).append(" FROM ").append(tableName);
        } else if (DELETE.equals(kind)) {
            sql.append("DELETE FROM ").append(tableName);
        } else {
            sql.append("UPDATE ").append(tableName).append(" SET ");
            for (int i = 0; i < assignments.size(); i++) {
                if (i > 0) {
                    sql.append(',');
                }
                SQLOperator assignment = assignments.get(i);
                if (assignment instanceof Operator) {
                    ((Operator<?>) assignment).appendAssignment(sql, args);
                } else {
                    assignment.appendConditionToQuery(sql, args);
                }
            }
        }
    }
}
