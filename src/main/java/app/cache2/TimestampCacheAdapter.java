/*
 * Maps TimestampCache objects to the `TimestampCache` table for DBFlow, which calls these
 * overrides to save, update, delete, load or check a model. The table has a TEXT key as its
 * primary key and an INTEGER timestamp. The binders and the SQL strings share the order key then
 * timestamp, and updates bind the key a second time after the SET values. Inserts use INSERT OR
 * REPLACE, so stamping a key that is already stored overwrites its earlier time.
 */
package app.cache2;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class TimestampCacheAdapter extends ModelAdapter<TimestampCache> {
  /**
   * TimestampCache uses this handle for exact and LIKE matches on keys.
   */
  public static final Property<String> keyColumn = new Property(TimestampCache.class, "key");

  /**
   * TimestampCache orders LIKE matches by this handle so that the oldest one comes first.
   */
  public static final Property<Long> timestampColumn = new Property(TimestampCache.class, "timestamp");

  public static final IProperty[] allColumnProperties = new IProperty[]{keyColumn,timestampColumn};

  public TimestampCacheAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      TimestampCache timestampCache) {
    // Only the key goes to the single placeholder of WHERE `key`=?.
    databaseStatement.bindStringOrNull(1, timestampCache.key);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      TimestampCache timestampCache, int start) {
    // The start offset shifts both positions; with start 0 the key is position 1 and the time is
    // position 2.
    databaseStatement.bindStringOrNull(1 + start, timestampCache.key);
    databaseStatement.bindLong(2 + start, timestampCache.timestamp);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      TimestampCache timestampCache) {
    contentValues.put("`key`", timestampCache.key);
    contentValues.put("`timestamp`", timestampCache.timestamp);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      TimestampCache timestampCache) {
    // Positions 1 and 2 fill the SET list and position 3 fills WHERE `key`=?, so the row updated
    // is the one matching the model's current key.
    databaseStatement.bindStringOrNull(1, timestampCache.key);
    databaseStatement.bindLong(2, timestampCache.timestamp);
    databaseStatement.bindStringOrNull(3, timestampCache.key);
  }

  @Override
  public final boolean exists(TimestampCache timestampCache, DatabaseWrapper databaseWrapper) {
    // The result is true when a row with this key is already stored.
    return SQLite.selectCountOf()
        .from(TimestampCache.class)
        .where(getPrimaryConditionClause(timestampCache))
        .hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TimestampCache timestampCache) {
    final OperatorGroup clause = OperatorGroup.clause();
    // The key alone identifies a row, as PRIMARY KEY(`key`) in the creation query declares.
    clause.and(keyColumn.eq(timestampCache.key));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TimestampCache timestampCache) {
    timestampCache.key = cursor.getStringOrDefault("key");
    // An absent or null value yields getLongOrDefault's default, which is then read as the stored
    // stamp by isExpired and isStale.
    timestampCache.timestamp = cursor.getLongOrDefault("timestamp");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Pairs with INSERT OR REPLACE, which keeps one row per key with the latest saved time.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Class<TimestampCache> getModelClass() {
    return TimestampCache.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting lets "key" become "`key`" and return keyColumn; any other name besides timestamp
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`key`":{
        return keyColumn;
      }
      case "`timestamp`":{
        return timestampColumn;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final TimestampCache newInstance() {
    return new TimestampCache();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `TimestampCache`(`key`,`timestamp`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `TimestampCache`(`key` TEXT, `timestamp` INTEGER, PRIMARY KEY(`key`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TimestampCache` WHERE `key`=?";
  }

  @Override
  public final String getTableName() {
    return "`TimestampCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TimestampCache` SET `key`=?,`timestamp`=? WHERE `key`=?";
  }
}
