// Stand-in for DBFlow (served by no registry here): a statement that renders as SQL text.
package com.raizlabs.android.dbflow.sql;

import java.util.List;

/**
 * DBFlow's Query declares getQuery() instead.
 */
public interface Query {
    /** Appends the SQL to sql with a '?' for each value, and the values to args in order. */
    void appendTo(StringBuilder sql, List<Object> args);
}
