/*
 * Delegates clearing to SchemaHelper.clearAllTables, which holds the list of cache tables.
 */
package app.core;

import app.data.reference.SchemaHelper;

/**
 * Empties every cache table that SchemaHelper lists. Preferences and stored keywords stay.
 */
public class CacheManagerImpl implements CacheManager {

    @Override
    public void clear() {
        SchemaHelper.clearAllTables();
    }
}
