/*
 * During an upgrade, migrate drops through ReferenceDataSeeder.dropTable inside a single
 * transaction and commits only if the call does not throw.
 */
package migration2;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import app.data.reference.ReferenceDataSeeder;

/**
 * Rebuilds the reference tables at version 8 in one transaction, so they take the current schema
 * and are loaded again from the server.
 */
public class Migration8 extends BaseMigration {

    @Override
    public void migrate(DatabaseWrapper database) {
        database.beginTransaction();
        try {
            ReferenceDataSeeder.dropTable(database);
            database.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path and rolls it back if the commit mark was never
            // set.
            database.endTransaction();
        }
    }
}
