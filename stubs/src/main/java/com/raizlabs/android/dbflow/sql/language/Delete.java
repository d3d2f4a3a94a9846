// Stand-in for DBFlow (served by no registry here): DELETE of the rows of one table.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>(From.DELETE, null, false, null, table);
    }

    /** Deletes at once the rows of table that meet every condition. */
    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).execute();
    }
}
