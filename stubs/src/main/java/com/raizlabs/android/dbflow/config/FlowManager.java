// Stand-in for DBFlow (served by no registry here): the registry of databases and tables that init loads from holders.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FlowManager {
    private static Context context;
    private static final Set<Class<?>> loadedHolders = new HashSet<>();
    private static final Map<Class<?>, DatabaseDefinition> databaseByClass = new LinkedHashMap<>();
    private static final Map<Class<?>, DatabaseDefinition> databaseForTable = new LinkedHashMap<>();

    private FlowManager() {
    }

    /**
     * Loads the holders of config not loaded yet; a later call adds its holders to the earlier
     * ones. A new context closes the open databases so that they reopen under it.
     */
    public static synchronized void init(FlowConfig config) {
        Context newContext = config.getContext().getApplicationContext() != null
                ? config.getContext().getApplicationContext() : config.getContext();
        if (context != null && context != newContext) {
            for (DatabaseDefinition database : databaseByClass.values()) {
                database.close();
            }
        }
        context = newContext;
        // Only the holders named in config load here, whereas DBFlow's init also loads its
        // generated GeneratedDatabaseHolder on its own.
        for (Class<? extends DatabaseHolder> holderClass : config.getDatabaseHolders()) {
            if (!loadedHolders.add(holderClass)) {
                continue;
            }
            DatabaseHolder holder;
            try {
                holder = holderClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                loadedHolders.remove(holderClass);
                throw new IllegalStateException("Cannot create database holder " + holderClass.getName(), e);
            }
            databaseByClass.putAll(holder.getDatabaseMap());
            databaseForTable.putAll(holder.getDatabaseForTableMap());
        }
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return context;
    }

    /** Closes every database and forgets every holder. */
    public static synchronized void destroy() {
        for (DatabaseDefinition database : databaseByClass.values()) {
            database.close();
        }
        databaseByClass.clear();
        databaseForTable.clear();
        loadedHolders.clear();
        context = null;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = databaseByClass.get(databaseClass);
        if (database == null) {
            // This stub throws IllegalStateException here and in getDatabaseForTable, where DBFlow
            // throws InvalidDBConfiguration for an unregistered database or model class.
            throw new IllegalStateException("Database " + databaseClass.getName()
                    + " is not registered: is its holder passed to FlowManager.init?");
        }
        return database;
    }

    public static DatabaseWrapper getWritableDatabase(Class<?> databaseClass) {
        return getDatabase(databaseClass).getWritableDatabase();
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = databaseForTable.get(table);
        if (database == null) {
            throw new IllegalStateException("Model " + table.getName()
                    + " has no table in any registered database: is its holder passed to FlowManager.init?");
        }
        return database;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    /** The backtick-quoted table name of a model class. */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
