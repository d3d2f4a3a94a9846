/*
 * Maps ExtraCache objects to SQLite rows for DBFlow, which runs the query strings here and calls
 * the matching binders. Inserts come in two forms: id-less, through getInsertStatementQuery plus
 * bindToInsertStatement at offset 0, and with id, through getCompiledStatementQuery plus
 * bindToStatement. Updates, deletes and the exists check all identify a row by id. Rows read back
 * are built by newInstance and filled by loadFromCursor. Every query and binder relies on the same
 * column order, so changing a column touches them all.
 */
package cache;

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

import app.cache.ExtraCache;

/**
 * Maps ExtraCache fields to the `ExtraCache` table: id, key, response, timestamp, in that order.
 */
public final class GroupCacheAdapter extends ModelAdapter<ExtraCache> {
    public static final Property<Long> idProperty = new Property<>(ExtraCache.class, "id");

    public static final Property<String> keyProperty = new Property<>(ExtraCache.class, "key");

    public static final Property<String> responseProperty = new Property<>(ExtraCache.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(ExtraCache.class, "timestamp");

    /**
     * Column order here matches the creation query. The array is returned directly by
     * getAllColumnProperties, so changing its contents changes it for every caller.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty};

    public GroupCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        // Runs only when the table is missing; an existing table keeps its old columns. key has no
        // UNIQUE constraint, so duplicate keys are allowed.
        return "CREATE TABLE IF NOT EXISTS `ExtraCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER)";
    }

    public final String getTableName() {
        return "`ExtraCache`";
    }

    public final Property getProperty(String columnName) {
        // The switch works on the quoted form, so a caller may pass "key" or "`key`"; an unmatched
        // name throws.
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
     * i is the offset before the first slot: 0 for the id-less INSERT, 1 after the id.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ExtraCache extraCache, int i) {
        // Offsets i + 1 to i + 3 keep the three columns together. Example: i = 0 gives slots 1, 2
        // and 3 for the id-less INSERT; i = 1 gives slots 2, 3 and 4, after id in slot 1.
        databaseStatement.bindStringOrNull(i + 1, extraCache.key);
        databaseStatement.bindStringOrNull(i + 2, extraCache.response);
        databaseStatement.bindLong(i + 3, extraCache.timestamp);
    }

    public final void updateAutoIncrement(ExtraCache extraCache, Number number) {
        // Copies the generated id into the model after an insert; Number.longValue converts
        // whatever numeric type the saver passes.
        extraCache.id = number.longValue();
    }

    public final Number getAutoIncrementingId(ExtraCache extraCache) {
        return Long.valueOf(extraCache.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<ExtraCache> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final Class<ExtraCache> getModelClass() {
        return ExtraCache.class;
    }

    public final String getCompiledStatementQuery() {
        // Four placeholders in table order, id first, filled by bindToStatement.
        return "INSERT INTO `ExtraCache`(`id`,`key`,`response`,`timestamp`) VALUES (?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `ExtraCache`(`key`,`response`,`timestamp`) VALUES (?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, ExtraCache extraCache) {
        // Column keys keep the backticks of the SQL; id is added only by bindToContentValues.
        contentValues.put("`key`", extraCache.key);
        contentValues.put("`response`", extraCache.response);
        contentValues.put("`timestamp`", extraCache.timestamp);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, ExtraCache extraCache) {
        // id takes slot 1, then the insert binder runs with offset 1 so key, response and
        // timestamp follow in slots 2 to 4.
        databaseStatement.bindLong(1, extraCache.id);
        bindToInsertStatement(databaseStatement, extraCache, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ExtraCache extraCache) {
        // id is bound twice, at slot 1 for SET and slot 5 for WHERE, so the updated row keeps its
        // id.
        databaseStatement.bindLong(1, extraCache.id);
        databaseStatement.bindStringOrNull(2, extraCache.key);
        databaseStatement.bindStringOrNull(3, extraCache.response);
        databaseStatement.bindLong(4, extraCache.timestamp);
        databaseStatement.bindLong(5, extraCache.id);
    }

    public final void bindToContentValues(ContentValues contentValues, ExtraCache extraCache) {
        contentValues.put("`id`", extraCache.id);
        bindToInsertValues(contentValues, extraCache);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ExtraCache` SET `id`=?,`key`=?,`response`=?,`timestamp`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ExtraCache` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ExtraCache extraCache) {
        // Binds the only placeholder of the DELETE query, so exactly the row with this id is
        // removed.
        databaseStatement.bindLong(1, extraCache.id);
    }

    /**
     * A positive id is then confirmed with a COUNT query limited by getPrimaryConditionClause.
     */
    public final boolean exists(ExtraCache extraCache, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return extraCache.id > 0 && SQLite.selectCountOf().from(ExtraCache.class).where(getPrimaryConditionClause(extraCache)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(ExtraCache extraCache) {
        return OperatorGroup.clause().and(idProperty.eq(extraCache.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, ExtraCache extraCache) {
        // Lookups go by column name, so column order in the SELECT does not matter; absent or null
        // columns give defaults.
        extraCache.id = flowCursor.getLongOrDefault("id");
        extraCache.key = flowCursor.getStringOrDefault("key");
        extraCache.response = flowCursor.getStringOrDefault("response");
        extraCache.timestamp = flowCursor.getLongOrDefault("timestamp");
    }

    public final ExtraCache newInstance() {
        return new ExtraCache();
    }
}
