/*
 * Holds only name and version constants, with a private constructor; raising VERSION makes DBFlow
 * run migrations up to the new number.
 */
package database;

/**
 * The "Structured" database: reference data (locations, banks, categories, smileys, tips) and thread history. Its tables and migrations are registered by its
 * generated definition in com.raizlabs.android.dbflow.config.
 */
public final class StructuredCacheDatabase {
    public static final String NAME = "Structured";

    public static final int VERSION = 17;

    private StructuredCacheDatabase() {
    }
}
