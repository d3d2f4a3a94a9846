/*
 * Holds only constants; VERSION 3 is the level FjbMigration3 upgrades to when it adds
 * notificationUniqueId.
 */
package fjbdatabase;

/**
 * The "Fjb" database: search keyword history and received push notifications. Its tables and migrations are registered by its
 * generated definition in com.raizlabs.android.dbflow.config.
 */
public final class FjbDatabase {
    public static final String NAME = "Fjb";

    public static final int VERSION = 3;

    private FjbDatabase() {
    }
}
