/*
 * Saves and loads AltCache objects in a SQLite table through DBFlow, which calls this adapter for
 * the table definition, for binding fields into insert, update and delete statements, and for
 * reading cursor rows back into objects. All SQL strings and bind methods use the column order id,
 * key, response, timestamp, user, so a change to one must be carried into the others. The id is
 * the auto-incremented primary key; it is written back to new objects through updateAutoIncrement
 * and is the only column used to find a row in exists, update and delete.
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

import app.cache.AltCache;

/**
 * Maps AltCache fields to the `AltCache` table: id, key, response, timestamp, user, in that order.
 */
public final class UserCacheAdapter extends ModelAdapter<AltCache> {
    public static final Property<Long> idProperty = new Property<>(AltCache.class, "id");

    public static final Property<String> keyProperty = new Property<>(AltCache.class, "key");

    public static final Property<String> responseProperty = new Property<>(AltCache.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(AltCache.class, "timestamp");

    public static final Property<String> userProperty = new Property<>(AltCache.class, "user");

    /**
     * Column references in table order; this static array itself is what getAllColumnProperties
     * hands out, so it must not be altered by callers.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty, userProperty};

    public UserCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless; AUTOINCREMENT supplies ids for rows
        // inserted without one.
        return "CREATE TABLE IF NOT EXISTS `AltCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER, `user` TEXT)";
    }

    public final String getTableName() {
        return "`AltCache`";
    }

    public final Property getProperty(String columnName) {
        // Bare column names gain backticks first, so "response" and "`response`" both match; names
        // in any other spelling or case throw.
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AltCache altCache, int i) {
        // For the five-column insert i = 1, so key lands in slot 2 and user in slot 5; null
        // strings bind as SQL NULL and timestamp is always bound as a long.
        databaseStatement.bindStringOrNull(i + 1, altCache.key);
        databaseStatement.bindStringOrNull(i + 2, altCache.response);
        databaseStatement.bindLong(i + 3, altCache.timestamp);
        databaseStatement.bindStringOrNull(i + 4, altCache.user);
    }

    public final void updateAutoIncrement(AltCache altCache, Number number) {
        // Records the database-generated id on the object after insert, keeping it tied to its
        // row.
        altCache.id = number.longValue();
    }

    public final Number getAutoIncrementingId(AltCache altCache) {
        return Long.valueOf(altCache.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<AltCache> createSingleModelSaver() {
        // Pairs with the id-less insert and updateAutoIncrement so new rows take their id from
        // SQLite.
        return new AutoIncrementModelSaver<>();
    }

    public final Class<AltCache> getModelClass() {
        return AltCache.class;
    }

    public final String getCompiledStatementQuery() {
        // Binds all five columns, id first, through bindToStatement.
        return "INSERT INTO `AltCache`(`id`,`key`,`response`,`timestamp`,`user`) VALUES (?,?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        // Leaves out the id so the database assigns it; its four slots are filled by
        // bindToInsertStatement with offset 0.
        return "INSERT INTO `AltCache`(`key`,`response`,`timestamp`,`user`) VALUES (?,?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, AltCache altCache) {
        // Keys carry backticks to match the quoted column names in the table.
        contentValues.put("`key`", altCache.key);
        contentValues.put("`response`", altCache.response);
        contentValues.put("`timestamp`", altCache.timestamp);
        contentValues.put("`user`", altCache.user);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, AltCache altCache) {
        // Slot 1 holds the id, hence the offset of 1 for the remaining columns.
        databaseStatement.bindLong(1, altCache.id);
        bindToInsertStatement(databaseStatement, altCache, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AltCache altCache) {
        databaseStatement.bindLong(1, altCache.id);
        databaseStatement.bindStringOrNull(2, altCache.key);
        databaseStatement.bindStringOrNull(3, altCache.response);
        databaseStatement.bindLong(4, altCache.timestamp);
        databaseStatement.bindStringOrNull(5, altCache.user);
        // The id appears twice, once in the SET list at slot 1 and once in the WHERE clause at
        // slot 6, mirroring getUpdateStatementQuery placeholder for placeholder.
        databaseStatement.bindLong(6, altCache.id);
    }

    public final void bindToContentValues(ContentValues contentValues, AltCache altCache) {
        // The id plus the four non-key values make up the complete row.
        contentValues.put("`id`", altCache.id);
        bindToInsertValues(contentValues, altCache);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `AltCache` SET `id`=?,`key`=?,`response`=?,`timestamp`=?,`user`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AltCache` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AltCache altCache) {
        databaseStatement.bindLong(1, altCache.id);
    }

    public final boolean exists(AltCache altCache, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return altCache.id > 0 && SQLite.selectCountOf().from(AltCache.class).where(getPrimaryConditionClause(altCache)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(AltCache altCache) {
        // Selects by `id` alone; exists uses this clause for its count query.
        return OperatorGroup.clause().and(idProperty.eq(altCache.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, AltCache altCache) {
        // Fields are read by column name, so cursor column order is irrelevant; missing or null
        // columns give the cursor's default instead of failing.
        altCache.id = flowCursor.getLongOrDefault("id");
        altCache.key = flowCursor.getStringOrDefault("key");
        altCache.response = flowCursor.getStringOrDefault("response");
        altCache.timestamp = flowCursor.getLongOrDefault("timestamp");
        altCache.user = flowCursor.getStringOrDefault("user");
    }

    public final AltCache newInstance() {
        // Empty AltCache that DBFlow fills through loadFromCursor.
        return new AltCache();
    }
}
