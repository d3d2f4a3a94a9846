/*
 * Defines the DBFlow database "Fjb" with two tables, push notifications and keyword history. It
 * follows the same pattern: the tables are mapped to this definition in the holder, one migration
 * is registered for version 3, and each model is listed with its name and adapter. The schema
 * version is 3, and foreign keys, backup, consistency checks and in-memory storage are all off.
 */
package com.raizlabs.android.dbflow.config;

import com.elbelia.fjb.data.database.FjbDatabaseConfig;
import com.elbelia.fjb.data.database.cache.KeywordHistoryCache;
import com.elbelia.fjb.data.database.cache.KeywordHistoryCacheAdapter;
import com.elbelia.fjb.data.database.cache.PushNotificationCache;
import com.elbelia.fjb.data.database.cache.PushNotificationCacheAdapter;
import com.elbelia.fjb.data.database.migration.PushNotificationCacheMigration;
import com.raizlabs.android.dbflow.sql.migration.Migration;

import java.util.ArrayList;
import java.util.List;

public final class FjbDatabaseFjb_Database extends DatabaseDefinition {
  public FjbDatabaseFjb_Database(DatabaseHolder holder) {
    super();
    holder.putDatabaseForTable(PushNotificationCache.class, this);
    holder.putDatabaseForTable(KeywordHistoryCache.class, this);


    List<Migration> migrations3 = new ArrayList<>();
    migrationMap.put(3, migrations3);
    // This is the only migration, and it is handed the PushNotificationCache table class. An
    // upgrade from version 1 or 2 to 3 runs it. A database already at 3 skips it.
    migrations3.add(new PushNotificationCacheMigration(PushNotificationCache.class));

    // The two tables are registered in the same order as in the holder calls above, each with its
    // name and an adapter bound to this definition.
    models.add(PushNotificationCache.class);
    modelTableNames.put("PushNotificationCache", PushNotificationCache.class);
    modelAdapters.put(PushNotificationCache.class, new PushNotificationCacheAdapter(holder, this));
    models.add(KeywordHistoryCache.class);
    modelTableNames.put("KeywordHistoryCache", KeywordHistoryCache.class);
    modelAdapters.put(KeywordHistoryCache.class, new KeywordHistoryCacheAdapter(holder, this));
  }

  @Override
  public final Class getAssociatedDatabaseClassFile() {
    return FjbDatabaseConfig.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // The version equals the only migration key, so every upgrade of this database ends by running
    // PushNotificationCacheMigration.
    return 3;
  }

  @Override
  public final String getDatabaseName() {
    // The name of the underlying SQLite database.
    return "Fjb";
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }
}
