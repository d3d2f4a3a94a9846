// Stand-in for DBFlow (served by no registry here): a statement that can run on a database.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public interface Queriable {
    /** Runs on the table's own database; a SELECT returns its cursor, other statements null. */
    FlowCursor query();

    FlowCursor query(DatabaseWrapper databaseWrapper);

    void execute();

    void execute(DatabaseWrapper databaseWrapper);
}
