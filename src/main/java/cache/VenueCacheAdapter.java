/*
 * Maps SuffixCache objects onto a SQLite table through DBFlow, which asks this adapter for the
 * creation SQL, for binding fields into insert, update and delete statements, and for filling
 * objects from cursor rows. Columns always appear in the order id, key, response, timestamp, user,
 * in allColumnProperties, in each SQL string and in each bind method, so they must be edited
 * together. The id is an auto-incremented primary key: SQLite assigns it on insert,
 * updateAutoIncrement copies it back, and exists, update and delete locate rows by it and nothing
 * else.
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

import app.cache.SuffixCache;

/**
 * Maps SuffixCache fields to the `SuffixCache` table: id, key, response, timestamp, user, in that order.
 */
public final class VenueCacheAdapter extends ModelAdapter<SuffixCache> {
    public static final Property<Long> idProperty = new Property<>(SuffixCache.class, "id");

    public static final Property<String> keyProperty = new Property<>(SuffixCache.class, "key");

    public static final Property<String> responseProperty = new Property<>(SuffixCache.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(SuffixCache.class, "timestamp");

    public static final Property<String> userProperty = new Property<>(SuffixCache.class, "user");

    /**
     * Static array of the five column references in table order; getAllColumnProperties returns it
     * directly, so a change made through one caller affects all others.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty, userProperty};

    public VenueCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS avoids an error when the table already exists; AUTOINCREMENT gives each
        // id-less insert a fresh id.
        return "CREATE TABLE IF NOT EXISTS `SuffixCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER, `user` TEXT)";
    }

    public final String getTableName() {
        return "`SuffixCache`";
    }

    public final Property getProperty(String columnName) {
        // Bare names are quoted before matching, so "timestamp" and "`timestamp`" give the same
        // property; anything else, including other letter case, reaches the exception.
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SuffixCache suffixCache, int i) {
        // Traced for the id-less insert, i = 0 puts key in slot 1, response in 2, timestamp in 3
        // and user in 4; null strings bind as SQL NULL and timestamp is a primitive that is always
        // bound.
        databaseStatement.bindStringOrNull(i + 1, suffixCache.key);
        databaseStatement.bindStringOrNull(i + 2, suffixCache.response);
        databaseStatement.bindLong(i + 3, suffixCache.timestamp);
        databaseStatement.bindStringOrNull(i + 4, suffixCache.user);
    }

    public final void updateAutoIncrement(SuffixCache suffixCache, Number number) {
        // Stores the id SQLite produced for a new row onto the object so later updates and deletes
        // reach that row.
        suffixCache.id = number.longValue();
    }

    public final Number getAutoIncrementingId(SuffixCache suffixCache) {
        return Long.valueOf(suffixCache.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<SuffixCache> createSingleModelSaver() {
        // Relies on the id-less insert and updateAutoIncrement so new rows receive their ids from
        // the database.
        return new AutoIncrementModelSaver<>();
    }

    public final Class<SuffixCache> getModelClass() {
        return SuffixCache.class;
    }

    public final String getCompiledStatementQuery() {
        // Five placeholders for a full row, bound by bindToStatement with the id at slot 1.
        return "INSERT INTO `SuffixCache`(`id`,`key`,`response`,`timestamp`,`user`) VALUES (?,?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        // No id column, so SQLite chooses one; bindToInsertStatement fills the four slots with
        // offset 0.
        return "INSERT INTO `SuffixCache`(`key`,`response`,`timestamp`,`user`) VALUES (?,?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, SuffixCache suffixCache) {
        // Keys are quoted with backticks to match the table's quoted column names.
        contentValues.put("`key`", suffixCache.key);
        contentValues.put("`response`", suffixCache.response);
        contentValues.put("`timestamp`", suffixCache.timestamp);
        contentValues.put("`user`", suffixCache.user);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, SuffixCache suffixCache) {
        // With the id already in slot 1, the other columns are bound one slot later through the
        // offset.
        databaseStatement.bindLong(1, suffixCache.id);
        bindToInsertStatement(databaseStatement, suffixCache, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SuffixCache suffixCache) {
        databaseStatement.bindLong(1, suffixCache.id);
        databaseStatement.bindStringOrNull(2, suffixCache.key);
        databaseStatement.bindStringOrNull(3, suffixCache.response);
        databaseStatement.bindLong(4, suffixCache.timestamp);
        databaseStatement.bindStringOrNull(5, suffixCache.user);
        // Slot 6 repeats the id for the WHERE clause after the five SET slots; swapping any two
        // binds here would write values into the wrong columns of getUpdateStatementQuery.
        databaseStatement.bindLong(6, suffixCache.id);
    }

    public final void bindToContentValues(ContentValues contentValues, SuffixCache suffixCache) {
        // The id joined with the four non-key columns gives the full row.
        contentValues.put("`id`", suffixCache.id);
        bindToInsertValues(contentValues, suffixCache);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `SuffixCache` SET `id`=?,`key`=?,`response`=?,`timestamp`=?,`user`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SuffixCache` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SuffixCache suffixCache) {
        databaseStatement.bindLong(1, suffixCache.id);
    }

    public final boolean exists(SuffixCache suffixCache, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return suffixCache.id > 0 && SQLite.selectCountOf().from(SuffixCache.class).where(getPrimaryConditionClause(suffixCache)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(SuffixCache suffixCache) {
        // A condition on `id` only, which exists uses to check whether the row is stored.
        return OperatorGroup.clause().and(idProperty.eq(suffixCache.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, SuffixCache suffixCache) {
        // Lookups go by column name, so cursor column order doesn't matter; missing or null
        // columns produce the cursor's default value instead of an exception.
        suffixCache.id = flowCursor.getLongOrDefault("id");
        suffixCache.key = flowCursor.getStringOrDefault("key");
        suffixCache.response = flowCursor.getStringOrDefault("response");
        suffixCache.timestamp = flowCursor.getLongOrDefault("timestamp");
        suffixCache.user = flowCursor.getStringOrDefault("user");
    }

    public final SuffixCache newInstance() {
        // Fresh empty object for DBFlow to fill through loadFromCursor.
        return new SuffixCache();
    }
}
