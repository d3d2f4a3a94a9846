/*
 * Defines the DBFlow database named "Cache". The constructor first maps each cache table class to
 * this definition in the shared DatabaseHolder. It then fills migrationMap with one migration per
 * target version. Finally it lists every model with its table name and its adapter, and each
 * adapter is built with the holder and this definition. The overridden getters fix the schema
 * version at 24 and disable foreign keys, backup and consistency checks, and the database is not
 * held in memory.
 */
package com.raizlabs.android.dbflow.config;

import com.elbelia.core.data.database.CacheDatabaseConfig;
import com.elbelia.core.data.database.cache.BankAccountCache;
import com.elbelia.core.data.database.cache.BankAccountCacheAdapter;
import com.elbelia.core.data.database.cache.BaseCache;
import com.elbelia.core.data.database.cache.BaseCacheAdapter;
import com.elbelia.core.data.database.cache.ChannelMiscellaneousContentCache;
import com.elbelia.core.data.database.cache.ChannelMiscellaneousContentCacheAdapter;
import com.elbelia.core.data.database.cache.FjbThreadCache;
import com.elbelia.core.data.database.cache.FjbThreadCacheAdapter;
import com.elbelia.core.data.database.cache.GeneralCache;
import com.elbelia.core.data.database.cache.GeneralCacheAdapter;
import com.elbelia.core.data.database.cache.LapakThreadCache;
import com.elbelia.core.data.database.cache.LapakThreadCacheAdapter;
import com.elbelia.core.data.database.cache.MyCache;
import com.elbelia.core.data.database.cache.MyCacheAdapter;
import com.elbelia.core.data.database.cache.PrivateMessageCache;
import com.elbelia.core.data.database.cache.PrivateMessageCacheAdapter;
import com.elbelia.core.data.database.cache.SubscribeCache;
import com.elbelia.core.data.database.cache.SubscribeCacheAdapter;
import com.elbelia.core.data.database.cache.ThreadCache;
import com.elbelia.core.data.database.cache.ThreadCacheAdapter;
import com.elbelia.core.data.database.cache.TransactionSummaryCache;
import com.elbelia.core.data.database.cache.TransactionSummaryCacheAdapter;
import com.elbelia.core.data.database.cache.UserCache;
import com.elbelia.core.data.database.cache.UserCacheAdapter;
import com.elbelia.core.data.database.cache.UserConnectionCache;
import com.elbelia.core.data.database.cache.UserConnectionCacheAdapter;
import com.elbelia.core.data.database.cache.VisitorMessageCache;
import com.elbelia.core.data.database.cache.VisitorMessageCacheAdapter;
import com.elbelia.core.data.database.cache.WalletCache;
import com.elbelia.core.data.database.cache.WalletCacheAdapter;
import com.elbelia.core.data.database.cache.migration.CacheMigration5;
import com.elbelia.core.data.database.cache.migration.CacheMigration6;
import com.elbelia.core.data.database.cache.migration.CacheMigration7;
import com.elbelia.core.data.database.cache.migration.CacheMigration8;
import com.elbelia.core.data.database.cache.migration.CacheMigration9;
import com.elbelia.core.data.database.cache.migration.CacheMigration10;
import com.elbelia.core.data.database.cache.migration.CacheMigration11;
import com.elbelia.core.data.database.cache.migration.CacheMigration12;
import com.elbelia.core.data.database.cache.migration.CacheMigration13;
import com.elbelia.core.data.database.cache.migration.CacheMigration15;
import com.elbelia.core.data.database.cache.migration.CacheMigration16;
import com.elbelia.core.data.database.cache.migration.CacheMigration17;
import com.elbelia.core.data.database.cache.migration.CacheMigration18;
import com.elbelia.core.data.database.cache.migration.CacheMigration19;
import com.elbelia.core.data.database.cache.migration.CacheMigration20;
import com.elbelia.core.data.database.cache.migration.CacheMigration21;
import com.elbelia.core.data.database.cache.migration.CacheMigration22;
import com.raizlabs.android.dbflow.sql.migration.Migration;

import java.util.ArrayList;
import java.util.List;

public final class CacheDatabaseCache_Database extends DatabaseDefinition {
  public CacheDatabaseCache_Database(DatabaseHolder holder) {
    super();
    // These 15 calls let the holder answer, for any of these table classes, which database
    // definition owns it.
    holder.putDatabaseForTable(PrivateMessageCache.class, this);
    holder.putDatabaseForTable(VisitorMessageCache.class, this);
    holder.putDatabaseForTable(TransactionSummaryCache.class, this);
    holder.putDatabaseForTable(UserCache.class, this);
    holder.putDatabaseForTable(BaseCache.class, this);
    holder.putDatabaseForTable(ChannelMiscellaneousContentCache.class, this);
    holder.putDatabaseForTable(LapakThreadCache.class, this);
    holder.putDatabaseForTable(UserConnectionCache.class, this);
    holder.putDatabaseForTable(BankAccountCache.class, this);
    holder.putDatabaseForTable(MyCache.class, this);
    holder.putDatabaseForTable(SubscribeCache.class, this);
    holder.putDatabaseForTable(FjbThreadCache.class, this);
    holder.putDatabaseForTable(WalletCache.class, this);
    holder.putDatabaseForTable(ThreadCache.class, this);
    holder.putDatabaseForTable(GeneralCache.class, this);


    // DBFlow keys migrationMap by target version and runs the lists for each version from the old
    // one plus one up to the new one. For example, an upgrade from 12 to 24 runs the lists for 13,
    // 15, 16 and so on through 22.
    List<Migration> migrations5 = new ArrayList<>();
    migrationMap.put(5, migrations5);
    migrations5.add(new CacheMigration5());

    List<Migration> migrations6 = new ArrayList<>();
    migrationMap.put(6, migrations6);
    migrations6.add(new CacheMigration6());

    List<Migration> migrations7 = new ArrayList<>();
    migrationMap.put(7, migrations7);
    // Of the migrations in this database, this one alone is handed a table class, UserCache.
    migrations7.add(new CacheMigration7(UserCache.class));

    List<Migration> migrations8 = new ArrayList<>();
    migrationMap.put(8, migrations8);
    migrations8.add(new CacheMigration8());

    List<Migration> migrations9 = new ArrayList<>();
    migrationMap.put(9, migrations9);
    migrations9.add(new CacheMigration9());

    List<Migration> migrations10 = new ArrayList<>();
    migrationMap.put(10, migrations10);
    migrations10.add(new CacheMigration10());

    List<Migration> migrations11 = new ArrayList<>();
    migrationMap.put(11, migrations11);
    migrations11.add(new CacheMigration11());

    List<Migration> migrations12 = new ArrayList<>();
    migrationMap.put(12, migrations12);
    migrations12.add(new CacheMigration12());

    List<Migration> migrations13 = new ArrayList<>();
    migrationMap.put(13, migrations13);
    migrations13.add(new CacheMigration13());

    // No list is stored under 14, so the step from 13 to 14 runs nothing from this map.
    List<Migration> migrations15 = new ArrayList<>();
    migrationMap.put(15, migrations15);
    migrations15.add(new CacheMigration15());

    List<Migration> migrations16 = new ArrayList<>();
    migrationMap.put(16, migrations16);
    migrations16.add(new CacheMigration16());

    List<Migration> migrations17 = new ArrayList<>();
    migrationMap.put(17, migrations17);
    migrations17.add(new CacheMigration17());

    List<Migration> migrations18 = new ArrayList<>();
    migrationMap.put(18, migrations18);
    migrations18.add(new CacheMigration18());

    List<Migration> migrations19 = new ArrayList<>();
    migrationMap.put(19, migrations19);
    migrations19.add(new CacheMigration19());

    List<Migration> migrations20 = new ArrayList<>();
    migrationMap.put(20, migrations20);
    migrations20.add(new CacheMigration20());

    List<Migration> migrations21 = new ArrayList<>();
    migrationMap.put(21, migrations21);
    migrations21.add(new CacheMigration21());

    // 22 is the highest key, while the database version is 24. The steps to 23 and 24 therefore
    // find no migrations here.
    List<Migration> migrations22 = new ArrayList<>();
    migrationMap.put(22, migrations22);
    migrations22.add(new CacheMigration22());

    // Each model is registered three ways: in the models list, in the lookup from table name to
    // class (here the name equals the class's simple name), and in the lookup from class to
    // adapter.
    models.add(PrivateMessageCache.class);
    modelTableNames.put("PrivateMessageCache", PrivateMessageCache.class);
    // The adapter gets the holder and this definition, tying the adapter's operations to the Cache
    // database.
    modelAdapters.put(PrivateMessageCache.class, new PrivateMessageCacheAdapter(holder, this));
    models.add(VisitorMessageCache.class);
    modelTableNames.put("VisitorMessageCache", VisitorMessageCache.class);
    modelAdapters.put(VisitorMessageCache.class, new VisitorMessageCacheAdapter(holder, this));
    models.add(TransactionSummaryCache.class);
    modelTableNames.put("TransactionSummaryCache", TransactionSummaryCache.class);
    modelAdapters.put(TransactionSummaryCache.class, new TransactionSummaryCacheAdapter(holder, this));
    models.add(UserCache.class);
    modelTableNames.put("UserCache", UserCache.class);
    modelAdapters.put(UserCache.class, new UserCacheAdapter(holder, this));
    models.add(BaseCache.class);
    modelTableNames.put("BaseCache", BaseCache.class);
    modelAdapters.put(BaseCache.class, new BaseCacheAdapter(holder, this));
    models.add(ChannelMiscellaneousContentCache.class);
    modelTableNames.put("ChannelMiscellaneousContentCache", ChannelMiscellaneousContentCache.class);
    modelAdapters.put(ChannelMiscellaneousContentCache.class, new ChannelMiscellaneousContentCacheAdapter(holder, this));
    models.add(LapakThreadCache.class);
    modelTableNames.put("LapakThreadCache", LapakThreadCache.class);
    modelAdapters.put(LapakThreadCache.class, new LapakThreadCacheAdapter(holder, this));
    models.add(UserConnectionCache.class);
    modelTableNames.put("UserConnectionCache", UserConnectionCache.class);
    modelAdapters.put(UserConnectionCache.class, new UserConnectionCacheAdapter(holder, this));
    models.add(BankAccountCache.class);
    modelTableNames.put("BankAccountCache", BankAccountCache.class);
    modelAdapters.put(BankAccountCache.class, new BankAccountCacheAdapter(holder, this));
    models.add(MyCache.class);
    modelTableNames.put("MyCache", MyCache.class);
    modelAdapters.put(MyCache.class, new MyCacheAdapter(holder, this));
    models.add(SubscribeCache.class);
    modelTableNames.put("SubscribeCache", SubscribeCache.class);
    modelAdapters.put(SubscribeCache.class, new SubscribeCacheAdapter(holder, this));
    models.add(FjbThreadCache.class);
    modelTableNames.put("FjbThreadCache", FjbThreadCache.class);
    modelAdapters.put(FjbThreadCache.class, new FjbThreadCacheAdapter(holder, this));
    models.add(WalletCache.class);
    modelTableNames.put("WalletCache", WalletCache.class);
    modelAdapters.put(WalletCache.class, new WalletCacheAdapter(holder, this));
    models.add(ThreadCache.class);
    modelTableNames.put("ThreadCache", ThreadCache.class);
    modelAdapters.put(ThreadCache.class, new ThreadCacheAdapter(holder, this));
    models.add(GeneralCache.class);
    modelTableNames.put("GeneralCache", GeneralCache.class);
    modelAdapters.put(GeneralCache.class, new GeneralCacheAdapter(holder, this));
  }

  @Override
  public final Class getAssociatedDatabaseClassFile() {
    // Links this definition to the CacheDatabaseConfig class that declares the database.
    return CacheDatabaseConfig.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // Foreign key support is off for this database.
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    // Backup is disabled for this database.
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // The installed schema is upgraded to this number, using the migrationMap entries described
    // above.
    return 24;
  }

  @Override
  public final String getDatabaseName() {
    // The name of the underlying SQLite database.
    return "Cache";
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
