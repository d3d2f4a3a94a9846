/*
 * Maps TipsCache objects to the TipsCache table, which has an INTEGER id key and an INTEGER price.
 * It binds the int id and long price by position into the SQL strings it holds, and reads them
 * back by column name. Delete, update, exists and the primary clause all key on id. Inserts
 * replace any row with the same id, so saving a repeated id keeps only the latest price.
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

public final class TipsCacheAdapter extends ModelAdapter<TipsCache> {
  /**
   * Holds a reference of column name, {@link IProperty} for that column.
   */
  public static final Property<Integer> idColumn = new Property<Integer>(TipsCache.class, "id");

  /**
   * Holds a reference of column name, {@link IProperty} for that column.
   */
  public static final Property<Long> priceColumn = new Property<Long>(TipsCache.class, "price");

  /**
   * Used to bind {@link IProperty} to querying and inserting
   */
  public final static IProperty[] allColumns = { idColumn, priceColumn };

  public TipsCacheAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      TipsCache tipsCache) {
    // The int id widens to long for bindLong and fills the single WHERE `id`=? placeholder.
    databaseStatement.bindLong(1, tipsCache.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, TipsCache tipsCache,
      int startBindIndex) {
    // Example: id 3 and price 5000 with startBindIndex 0 bind to positions 1 and 2 of VALUES
    // (?,?).
    databaseStatement.bindLong(startBindIndex + 1, tipsCache.id);
    databaseStatement.bindLong(startBindIndex + 2, tipsCache.price);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, TipsCache tipsCache) {
    // The int and long are boxed to Integer and Long for ContentValues.
    contentValues.put("`id`", tipsCache.id);
    contentValues.put("`price`", tipsCache.price);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      TipsCache tipsCache) {
    // Positions 1 and 2 fill SET `id`=?,`price`=? and 3 fills WHERE `id`=?, so the id appears
    // twice and only the price actually changes.
    databaseStatement.bindLong(1, tipsCache.id);
    databaseStatement.bindLong(2, tipsCache.price);
    databaseStatement.bindLong(3, tipsCache.id);
  }

  @Override
  public final boolean exists(TipsCache tipsCache, DatabaseWrapper wrapper) {
    // True when a row with this object's id exists, whatever its price.
    return SQLite.selectCountOf()
            .from(TipsCache.class)
            .where(getPrimaryConditionClause(tipsCache))
            .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TipsCache tipsCache) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is compared, so price never affects which row is matched.
    clause.and(idColumn.eq(tipsCache.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TipsCache tipsCache) {
    // The int and long getters fall back to the cursor's default when a column is missing or NULL.
    tipsCache.id = cursor.getIntOrDefault("id");
    tipsCache.price = cursor.getLongOrDefault("price");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With REPLACE, an insert with an existing id replaces that row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Class<TipsCache> getModelClass() {
    return TipsCache.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Example: "price" becomes "`price`" and returns priceColumn, while a column from another
    // table, such as "name", throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return idColumn;
      }
      case "`price`": {
        return priceColumn;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final TipsCache newInstance() {
    return new TipsCache();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `TipsCache`(`id`,`price`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched. SQLite's INTEGER holds both the int id and
    // the long price.
    return "CREATE TABLE IF NOT EXISTS `TipsCache`(`id` INTEGER, `price` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TipsCache` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`TipsCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TipsCache` SET `id`=?,`price`=? WHERE `id`=?";
  }
}
