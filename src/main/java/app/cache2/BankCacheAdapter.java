/*
 * Maps BankCache objects to the BankCache table. It holds the table's SQL text, binds the two
 * fields into the matching placeholders and fills objects back from cursor rows. id is the primary
 * key, so delete, update, exists and the primary clause all key on it, and inserts replace any row
 * with the same id. The bind indexes in each method must follow the column order of the SQL string
 * it serves.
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

public final class BankCacheAdapter extends ModelAdapter<BankCache> {
  /**
   * Holds a reference of column name, {@link IProperty} for that column.
   */
  public static final Property<String> idColumn = new Property<String>(BankCache.class, "id");

  /**
   * Holds a reference of column name, {@link IProperty} for that column.
   */
  public static final Property<String> nameColumn = new Property<String>(BankCache.class, "name");

  /**
   * Used to bind {@link IProperty} to querying and inserting
   */
  public final static IProperty[] allColumns = { idColumn, nameColumn };

  public BankCacheAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, BankCache bankCache) {
    // Index 1 fills the single placeholder of DELETE ... WHERE `id`=?, and a null id binds SQL
    // NULL.
    databaseStatement.bindStringOrNull(1, bankCache.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, BankCache bankCache,
      int startBindIndex) {
    // startBindIndex shifts both positions. With 0, id lands on 1 and name on 2, matching
    // (`id`,`name`) VALUES (?,?).
    databaseStatement.bindStringOrNull(startBindIndex + 1, bankCache.id);
    databaseStatement.bindStringOrNull(startBindIndex + 2, bankCache.name);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, BankCache bankCache) {
    // The keys carry backticks to match the quoted column names in the SQL strings.
    contentValues.put("`id`", bankCache.id);
    contentValues.put("`name`", bankCache.name);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      BankCache bankCache) {
    // Positions 1 and 2 fill SET `id`=?,`name`=? and 3 fills WHERE `id`=?, so id is bound twice.
    // Without the third bind, the WHERE parameter stays NULL in SQLite and matches no row.
    databaseStatement.bindStringOrNull(1, bankCache.id);
    databaseStatement.bindStringOrNull(2, bankCache.name);
    databaseStatement.bindStringOrNull(3, bankCache.id);
  }

  @Override
  public final boolean exists(BankCache bankCache, DatabaseWrapper wrapper) {
    // True when at least one row has this object's id.
    return SQLite.selectCountOf()
            .from(BankCache.class)
            .where(getPrimaryConditionClause(bankCache))
            .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BankCache bankCache) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id enters the clause, so two objects with the same id and different names count as the
    // same row.
    clause.and(idColumn.eq(bankCache.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BankCache bankCache) {
    // Reads by column name, so the cursor's column order does not matter. A missing or NULL column
    // falls back to the cursor's default.
    bankCache.id = cursor.getStringOrDefault("id");
    bankCache.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With REPLACE, inserting an id already present replaces the old row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Class<BankCache> getModelClass() {
    return BankCache.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets plain and backticked names both match. "name" becomes "`name`" and
    // returns nameColumn, while any other name, such as "price", throws.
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
  public final BankCache newInstance() {
    return new BankCache();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `BankCache`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this harmless on an existing table. Both columns are TEXT and id is the
    // key.
    return "CREATE TABLE IF NOT EXISTS `BankCache`(`id` TEXT, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BankCache` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`BankCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BankCache` SET `id`=?,`name`=? WHERE `id`=?";
  }
}
