/*
 * Declares a small database with two model adapters and a single migration keyed at version 3, the
 * same number the definition reports as its version.
 */
package com.raizlabs.android.dbflow.config;

import app.store.KeywordHistoryAdapter2;
import app.store.PushNotification;
import app.store.PushNotificationAdapter;

import fjb.FjbMigration3;

import fjbdatabase.FjbDatabase;

public final class FjbDatabaseFjbDatabase_Database extends DatabaseDefinition {
  public FjbDatabaseFjbDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new KeywordHistoryAdapter2(this), holder);
    addModelAdapter(new PushNotificationAdapter(this), holder);

    // The one migration is built with the PushNotification model class rather than taking no
    // arguments.
    addMigration(3, new FjbMigration3(PushNotification.class));
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return FjbDatabase.class;
  }

  /**
   * Foreign keys, consistency checks and backup are all reported off, matching the other
   * definitions here.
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
    return "Fjb";
  }

  @Override
  public final int getDatabaseVersion() {
    return 3;
  }
}
