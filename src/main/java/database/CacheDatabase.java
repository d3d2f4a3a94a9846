/*
 * Holds only the name and version constants and cannot be instantiated; raising VERSION is what
 * makes DBFlow run migrations.
 */
package database;

/**
 * The "Cache" database: cached JSON responses per key. Its tables and migrations are registered by its
 * generated definition in com.raizlabs.android.dbflow.config.
 */
public final class CacheDatabase {
    public static final String NAME = "Cache";

    public static final int VERSION = 28;

    private CacheDatabase() {
    }
}
