// Stand-in for DBFlow (served by no registry here): WHERE, ORDER BY and LIMIT of a statement.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub offers only and, orderBy and limit, while DBFlow's Where also has or, groupBy, having
 * and offset.
 */
public class Where<T> extends BaseModelQueriable<T> {
    private final From<T> from;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> orderings = new ArrayList<>();
    private int limit = -1;

    Where(From<T> from) {
        this.from = from;
    }

    @Override
    From<T> source() {
        return from;
    }

    public Where<T> and(SQLOperator condition) {
        // An empty group adds nothing.
        if (condition != null && !(condition instanceof OperatorGroup && ((OperatorGroup) condition).isEmpty())) {
            conditions.add(condition);
        }
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderings.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int count) {
        this.limit = count;
        return this;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        from.appendTo(sql, args);
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            for (int i = 0; i < conditions.size(); i++) {
                if (i > 0) {
                    sql.append(" AND ");
                }
                conditions.get(i).appendConditionToQuery(sql, args);
            }
        }
        if (!orderings.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orderings));
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
    }
}
