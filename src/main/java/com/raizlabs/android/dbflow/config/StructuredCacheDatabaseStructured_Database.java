/*
 * Defines the DBFlow database "Structured", which holds 14 tables of lookup data such as regions,
 * banks, smileys, channels, tips and timestamps. The constructor maps each table class to this
 * definition in the shared holder. It registers migrations by target version and then lists every
 * model with its table name and an adapter built from the holder and this definition. The getters
 * set the schema version to 12 and turn off foreign keys, backup, consistency checks and in-memory
 * storage.
 */
package com.raizlabs.android.dbflow.config;

import com.elbelia.core.data.database.StructuredCacheDatabaseConfig;
import com.elbelia.core.data.database.structured.AreaCache;
import com.elbelia.core.data.database.structured.AreaCacheAdapter;
import com.elbelia.core.data.database.structured.BankCache;
import com.elbelia.core.data.database.structured.BankCacheAdapter;
import com.elbelia.core.data.database.structured.BankIndonesiaBankCache;
import com.elbelia.core.data.database.structured.BankIndonesiaBankCacheAdapter;
import com.elbelia.core.data.database.structured.CategoryCache;
import com.elbelia.core.data.database.structured.CategoryCacheAdapter;
import com.elbelia.core.data.database.structured.ChannelCache;
import com.elbelia.core.data.database.structured.ChannelCacheAdapter;
import com.elbelia.core.data.database.structured.CityCache;
import com.elbelia.core.data.database.structured.CityCacheAdapter;
import com.elbelia.core.data.database.structured.CountryCache;
import com.elbelia.core.data.database.structured.CountryCacheAdapter;
import com.elbelia.core.data.database.structured.ElbeliaBankCache;
import com.elbelia.core.data.database.structured.ElbeliaBankCacheAdapter;
import com.elbelia.core.data.database.structured.ProvinceCache;
import com.elbelia.core.data.database.structured.ProvinceCacheAdapter;
import com.elbelia.core.data.database.structured.ProvinceForumCache;
import com.elbelia.core.data.database.structured.ProvinceForumCacheAdapter;
import com.elbelia.core.data.database.structured.SmileyCache;
import com.elbelia.core.data.database.structured.SmileyCacheAdapter;
import com.elbelia.core.data.database.structured.SmileyCategoryCache;
import com.elbelia.core.data.database.structured.SmileyCategoryCacheAdapter;
import com.elbelia.core.data.database.structured.TimestampCache;
import com.elbelia.core.data.database.structured.TimestampCacheAdapter;
import com.elbelia.core.data.database.structured.TipsCache;
import com.elbelia.core.data.database.structured.TipsCacheAdapter;
import com.elbelia.core.data.database.structured.migration.StructuredCacheMigration3;
import com.elbelia.core.data.database.structured.migration.StructuredCacheMigration4;
import com.elbelia.core.data.database.structured.migration.StructuredCacheMigration5;
import com.elbelia.core.data.database.structured.migration.StructuredCacheMigration6;
import com.elbelia.core.data.database.structured.migration.StructuredCacheMigration8;
import com.elbelia.core.data.database.structured.migration.StructuredCacheMigration9;
import com.elbelia.core.data.database.structured.migration.StructuredCacheMigration11;
import com.elbelia.core.data.database.structured.migration.StructuredCacheMigration12;
import com.raizlabs.android.dbflow.sql.migration.Migration;

import java.util.ArrayList;
import java.util.List;

/**
 * All getters return fixed values, so the constructor's registrations are the only per-instance
 * work.
 */
public final class StructuredCacheDatabaseStructured_Database extends DatabaseDefinition {
  public StructuredCacheDatabaseStructured_Database(DatabaseHolder holder) {
    super();
    // These 14 calls let the holder resolve each of these table classes to the Structured
    // database.
    holder.putDatabaseForTable(CityCache.class, this);
    holder.putDatabaseForTable(ProvinceCache.class, this);
    holder.putDatabaseForTable(ElbeliaBankCache.class, this);
    holder.putDatabaseForTable(ProvinceForumCache.class, this);
    holder.putDatabaseForTable(AreaCache.class, this);
    holder.putDatabaseForTable(SmileyCategoryCache.class, this);
    holder.putDatabaseForTable(CountryCache.class, this);
    holder.putDatabaseForTable(SmileyCache.class, this);
    holder.putDatabaseForTable(BankIndonesiaBankCache.class, this);
    holder.putDatabaseForTable(ChannelCache.class, this);
    holder.putDatabaseForTable(CategoryCache.class, this);
    holder.putDatabaseForTable(BankCache.class, this);
    holder.putDatabaseForTable(TimestampCache.class, this);
    holder.putDatabaseForTable(TipsCache.class, this);


    // Migrations exist for versions 3, 4, 5, 6, 8, 9, 11 and 12. DBFlow runs the lists for each
    // version above the old one up to the new one. For example, an upgrade from 6 to 12 runs
    // migrations 8, 9, 11 and 12.
    List<Migration> migrations3 = new ArrayList<>();
    migrationMap.put(3, migrations3);
    migrations3.add(new StructuredCacheMigration3());

    List<Migration> migrations4 = new ArrayList<>();
    migrationMap.put(4, migrations4);
    migrations4.add(new StructuredCacheMigration4());

    List<Migration> migrations5 = new ArrayList<>();
    migrationMap.put(5, migrations5);
    migrations5.add(new StructuredCacheMigration5());

    List<Migration> migrations6 = new ArrayList<>();
    migrationMap.put(6, migrations6);
    migrations6.add(new StructuredCacheMigration6());

    // There is no entry for 7, so an upgrade that passes through version 7 runs nothing for that
    // step.
    List<Migration> migrations8 = new ArrayList<>();
    migrationMap.put(8, migrations8);
    migrations8.add(new StructuredCacheMigration8());

    List<Migration> migrations9 = new ArrayList<>();
    migrationMap.put(9, migrations9);
    migrations9.add(new StructuredCacheMigration9());

    // Version 10 has no entry either, so the step from 9 to 10 runs nothing from this map.
    List<Migration> migrations11 = new ArrayList<>();
    migrationMap.put(11, migrations11);
    migrations11.add(new StructuredCacheMigration11());

    // 12 is the highest key and equals getDatabaseVersion. Any upgrade that starts below 12
    // therefore finishes with StructuredCacheMigration12.
    List<Migration> migrations12 = new ArrayList<>();
    migrationMap.put(12, migrations12);
    migrations12.add(new StructuredCacheMigration12());

    // The models follow the same order as the holder calls above. The table name string used for
    // lookups is the class's simple name in every case.
    models.add(CityCache.class);
    modelTableNames.put("CityCache", CityCache.class);
    // Each adapter receives the holder and this definition, tying the adapter's operations to the
    // Structured database.
    modelAdapters.put(CityCache.class, new CityCacheAdapter(holder, this));
    models.add(ProvinceCache.class);
    modelTableNames.put("ProvinceCache", ProvinceCache.class);
    modelAdapters.put(ProvinceCache.class, new ProvinceCacheAdapter(holder, this));
    models.add(ElbeliaBankCache.class);
    modelTableNames.put("ElbeliaBankCache", ElbeliaBankCache.class);
    modelAdapters.put(ElbeliaBankCache.class, new ElbeliaBankCacheAdapter(holder, this));
    models.add(ProvinceForumCache.class);
    modelTableNames.put("ProvinceForumCache", ProvinceForumCache.class);
    modelAdapters.put(ProvinceForumCache.class, new ProvinceForumCacheAdapter(holder, this));
    models.add(AreaCache.class);
    modelTableNames.put("AreaCache", AreaCache.class);
    modelAdapters.put(AreaCache.class, new AreaCacheAdapter(holder, this));
    models.add(SmileyCategoryCache.class);
    modelTableNames.put("SmileyCategoryCache", SmileyCategoryCache.class);
    modelAdapters.put(SmileyCategoryCache.class, new SmileyCategoryCacheAdapter(holder, this));
    models.add(CountryCache.class);
    modelTableNames.put("CountryCache", CountryCache.class);
    modelAdapters.put(CountryCache.class, new CountryCacheAdapter(holder, this));
    models.add(SmileyCache.class);
    modelTableNames.put("SmileyCache", SmileyCache.class);
    modelAdapters.put(SmileyCache.class, new SmileyCacheAdapter(holder, this));
    models.add(BankIndonesiaBankCache.class);
    modelTableNames.put("BankIndonesiaBankCache", BankIndonesiaBankCache.class);
    modelAdapters.put(BankIndonesiaBankCache.class, new BankIndonesiaBankCacheAdapter(holder, this));
    models.add(ChannelCache.class);
    modelTableNames.put("ChannelCache", ChannelCache.class);
    modelAdapters.put(ChannelCache.class, new ChannelCacheAdapter(holder, this));
    models.add(CategoryCache.class);
    modelTableNames.put("CategoryCache", CategoryCache.class);
    modelAdapters.put(CategoryCache.class, new CategoryCacheAdapter(holder, this));
    models.add(BankCache.class);
    modelTableNames.put("BankCache", BankCache.class);
    modelAdapters.put(BankCache.class, new BankCacheAdapter(holder, this));
    models.add(TimestampCache.class);
    modelTableNames.put("TimestampCache", TimestampCache.class);
    modelAdapters.put(TimestampCache.class, new TimestampCacheAdapter(holder, this));
    models.add(TipsCache.class);
    modelTableNames.put("TipsCache", TipsCache.class);
    modelAdapters.put(TipsCache.class, new TipsCacheAdapter(holder, this));
  }

  @Override
  public final Class getAssociatedDatabaseClassFile() {
    // Links this definition to the StructuredCacheDatabaseConfig class that declares the database.
    return StructuredCacheDatabaseConfig.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // Foreign key support is disabled for this database.
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    // Backup is turned off here as well.
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // The installed schema is upgraded to 12, the same as the last migration key.
    return 12;
  }

  @Override
  public final String getDatabaseName() {
    // The name of the underlying SQLite database, distinct from "Cache" and "Fjb".
    return "Structured";
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    // No consistency checks are run on this database.
    return false;
  }

  @Override
  public final boolean isInMemory() {
    // The database is stored on disk, not held in memory.
    return false;
  }
}
