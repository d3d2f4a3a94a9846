/*
 * Maps BaseCache objects to and from the BaseCache SQLite table for DBFlow. Its four columns are
 * id, which SQLite fills on insert, then key, response and timestamp, and each query string and
 * bind method must keep that order. Row ids flow back into objects through updateAutoIncrement
 * after an insert, and update, delete and exists use that id to find the row. Objects read back
 * are made by newInstance and filled by loadFromCursor.
 */
package app.cache;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BaseCacheAdapter extends ModelAdapter<BaseCache> {
    public static final Property<Long> idProperty = new Property(BaseCache.class, "id");

    public static final Property<String> keyProperty = new Property(BaseCache.class, "key");

    public static final Property<String> responseProperty = new Property(BaseCache.class, "response");

    public static final Property<Long> timestampProperty = new Property(BaseCache.class, "timestamp");

    /**
     * Column order here matches the creation query and the insert with id.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty};

    public BaseCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `BaseCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER)";
    }

    public final String getTableName() {
        return "`BaseCache`";
    }

    public final Property getProperty(String columnName) {
        // Quoting is normalised first, so a caller may pass "id" or "`id`"; names outside the four
        // columns raise IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return idProperty;
            case "`key`":
                return keyProperty;
            case "`response`":
                return responseProperty;
            case "`timestamp`":
                return timestampProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    /**
     * Offset i shifts the three placeholders: 0 targets the id-less insert, while bindToStatement
     * passes 1 so key, response and timestamp land in slots 2 to 4. Null strings are bound as
     * NULL.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, BaseCache baseCache, int i) {
        databaseStatement.bindStringOrNull(i + 1, baseCache.key);
        databaseStatement.bindStringOrNull(i + 2, baseCache.response);
        databaseStatement.bindLong(i + 3, baseCache.timestamp);
    }

    /**
     * Receives the id SQLite assigned on insert and stores it as a long.
     */
    public final void updateAutoIncrement(BaseCache baseCache, Number number) {
        baseCache.id = number.longValue();
    }

    public final Number getAutoIncrementingId(BaseCache baseCache) {
        return Long.valueOf(baseCache.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * The saver relies on the id getter and setter above to handle the generated column.
     */
    public final ModelSaver<BaseCache> createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }

    public final Class<BaseCache> getModelClass() {
        return BaseCache.class;
    }

    /**
     * Four placeholders including id, filled by bindToStatement; the next query drops id so a new
     * row gets one from SQLite.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BaseCache`(`id`,`key`,`response`,`timestamp`) VALUES (?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `BaseCache`(`key`,`response`,`timestamp`) VALUES (?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, BaseCache baseCache) {
        contentValues.put("`key`", baseCache.key);
        contentValues.put("`response`", baseCache.response);
        contentValues.put("`timestamp`", Long.valueOf(baseCache.timestamp));
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, BaseCache baseCache) {
        databaseStatement.bindLong(1, baseCache.id);
        bindToInsertStatement(databaseStatement, baseCache, 1);
    }

    /**
     * The id is bound both to SET in slot 1 and to WHERE in slot 5, so an update never moves the
     * row to another id.
     */
    public final void bindToUpdateStatement(DatabaseStatement bindNumber, BaseCache baseCache) {
        bindNumber.bindLong(1, baseCache.id);
        bindNumber.bindStringOrNull(2, baseCache.key);
        bindNumber.bindStringOrNull(3, baseCache.response);
        bindNumber.bindLong(4, baseCache.timestamp);
        bindNumber.bindLong(5, baseCache.id);
    }

    /**
     * Adds id ahead of the three columns that bindToInsertValues writes.
     */
    public final void bindToContentValues(ContentValues contentValues, BaseCache baseCache) {
        contentValues.put("`id`", Long.valueOf(baseCache.id));
        bindToInsertValues(contentValues, baseCache);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `BaseCache` SET `id`=?,`key`=?,`response`=?,`timestamp`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BaseCache` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, BaseCache baseCache) {
        databaseStatement.bindLong(1, baseCache.id);
    }

    public final boolean exists(BaseCache baseCache, DatabaseWrapper databaseWrapper) {
        // Any id of 0 or below short-circuits to false before the count query, since only saved
        // rows have a positive id.
        return baseCache.id > 0 && SQLite.selectCountOf(new IProperty[0]).from(BaseCache.class).where(getPrimaryConditionClause(baseCache)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(BaseCache baseCache) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(Long.valueOf(baseCache.id)));
        return clause;
    }

    /**
     * Each field is read by column name; a missing or null column yields the cursor's default
     * instead of throwing.
     */
    public final void loadFromCursor(FlowCursor flowCursor, BaseCache baseCache) {
        baseCache.id = flowCursor.getLongOrDefault("id");
        baseCache.key = flowCursor.getStringOrDefault("key");
        baseCache.response = flowCursor.getStringOrDefault("response");
        baseCache.timestamp = flowCursor.getLongOrDefault("timestamp");
    }

    public final BaseCache newInstance() {
        return new BaseCache();
    }
}
