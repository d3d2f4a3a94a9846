// Stand-in for DBFlow (served by no registry here): the database definitions a generated holder builds.
package com.raizlabs.android.dbflow.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This stub keeps no type converters, unlike DBFlow's DatabaseHolder, which also maps field types
 * to their TypeConverter.
 */
public class DatabaseHolder {
    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new LinkedHashMap<>();
    private final Map<Class<?>, DatabaseDefinition> databaseByClass = new LinkedHashMap<>();

    /** Records that table lives in database, and the database under its associated class. */
    public void putDatabaseForTable(Class<?> table, DatabaseDefinition database) {
        databaseForTable.put(table, database);
        databaseByClass.put(database.getAssociatedDatabaseClassFile(), database);
    }

    public Map<Class<?>, DatabaseDefinition> getDatabaseForTableMap() {
        return databaseForTable;
    }

    public Map<Class<?>, DatabaseDefinition> getDatabaseMap() {
        return databaseByClass;
    }
}
