/*
 * Reads and writes ValueCache rows through DBFlow, supplying the SQL strings, typed columns and
 * binders that the inherited ModelAdapter code runs. Inserts go either without id
 * (getInsertStatementQuery and bindToInsertStatement at offset 0) or with it
 * (getCompiledStatementQuery and bindToStatement). Update, delete and exists all find the row by
 * id. Loading builds an empty model with newInstance and fills it in loadFromCursor. Every query
 * string and every binder depends on the same six-column order, so they change together.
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

import app.cache.ValueCache;

/**
 * Maps ValueCache fields to the `ValueCache` table: id, key, response, timestamp, user, code, in that order.
 */
public final class PaymentCacheAdapter extends ModelAdapter<ValueCache> {
    /**
     * Static handles shared across adapter instances; idProperty supplies the condition in
     * getPrimaryConditionClause.
     */
    public static final Property<Long> idProperty = new Property<>(ValueCache.class, "id");

    public static final Property<String> keyProperty = new Property<>(ValueCache.class, "key");

    public static final Property<String> responseProperty = new Property<>(ValueCache.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(ValueCache.class, "timestamp");

    public static final Property<String> userProperty = new Property<>(ValueCache.class, "user");

    public static final Property<String> codeProperty = new Property<>(ValueCache.class, "code");

    /**
     * Six entries in table order, returned as-is by getAllColumnProperties; adding a column means
     * adding its property here as well.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty, userProperty, codeProperty};

    public PaymentCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table as it is, so new columns here are not added to an
        // installed database by this statement. Only id is constrained, so key, user and code may
        // repeat across rows.
        return "CREATE TABLE IF NOT EXISTS `ValueCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER, `user` TEXT, `code` TEXT)";
    }

    public final String getTableName() {
        return "`ValueCache`";
    }

    public final Property getProperty(String columnName) {
        // Both "user" and "`user`" reach the same case because the name is quoted first; anything
        // outside these six names throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return idProperty;
            case "`key`":
                return keyProperty;
            case "`response`":
                return responseProperty;
            case "`timestamp`":
                return timestampProperty;
            case "`user`":
                return userProperty;
            case "`code`":
                return codeProperty;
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ValueCache valueCache, int i) {
        // Slots run from i + 1 to i + 5. Example: i = 0 fills slots 1 to 5 of the five-placeholder
        // INSERT; with i = 1 from bindToStatement, key lands in slot 2 and code in slot 6, after
        // id in slot 1.
        databaseStatement.bindStringOrNull(i + 1, valueCache.key);
        databaseStatement.bindStringOrNull(i + 2, valueCache.response);
        databaseStatement.bindLong(i + 3, valueCache.timestamp);
        databaseStatement.bindStringOrNull(i + 4, valueCache.user);
        databaseStatement.bindStringOrNull(i + 5, valueCache.code);
    }

    public final void updateAutoIncrement(ValueCache valueCache, Number number) {
        // Receives the id SQLite generated on insert, so update, delete and exists afterwards
        // address the stored row.
        valueCache.id = number.longValue();
    }

    public final Number getAutoIncrementingId(ValueCache valueCache) {
        return Long.valueOf(valueCache.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<ValueCache> createSingleModelSaver() {
        // The auto-increment saver pairs with updateAutoIncrement and getAutoIncrementingId, so id
        // is treated as assigned by the database.
        return new AutoIncrementModelSaver<>();
    }

    public final Class<ValueCache> getModelClass() {
        return ValueCache.class;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ValueCache`(`id`,`key`,`response`,`timestamp`,`user`,`code`) VALUES (?,?,?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        // id is left out so SQLite assigns it; the five placeholders are filled by
        // bindToInsertStatement at offset 0.
        return "INSERT INTO `ValueCache`(`key`,`response`,`timestamp`,`user`,`code`) VALUES (?,?,?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, ValueCache valueCache) {
        // Keys carry the same backticks as the SQL; id is absent here and added only by
        // bindToContentValues.
        contentValues.put("`key`", valueCache.key);
        contentValues.put("`response`", valueCache.response);
        contentValues.put("`timestamp`", valueCache.timestamp);
        contentValues.put("`user`", valueCache.user);
        contentValues.put("`code`", valueCache.code);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, ValueCache valueCache) {
        databaseStatement.bindLong(1, valueCache.id);
        bindToInsertStatement(databaseStatement, valueCache, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ValueCache valueCache) {
        // Seven slots: six SET values, then the WHERE id. id fills slot 1 and slot 7, so the
        // update rewrites the columns in place without moving the row to another id.
        databaseStatement.bindLong(1, valueCache.id);
        databaseStatement.bindStringOrNull(2, valueCache.key);
        databaseStatement.bindStringOrNull(3, valueCache.response);
        databaseStatement.bindLong(4, valueCache.timestamp);
        databaseStatement.bindStringOrNull(5, valueCache.user);
        databaseStatement.bindStringOrNull(6, valueCache.code);
        databaseStatement.bindLong(7, valueCache.id);
    }

    public final void bindToContentValues(ContentValues contentValues, ValueCache valueCache) {
        // Putting id first is what separates this from bindToInsertValues, which omits it for
        // auto-assigned inserts.
        contentValues.put("`id`", valueCache.id);
        bindToInsertValues(contentValues, valueCache);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ValueCache` SET `id`=?,`key`=?,`response`=?,`timestamp`=?,`user`=?,`code`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ValueCache` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ValueCache valueCache) {
        databaseStatement.bindLong(1, valueCache.id);
    }

    /**
     * Past the id test, a COUNT limited by getPrimaryConditionClause reports whether that row is
     * stored.
     */
    public final boolean exists(ValueCache valueCache, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return valueCache.id > 0 && SQLite.selectCountOf().from(ValueCache.class).where(getPrimaryConditionClause(valueCache)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(ValueCache valueCache) {
        return OperatorGroup.clause().and(idProperty.eq(valueCache.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, ValueCache valueCache) {
        // Each column is read by name, so SELECT order does not matter; missing or null columns
        // fall back to defaults rather than throwing.
        valueCache.id = flowCursor.getLongOrDefault("id");
        valueCache.key = flowCursor.getStringOrDefault("key");
        valueCache.response = flowCursor.getStringOrDefault("response");
        valueCache.timestamp = flowCursor.getLongOrDefault("timestamp");
        valueCache.user = flowCursor.getStringOrDefault("user");
        valueCache.code = flowCursor.getStringOrDefault("code");
    }

    public final ValueCache newInstance() {
        return new ValueCache();
    }
}
