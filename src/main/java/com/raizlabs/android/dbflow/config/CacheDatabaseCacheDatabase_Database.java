/*
 * Declares the cache database: the constructor registers one model adapter per table and one
 * migration per schema version, and the overrides report fixed settings. Every adapter is built
 * with this definition and registered with the holder passed in, so all tables end up tied to the
 * same definition and holder. The reported version, 28, equals the highest migration key
 * registered here.
 */
package com.raizlabs.android.dbflow.config;

import app.cache.BankAccountCacheAdapter;
import app.cache.BaseCacheAdapter;
import cache.ColumnHolderAdapter;
import cache.ConfigCacheAdapter;
import app.cache.ContentRecord;
import cache.DeviceCacheAdapter;
import cache.FriendCacheAdapter;
import cache.GroupCacheAdapter;
import cache.PaymentCacheAdapter;
import cache.ProfileCacheAdapter;
import cache.SettingCacheAdapter;
import cache.TransactionCacheAdapter;
import cache.UserCacheAdapter;
import cache.VenueCacheAdapter;
import app.cache.WalletCacheAdapter;

import database.CacheDatabase;

import migration.AddColumnMigration;
import migration.DeleteCacheMigration;
import migration.DropCacheTablesMigration;
import migration.Migration20;
import migration.Migration21;
import migration.Migration22;
import migration.Migration23;
import migration.Migration25;
import migration.Migration26;
import migration.Migration27;
import migration.Migration28;
import migration.RebuildSchemaMigration1;
import migration.RebuildSchemaMigration10;
import migration.RebuildSchemaMigration11;
import migration.RebuildSchemaMigration2;
import migration.RebuildSchemaMigration3;
import migration.RebuildSchemaMigration4;
import migration.RebuildSchemaMigration5;
import migration.RebuildSchemaMigration6;
import migration.RebuildSchemaMigration7;
import migration.RebuildSchemaMigration8;
import migration.RebuildSchemaMigration9;

public final class CacheDatabaseCacheDatabase_Database extends DatabaseDefinition {
  /**
   * Adding a table means adding one more line of this form, built with this definition and
   * registered with the same holder.
   */
  public CacheDatabaseCacheDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new BankAccountCacheAdapter(this), holder);
    addModelAdapter(new BaseCacheAdapter(this), holder);
    addModelAdapter(new ConfigCacheAdapter(this), holder);
    addModelAdapter(new DeviceCacheAdapter(this), holder);
    addModelAdapter(new FriendCacheAdapter(this), holder);
    addModelAdapter(new GroupCacheAdapter(this), holder);
    addModelAdapter(new PaymentCacheAdapter(this), holder);
    addModelAdapter(new ProfileCacheAdapter(this), holder);
    addModelAdapter(new SettingCacheAdapter(this), holder);
    addModelAdapter(new TransactionCacheAdapter(this), holder);
    addModelAdapter(new UserCacheAdapter(this), holder);
    addModelAdapter(new VenueCacheAdapter(this), holder);
    addModelAdapter(new ColumnHolderAdapter(this), holder);
    addModelAdapter(new WalletCacheAdapter(this), holder);

    // Migrations are keyed by schema version and listed from highest down; versions 24, 14 and 1
    // to 4 have no entry. The key passed is the version used, not the number in a class name, so
    // RebuildSchemaMigration8 is registered at 19.
    addMigration(28, new Migration28());
    addMigration(27, new Migration27());
    addMigration(26, new Migration26());
    addMigration(25, new Migration25());
    addMigration(23, new Migration23());
    addMigration(22, new Migration22());
    addMigration(21, new Migration21());
    addMigration(20, new Migration20());
    addMigration(19, new RebuildSchemaMigration8());
    addMigration(18, new RebuildSchemaMigration7());
    addMigration(17, new RebuildSchemaMigration6());
    addMigration(16, new RebuildSchemaMigration5());
    addMigration(15, new RebuildSchemaMigration4());
    addMigration(13, new RebuildSchemaMigration3());
    addMigration(12, new RebuildSchemaMigration2());
    addMigration(11, new DropCacheTablesMigration());
    addMigration(10, new RebuildSchemaMigration1());
    addMigration(9, new RebuildSchemaMigration11());
    addMigration(8, new RebuildSchemaMigration10());
    // This is the only migration in this list built with an argument, the ContentRecord model
    // class.
    addMigration(7, new AddColumnMigration(ContentRecord.class));
    addMigration(6, new RebuildSchemaMigration9());
    addMigration(5, new DeleteCacheMigration());
  }

  /**
   * Ties this definition to the CacheDatabase class.
   */
  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return CacheDatabase.class;
  }

  /**
   * This and the next two overrides report foreign keys, consistency checks and backup as off for
   * this database.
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

  /**
   * Name this definition reports; the other definitions in this package return different names.
   */
  @Override
  public final String getDatabaseName() {
    return "Cache";
  }

  /**
   * Matches the highest migration key above, 28; a new migration would be registered under a
   * higher key.
   */
  @Override
  public final int getDatabaseVersion() {
    return 28;
  }
}
