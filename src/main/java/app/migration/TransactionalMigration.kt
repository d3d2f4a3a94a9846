/*
 * Drops the ReferenceDataSeeder table inside one database transaction. The transaction is marked
 * successful only after the drop returns, so if the drop throws, endTransaction runs without that
 * mark.
 */
package app.migration

import app.data.reference.ReferenceDataSeeder
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

/** Runs the reference data migration inside a single transaction. */
class TransactionalMigration : BaseMigration() {

    override fun migrate(database: DatabaseWrapper) {
        database.beginTransaction()

        try {
            ReferenceDataSeeder.dropTable(database)

            database.setTransactionSuccessful()

        } finally {
            database.endTransaction()
        }
    }
}
