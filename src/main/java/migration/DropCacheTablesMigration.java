/*
 * Drops three cache tables if present, then rebuilds the schema through SchemaHelper, all within
 * one database transaction.
 */
package migration;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import app.data.reference.SchemaHelper;

public class DropCacheTablesMigration extends BaseMigration {
    @Override
    public void migrate(DatabaseWrapper database) {
        database.beginTransaction();

        try {
            database.execSQL("DROP TABLE IF EXISTS `ForumThreadCache`");
            database.execSQL("DROP TABLE IF EXISTS `SpecialEventCache`");
            database.execSQL("DROP TABLE IF EXISTS `ContentCache`");

            SchemaHelper.rebuildSchema(database);
            // Reached only when every drop and the rebuild succeed; otherwise endTransaction rolls
            // all of them back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
