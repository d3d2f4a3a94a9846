/*
 * Maps ApiModule objects to rows of the `AppBridgingCache` SQLite table for the DBFlow library,
 * which calls these overrides to save, update, delete, load or check a model. The table has three
 * text columns: name, domain and bridgingUrl. Domain alone is the primary key, so each domain
 * holds at most one row. The binders and the SQL strings share one column order, name then domain
 * then bridgingUrl, and updates bind the key a second time after the SET values. Inserts use
 * INSERT OR REPLACE, so saving a model whose domain is already stored overwrites that row.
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

public final class AppBridgingCacheAdapter extends ModelAdapter<ApiModule> {
  /**
   * Column handles for building typed queries; each name must match the quoted column name used in
   * the SQL strings below.
   */
  public static final Property<String> nameColumn = new Property(ApiModule.class, "name");

  public static final Property<String> domainColumn = new Property(ApiModule.class, "domain");

  public static final Property<String> bridgingUrlColumn = new Property(ApiModule.class, "bridgingUrl");

  /**
   * Kept in the same order as the column list of the compiled insert.
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{nameColumn,domainColumn,bridgingUrlColumn};

  public AppBridgingCacheAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ApiModule apiModule) {
    // The delete query has a single placeholder, `domain`=?, so only the key is bound.
    databaseStatement.bindStringOrNull(1, apiModule.domain);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, ApiModule apiModule,
      int start) {
    // The start offset lets the library put these values after earlier placeholders; with start 0
    // they fill positions 1 to 3 in name, domain, bridgingUrl order.
    databaseStatement.bindStringOrNull(1 + start, apiModule.name);
    databaseStatement.bindStringOrNull(2 + start, apiModule.domain);
    databaseStatement.bindStringOrNull(3 + start, apiModule.bridgingUrl);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ApiModule apiModule) {
    contentValues.put("`name`", apiModule.name);
    contentValues.put("`domain`", apiModule.domain);
    contentValues.put("`bridgingUrl`", apiModule.bridgingUrl);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      ApiModule apiModule) {
    // Positions 1 to 3 fill the SET list and position 4 fills WHERE `domain`=?, so the row changed
    // is the one whose key equals the model's current domain.
    databaseStatement.bindStringOrNull(1, apiModule.name);
    databaseStatement.bindStringOrNull(2, apiModule.domain);
    databaseStatement.bindStringOrNull(3, apiModule.bridgingUrl);
    databaseStatement.bindStringOrNull(4, apiModule.domain);
  }

  @Override
  public final boolean exists(ApiModule apiModule, DatabaseWrapper databaseWrapper) {
    // Counts rows that match the key clause, so the result is true when a row with this domain is
    // already stored.
    return SQLite.selectCountOf()
        .from(ApiModule.class)
        .where(getPrimaryConditionClause(apiModule))
        .hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ApiModule apiModule) {
    final OperatorGroup clause = OperatorGroup.clause();
    // Only domain forms the key, in line with PRIMARY KEY(`domain`) in the creation query.
    clause.and(domainColumn.eq(apiModule.domain));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ApiModule apiModule) {
    // Reads each column by name, so the column order in the cursor does not matter; an absent or
    // null column falls back to the cursor's default.
    apiModule.name = cursor.getStringOrDefault("name");
    apiModule.domain = cursor.getStringOrDefault("domain");
    apiModule.bridgingUrl = cursor.getStringOrDefault("bridgingUrl");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Works together with the INSERT OR REPLACE text: a save whose domain matches an existing row
    // replaces that row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Class<ApiModule> getModelClass() {
    return ApiModule.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either name or `name`; for example "domain" becomes
    // "`domain`" and returns domainColumn, while any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`name`":{
        return nameColumn;
      }
      case "`domain`":{
        return domainColumn;
      }
      case "`bridgingUrl`":{
        return bridgingUrlColumn;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final ApiModule newInstance() {
    return new ApiModule();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `AppBridgingCache`(`name`,`domain`,`bridgingUrl`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `AppBridgingCache`(`name` TEXT, `domain` TEXT, `bridgingUrl` TEXT, PRIMARY KEY(`domain`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AppBridgingCache` WHERE `domain`=?";
  }

  @Override
  public final String getTableName() {
    return "`AppBridgingCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AppBridgingCache` SET `name`=?,`domain`=?,`bridgingUrl`=? WHERE `domain`=?";
  }
}
