/*
 * Declares the structured cache database: the constructor registers sixteen table adapters and
 * eleven migrations keyed by schema version, and the overrides report fixed settings. Each adapter
 * is built with this definition and registered with the holder passed in, so every table is tied
 * to this definition. The settings mirror the other definitions in this package, with the name
 * Structured and version 17.
 */
package com.raizlabs.android.dbflow.config;

import app.cache2.AppBridgingCacheAdapter;
import app.cache2.AreaCacheAdapter;
import app.cache2.BankCacheAdapter;
import app.cache2.BankCacheAdapter2;
import app.cache2.BankIndonesiaBankCacheAdapter;
import app.cache2.CategoryCacheAdapter;
import app.cache2.ChannelCacheAdapter;
import app.cache2.CityCacheAdapter;
import app.cache2.CountryCacheAdapter;
import app.cache2.ProvinceCacheAdapter;
import app.cache2.ProvinceForumCacheAdapter;
import app.cache2.SmileyCacheAdapter;
import app.cache2.ThreadHistoryCacheAdapter;
import app.cache2.TimestampCacheAdapter;
import app.cache2.TipsCacheAdapter;
import cache2.ZoneCacheAdapter;

import database.StructuredCacheDatabase;

import migration2.Migration11;
import migration2.Migration13;
import migration2.Migration15;
import migration2.Migration16;
import migration2.Migration3;
import migration2.Migration4;
import migration2.Migration5;
import migration2.Migration6;
import migration2.Migration8;
import migration2.Migration9;
import app.migration.TransactionalMigration;

public final class StructuredCacheDatabaseStructuredCacheDatabase_Database extends DatabaseDefinition {
  /**
   * Adding a table means one more line here, built with this definition and registered with the
   * same holder.
   */
  public StructuredCacheDatabaseStructuredCacheDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new ThreadHistoryCacheAdapter(this), holder);
    addModelAdapter(new AppBridgingCacheAdapter(this), holder);
    addModelAdapter(new AreaCacheAdapter(this), holder);
    addModelAdapter(new BankCacheAdapter(this), holder);
    addModelAdapter(new BankIndonesiaBankCacheAdapter(this), holder);
    addModelAdapter(new CategoryCacheAdapter(this), holder);
    addModelAdapter(new ChannelCacheAdapter(this), holder);
    addModelAdapter(new CityCacheAdapter(this), holder);
    addModelAdapter(new CountryCacheAdapter(this), holder);
    // This second bank adapter is a separate class from BankCacheAdapter, so both are registered
    // as distinct tables.
    addModelAdapter(new BankCacheAdapter2(this), holder);
    addModelAdapter(new ProvinceCacheAdapter(this), holder);
    addModelAdapter(new ProvinceForumCacheAdapter(this), holder);
    addModelAdapter(new SmileyCacheAdapter(this), holder);
    // ZoneCacheAdapter comes from the cache2 package rather than app.cache2, unlike the adapters
    // around it.
    addModelAdapter(new ZoneCacheAdapter(this), holder);
    addModelAdapter(new TimestampCacheAdapter(this), holder);
    addModelAdapter(new TipsCacheAdapter(this), holder);

    // Keys run from highest down; versions 14, 10, 7, 2 and 1 have no entry.
    addMigration(16, new Migration16());
    addMigration(15, new Migration15());
    addMigration(13, new Migration13());
    // Version 12 uses TransactionalMigration instead of a numbered migration class.
    addMigration(12, new TransactionalMigration());
    addMigration(11, new Migration11());
    addMigration(9, new Migration9());
    addMigration(8, new Migration8());
    addMigration(6, new Migration6());
    addMigration(5, new Migration5());
    addMigration(4, new Migration4());
    addMigration(3, new Migration3());
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return StructuredCacheDatabase.class;
  }

  /**
   * Foreign keys, consistency checks and backup are all reported off.
   */
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "Structured";
  }

  /**
   * Reported version is 17, one above the highest migration key registered, 16.
   */
  @Override
  public final int getDatabaseVersion() {
    return 17;
  }
}
