// Stand-in for DBFlow (served by no registry here): UPDATE of the rows of one table.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Arrays;

public class Update<T> {
    private final Class<T> table;

    public Update(Class<T> table) {
        this.table = table;
    }

    /** Each condition "col = value" becomes the assignment "col=?". */
    public From<T> set(SQLOperator... assignments) {
        // DBFlow's set returns a Set statement rather than a From.
        return new From<>(From.UPDATE, null, false, Arrays.asList(assignments), table);
    }
}
