/*
 * Maps AreaCache objects to the `AreaCache` table for DBFlow, which calls these overrides to save,
 * update, delete, load or check a model. The table has three text columns: id, name and cityId. Id
 * is the sole primary key. The binders and the SQL strings share one column order, id then name
 * then cityId, and updates bind the key a second time after the SET values. Inserts use INSERT OR
 * REPLACE, so saving an area whose id is already stored overwrites that row.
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

public final class AreaCacheAdapter extends ModelAdapter<AreaCache> {
  public static final Property<String> idColumn = new Property(AreaCache.class, "id");

  public static final Property<String> nameColumn = new Property(AreaCache.class, "name");

  /**
   * AreaCache.cityIdIs compares against this handle when it lists the areas of a city.
   */
  public static final Property<String> cityIdColumn = new Property(AreaCache.class, "cityId");

  public static final IProperty[] allColumnProperties = new IProperty[]{idColumn,nameColumn,cityIdColumn};

  public AreaCacheAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AreaCache areaCache) {
    // Only the key goes to the single placeholder of WHERE `id`=?.
    databaseStatement.bindStringOrNull(1, areaCache.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, AreaCache areaCache,
      int start) {
    // The start offset shifts all three positions so the values can follow earlier placeholders;
    // with start 0 they fill positions 1 to 3.
    databaseStatement.bindStringOrNull(1 + start, areaCache.id);
    databaseStatement.bindStringOrNull(2 + start, areaCache.name);
    databaseStatement.bindStringOrNull(3 + start, areaCache.cityId);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, AreaCache areaCache) {
    contentValues.put("`id`", areaCache.id);
    contentValues.put("`name`", areaCache.name);
    contentValues.put("`cityId`", areaCache.cityId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      AreaCache areaCache) {
    // Positions 1 to 3 fill the SET list and position 4 fills WHERE `id`=?, so the row changed is
    // the one that matches the model's current id.
    databaseStatement.bindStringOrNull(1, areaCache.id);
    databaseStatement.bindStringOrNull(2, areaCache.name);
    databaseStatement.bindStringOrNull(3, areaCache.cityId);
    databaseStatement.bindStringOrNull(4, areaCache.id);
  }

  @Override
  public final boolean exists(AreaCache areaCache, DatabaseWrapper databaseWrapper) {
    // The result is true when a row with this id is already stored.
    return SQLite.selectCountOf()
        .from(AreaCache.class)
        .where(getPrimaryConditionClause(areaCache))
        .hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AreaCache areaCache) {
    final OperatorGroup clause = OperatorGroup.clause();
    // Matches PRIMARY KEY(`id`) in the creation query; name and cityId play no part in identity.
    clause.and(idColumn.eq(areaCache.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AreaCache areaCache) {
    // Reads each column by name; an absent or null column falls back to the cursor's default.
    areaCache.id = cursor.getStringOrDefault("id");
    areaCache.name = cursor.getStringOrDefault("name");
    areaCache.cityId = cursor.getStringOrDefault("cityId");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Pairs with INSERT OR REPLACE, so saving an area twice under the same id keeps only the newer
    // row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Class<AreaCache> getModelClass() {
    return AreaCache.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting lets either cityId or `cityId` match; for example "cityId" becomes "`cityId`" and
    // returns cityIdColumn, while any name not listed throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return idColumn;
      }
      case "`name`":{
        return nameColumn;
      }
      case "`cityId`":{
        return cityIdColumn;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final AreaCache newInstance() {
    return new AreaCache();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `AreaCache`(`id`,`name`,`cityId`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `AreaCache`(`id` TEXT, `name` TEXT, `cityId` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AreaCache` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`AreaCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AreaCache` SET `id`=?,`name`=?,`cityId`=? WHERE `id`=?";
  }
}
