/*
 * The database definition is constructed with this holder and not kept, so its constructor's work
 * on the holder is the whole effect.
 */
package com.raizlabs.android.dbflow.config;

/**
 * Builds the definition of the app's own database, "Fjb", with its model adapters and migration.
 * FlowManager.init adds it to the core holder loaded before it.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new FjbDatabaseFjbDatabase_Database(this);
  }
}
