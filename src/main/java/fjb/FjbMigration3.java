/*
 * DBFlow runs this migration when it upgrades the Fjb database to version 3; onPreMigrate queues
 * the new column before the base class alters the table.
 */
package fjb;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.store.PushNotification;

/**
 * Version 3 of the "Fjb" database groups pushes by notificationUniqueId, so the column is added to
 * the PushNotification table.
 */
public class FjbMigration3 extends AlterTableMigration<PushNotification> {

    public FjbMigration3(Class<PushNotification> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // No default is given, so rows that already exist get NULL here.
        addColumn(SQLiteType.INTEGER, "notificationUniqueId");
    }
}
