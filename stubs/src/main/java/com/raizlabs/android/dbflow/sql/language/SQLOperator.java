// Stand-in for DBFlow (served by no registry here): a condition that renders with bound values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * DBFlow's version appends to a QueryBuilder instead.
 */
public interface SQLOperator {
    /** Appends the condition with a '?' per value, and the values to args in order. */
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
