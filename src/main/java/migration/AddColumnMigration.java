/*
 * Adds one TEXT column to the ContentRecord table, named by ColumnHolder.column's cursor key,
 * registering it in onPreMigrate after the superclass's own setup.
 */
package migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.cache.ColumnHolder;
import app.cache.ContentRecord;

public class AddColumnMigration extends AlterTableMigration<ContentRecord> {

    public AddColumnMigration(Class<ContentRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.TEXT, ColumnHolder.column.getCursorKey());
    }
}
