/*
 * Each database definition is constructed with this holder and then dropped, so only what its
 * constructor does with the holder counts.
 */
package com.raizlabs.android.dbflow.config;

/**
 * Builds the definitions of the core databases, "Cache" and "Structured", and with them every
 * model adapter and migration they register. FlowManager.init creates it from its class.
 */
public final class ElbeliaCoreGeneratedDatabaseHolder extends DatabaseHolder {
  public ElbeliaCoreGeneratedDatabaseHolder() {
    new CacheDatabaseCacheDatabase_Database(this);
    new StructuredCacheDatabaseStructuredCacheDatabase_Database(this);
  }
}
