/*
 * Stores KeyedCache objects in a SQLite table through DBFlow, which calls this adapter to create
 * the table, bind object fields into insert, update and delete statements, and fill objects back
 * from query cursors. Every binding method writes the columns in the fixed order id, key,
 * response, timestamp, user, so each SQL string and its matching bind method must change together.
 * The auto-incremented id is the only key: inserts either leave it to SQLite or bind it
 * explicitly, the generated value is copied back through updateAutoIncrement, and exists, update
 * and delete all find the row by it.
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

import app.cache.KeyedCache;

/**
 * Maps KeyedCache fields to the `KeyedCache` table: id, key, response, timestamp, user, in that order.
 */
public final class SettingCacheAdapter extends ModelAdapter<KeyedCache> {
    public static final Property<Long> idProperty = new Property<>(KeyedCache.class, "id");

    public static final Property<String> keyProperty = new Property<>(KeyedCache.class, "key");

    public static final Property<String> responseProperty = new Property<>(KeyedCache.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(KeyedCache.class, "timestamp");

    public static final Property<String> userProperty = new Property<>(KeyedCache.class, "user");

    /**
     * Shared static array in table column order; callers that receive it through
     * getAllColumnProperties get this same instance, so writing into it changes what every later
     * caller sees.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty, userProperty};

    public SettingCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on every database open without failing once the table is
        // there; AUTOINCREMENT makes SQLite assign ids to rows inserted without one.
        return "CREATE TABLE IF NOT EXISTS `KeyedCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER, `user` TEXT)";
    }

    public final String getTableName() {
        return "`KeyedCache`";
    }

    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "key" and "`key`" reach the same
        // case; the comparison is case-sensitive, so "Key" falls through to the exception.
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, KeyedCache keyedCache, int i) {
        // With i = 1, key goes to slot 2, response 3, timestamp 4 and user 5; null strings are
        // bound as SQL NULL, while timestamp is a primitive long and is always bound as a number.
        databaseStatement.bindStringOrNull(i + 1, keyedCache.key);
        databaseStatement.bindStringOrNull(i + 2, keyedCache.response);
        databaseStatement.bindLong(i + 3, keyedCache.timestamp);
        databaseStatement.bindStringOrNull(i + 4, keyedCache.user);
    }

    public final void updateAutoIncrement(KeyedCache keyedCache, Number number) {
        // Copies the row id SQLite generated after an insert back into the object, so later
        // update, delete and exists calls address that row.
        keyedCache.id = number.longValue();
    }

    public final Number getAutoIncrementingId(KeyedCache keyedCache) {
        return Long.valueOf(keyedCache.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<KeyedCache> createSingleModelSaver() {
        // This saver works with the id-less insert and updateAutoIncrement, so new rows get their
        // id from the database.
        return new AutoIncrementModelSaver<>();
    }

    public final Class<KeyedCache> getModelClass() {
        return KeyedCache.class;
    }

    public final String getCompiledStatementQuery() {
        // Five placeholders, filled by bindToStatement with the id first; used when the object
        // already carries an id to write.
        return "INSERT INTO `KeyedCache`(`id`,`key`,`response`,`timestamp`,`user`) VALUES (?,?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        // Four placeholders and no id column, filled by bindToInsertStatement with offset 0, so
        // SQLite picks the id.
        return "INSERT INTO `KeyedCache`(`key`,`response`,`timestamp`,`user`) VALUES (?,?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, KeyedCache keyedCache) {
        // Keys are backtick-quoted to match the quoted column names in the table definition.
        contentValues.put("`key`", keyedCache.key);
        contentValues.put("`response`", keyedCache.response);
        contentValues.put("`timestamp`", keyedCache.timestamp);
        contentValues.put("`user`", keyedCache.user);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, KeyedCache keyedCache) {
        // The id takes slot 1, so the remaining columns are shifted by one through the offset.
        databaseStatement.bindLong(1, keyedCache.id);
        bindToInsertStatement(databaseStatement, keyedCache, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, KeyedCache keyedCache) {
        databaseStatement.bindLong(1, keyedCache.id);
        databaseStatement.bindStringOrNull(2, keyedCache.key);
        databaseStatement.bindStringOrNull(3, keyedCache.response);
        databaseStatement.bindLong(4, keyedCache.timestamp);
        databaseStatement.bindStringOrNull(5, keyedCache.user);
        // The id is bound twice: slot 1 sets it in the SET list and slot 6 matches the old row in
        // the WHERE clause, so the update keeps the row's id unchanged as long as the object's id
        // hasn't been modified.
        databaseStatement.bindLong(6, keyedCache.id);
    }

    public final void bindToContentValues(ContentValues contentValues, KeyedCache keyedCache) {
        // Putting the id before the other four columns gives the full five-column row.
        contentValues.put("`id`", keyedCache.id);
        bindToInsertValues(contentValues, keyedCache);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `KeyedCache` SET `id`=?,`key`=?,`response`=?,`timestamp`=?,`user`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `KeyedCache` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, KeyedCache keyedCache) {
        databaseStatement.bindLong(1, keyedCache.id);
    }

    public final boolean exists(KeyedCache keyedCache, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return keyedCache.id > 0 && SQLite.selectCountOf().from(KeyedCache.class).where(getPrimaryConditionClause(keyedCache)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(KeyedCache keyedCache) {
        // Single condition `id` = object's id; exists relies on it to look up exactly one row.
        return OperatorGroup.clause().and(idProperty.eq(keyedCache.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, KeyedCache keyedCache) {
        // Columns are read by name, so their order in the cursor does not matter; a missing or
        // null column leaves the field at the cursor's default instead of throwing.
        keyedCache.id = flowCursor.getLongOrDefault("id");
        keyedCache.key = flowCursor.getStringOrDefault("key");
        keyedCache.response = flowCursor.getStringOrDefault("response");
        keyedCache.timestamp = flowCursor.getLongOrDefault("timestamp");
        keyedCache.user = flowCursor.getStringOrDefault("user");
    }

    public final KeyedCache newInstance() {
        // Blank object that DBFlow fills through loadFromCursor when turning query rows into
        // KeyedCache objects.
        return new KeyedCache();
    }
}
