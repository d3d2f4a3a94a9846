/*
 * A DBFlow migration that calls SchemaHelper.rebuildSchema to rebuild the schema on the given
 * database, inside one transaction.
 */
package migration;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import app.data.reference.SchemaHelper;

public class Migration25 extends BaseMigration {

    @Override
    public void migrate(DatabaseWrapper database) {
        // Rebuilds inside one transaction. An exception skips setTransactionSuccessful, so
        // endTransaction rolls everything back.
        database.beginTransaction();

        try {
            SchemaHelper.rebuildSchema(database);
            database.setTransactionSuccessful();

        } finally {
            // Runs whether or not the rebuild threw, so the transaction is always closed and any
            // exception still propagates.
            database.endTransaction();
        }
    }
}
