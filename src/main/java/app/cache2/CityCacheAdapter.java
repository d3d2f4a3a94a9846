/*
 * Maps City objects to rows of the `CityCache` table for DBFlow's ModelAdapter, with id as the
 * primary key and name and provinceId as plain TEXT columns. The insert, update and ContentValues
 * writes list the three columns in the order of the CREATE and INSERT strings. loadFromCursor
 * reads them back by name. City.byProvinceId builds its filter from the PROVINCE_ID constant
 * declared here, so queries and storage share one column name.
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

public final class CityCacheAdapter extends ModelAdapter<City> {
    public static final Property<String> ID;

    public static final Property<String> NAME;

    /**
     * The column City.byProvinceId filters on when listing the cities of one province.
     */
    public static final Property<String> PROVINCE_ID;

    public static final IProperty[] ALL_COLUMNS;

    public final Class<City> getModelClass() {
        return City.class;
    }

    public final String getTableName() {
        return "`CityCache`";
    }

    public final IProperty[] getAllColumnProperties() {
        return CityCacheAdapter.ALL_COLUMNS;
    }

    /**
     * quoteIfNeeded turns provinceId into `provinceId` to match the quoted case labels. An unknown
     * name reaches the IllegalArgumentException instead of returning null.
     */
    public final Property getProperty(String columnName) {
        String columnName2;
        columnName2 = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName2) {
            default: {
                break;
            }
            case "`provinceId`": {
                return PROVINCE_ID;
            }
            case "`name`": {
                return NAME;
            }
            case "`id`": {
                return ID;
            }
        }

        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `CityCache`(`id` TEXT, `name` TEXT, `provinceId` TEXT, PRIMARY KEY(`id`))";
    }

    /**
     * The clause holds only id = city.id, so two cities that share a name or province are still
     * separate rows.
     */
    public final OperatorGroup getPrimaryConditionClause(City city) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(ID.eq(city.id));
        return group;
    }

    /**
     * Indexes start at 1 + id, so id is a placeholder offset, not the city's key. Null fields are
     * stored as SQL NULL through bindStringOrNull.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, City city, int id) {
        databaseStatement.bindStringOrNull(1 + id, city.id);
        databaseStatement.bindStringOrNull(2 + id, city.name);
        databaseStatement.bindStringOrNull(3 + id, city.provinceId);
    }

    public final boolean exists(City city, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(City.class).where(getPrimaryConditionClause(city)).hasData(databaseWrapper);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, City city) {
        databaseStatement.bindStringOrNull(1, city.id);
    }

    /**
     * With INSERT OR REPLACE, inserting a city whose id is already stored overwrites that row.
     */
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    /**
     * Relies on City's public no-argument constructor to give loadFromCursor an empty object.
     */
    public final City newInstance() {
        return new City();
    }

    /**
     * Binds three SET values, then the id again at 4 for the WHERE clause. Because `id` is
     * rewritten from the same field, the key stays the same.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, City city) {
        databaseStatement.bindStringOrNull(1, city.id);
        databaseStatement.bindStringOrNull(2, city.name);
        databaseStatement.bindStringOrNull(3, city.provinceId);
        databaseStatement.bindStringOrNull(4, city.id);
    }

    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `CityCache`(`id`,`name`,`provinceId`) VALUES (?,?,?)";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CityCache` WHERE `id`=?";
    }

    /**
     * Reads by column name. A missing or NULL column leaves null in the field.
     */
    public final void loadFromCursor(FlowCursor flowCursor, City city) {
        city.id = flowCursor.getStringOrDefault("id");
        city.name = flowCursor.getStringOrDefault("name");
        city.provinceId = flowCursor.getStringOrDefault("provinceId");
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `CityCache` SET `id`=?,`name`=?,`provinceId`=? WHERE `id`=?";
    }

    /**
     * Keys are the quoted column names used in the SQL strings.
     */
    public final void bindToInsertValues(ContentValues contentValues, City city) {
        contentValues.put("`id`", city.id);
        contentValues.put("`name`", city.name);
        contentValues.put("`provinceId`", city.provinceId);
    }

    static {
        // Built once at class load. Each Property is keyed to City.class and names one column.
        ID = new Property<>(City.class, "id");
        NAME = new Property<>(City.class, "name");
        PROVINCE_ID = new Property<>(City.class, "provinceId");
        IProperty[] columns = new IProperty[3];
        columns[0] = CityCacheAdapter.ID;
        columns[1] = CityCacheAdapter.NAME;
        columns[2] = CityCacheAdapter.PROVINCE_ID;
        ALL_COLUMNS = columns;
    }

    /**
     * Passes the database definition up to ModelAdapter.
     */
    public CityCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

}
