/*
 * Connects BankIndonesiaBankCache objects to their own BankIndonesiaBankCache table, which has the
 * same two TEXT columns as BankCache. The SQL strings and the bind methods must agree on
 * placeholder order, because values are bound by position. The id column is the primary key for
 * the delete, update, exists and primary-clause paths. Inserts use REPLACE, so a new row with a
 * stored id overwrites that row. Reads go back through loadFromCursor by column name.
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

public final class BankIndonesiaBankCacheAdapter extends ModelAdapter<BankIndonesiaBankCache> {
  /**
   * Holds a reference of column name, {@link IProperty} for that column.
   */
  public static final Property<String> idColumn = new Property<String>(BankIndonesiaBankCache.class, "id");

  /**
   * Holds a reference of column name, {@link IProperty} for that column.
   */
  public static final Property<String> nameColumn = new Property<String>(BankIndonesiaBankCache.class, "name");

  /**
   * Used to bind {@link IProperty} to querying and inserting
   */
  public final static IProperty[] allColumns = { idColumn, nameColumn };

  public BankIndonesiaBankCacheAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      BankIndonesiaBankCache bankIndonesiaBankCache) {
    // Binds the id into the single WHERE `id`=? placeholder of the delete query, and a null id
    // binds SQL NULL.
    databaseStatement.bindStringOrNull(1, bankIndonesiaBankCache.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      BankIndonesiaBankCache bankIndonesiaBankCache, int startBindIndex) {
    // Example: with startBindIndex 0, id goes to position 1 and name to position 2, matching
    // VALUES (?,?). A nonzero start shifts both by the same amount.
    databaseStatement.bindStringOrNull(startBindIndex + 1, bankIndonesiaBankCache.id);
    databaseStatement.bindStringOrNull(startBindIndex + 2, bankIndonesiaBankCache.name);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      BankIndonesiaBankCache bankIndonesiaBankCache) {
    // The backticked keys match the quoted column names in the SQL strings.
    contentValues.put("`id`", bankIndonesiaBankCache.id);
    contentValues.put("`name`", bankIndonesiaBankCache.name);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      BankIndonesiaBankCache bankIndonesiaBankCache) {
    // id is bound twice: at 1 for SET `id`=? and at 3 for WHERE `id`=?, with name at 2 in between.
    // Reordering these breaks the UPDATE.
    databaseStatement.bindStringOrNull(1, bankIndonesiaBankCache.id);
    databaseStatement.bindStringOrNull(2, bankIndonesiaBankCache.name);
    databaseStatement.bindStringOrNull(3, bankIndonesiaBankCache.id);
  }

  @Override
  public final boolean exists(BankIndonesiaBankCache bankIndonesiaBankCache, DatabaseWrapper wrapper) {
    // Runs a count query with the primary clause, so existence depends on id alone.
    return SQLite.selectCountOf()
            .from(BankIndonesiaBankCache.class)
            .where(getPrimaryConditionClause(bankIndonesiaBankCache))
            .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      BankIndonesiaBankCache bankIndonesiaBankCache) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only the id is compared, and the name plays no part in identifying a row.
    clause.and(idColumn.eq(bankIndonesiaBankCache.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BankIndonesiaBankCache bankIndonesiaBankCache) {
    // Each value is read by column name. A missing or NULL column gives the cursor's default.
    bankIndonesiaBankCache.id = cursor.getStringOrDefault("id");
    bankIndonesiaBankCache.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the INSERT OR REPLACE in getCompiledStatementQuery.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Class<BankIndonesiaBankCache> getModelClass() {
    return BankIndonesiaBankCache.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Example: "id" and "`id`" both become "`id`" and return idColumn. An unknown name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return idColumn;
      }
      case "`name`": {
        return nameColumn;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final BankIndonesiaBankCache newInstance() {
    return new BankIndonesiaBankCache();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `BankIndonesiaBankCache`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The table is created only when absent, with id as its primary key.
    return "CREATE TABLE IF NOT EXISTS `BankIndonesiaBankCache`(`id` TEXT, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BankIndonesiaBankCache` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`BankIndonesiaBankCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BankIndonesiaBankCache` SET `id`=?,`name`=? WHERE `id`=?";
  }
}
