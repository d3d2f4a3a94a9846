/*
 * Clears all CacheEntry rows as a migration step by running an unconditional delete on the
 * migrating database; the table itself stays.
 */
package migration;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import app.cache.CacheEntry;

public class DeleteCacheMigration extends BaseMigration{
    @Override
    public void migrate(DatabaseWrapper database) {
        SQLite.delete(CacheEntry.class)
                .query(database);
    }
}
