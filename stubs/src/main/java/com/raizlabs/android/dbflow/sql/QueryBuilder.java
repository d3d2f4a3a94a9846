// Stand-in for DBFlow (served by no registry here): quoting of SQL names.
package com.raizlabs.android.dbflow.sql;

/**
 * This stub has only static helpers behind a private constructor, while DBFlow's QueryBuilder is
 * also an instance that builds SQL text by appending.
 */
public final class QueryBuilder {
    private QueryBuilder() {
    }

    /** Wraps a name in backticks unless it already is, or is '*' or a qualified name. */
    public static String quoteIfNeeded(String name) {
        if (name == null || name.equals("*") || name.contains(".")) {
            return name;
        }
        if (name.startsWith("`") && name.endsWith("`") && name.length() > 1) {
            return name;
        }
        return "`" + name.replace("`", "``") + "`";
    }

    /** The name without surrounding backticks. */
    public static String stripQuotes(String name) {
        if (name != null && name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name.substring(1, name.length() - 1).replace("``", "`");
        }
        return name;
    }

    /** A value written into SQL text, for statements that take no parameters (triggers). */
    public static String literal(Object value) {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        return "'" + value.toString().replace("'", "''") + "'";
    }
}
