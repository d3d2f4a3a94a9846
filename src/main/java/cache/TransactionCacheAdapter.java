/*
 * Stores CacheEntry objects in a SQLite table through DBFlow, which uses this adapter to create
 * the table, turn objects into bound insert, update and delete statements, and rebuild objects
 * from cursor rows. The column order id, key, response, timestamp, user is shared by
 * allColumnProperties, the SQL strings and every bind method, so editing one of them means editing
 * all. The id is an auto-incremented primary key: a new row gets it from SQLite and has it copied
 * back through updateAutoIncrement, and exists, update and delete all select rows by it alone.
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

import app.cache.CacheEntry;

/**
 * Maps CacheEntry fields to the `CacheEntry` table: id, key, response, timestamp, user, in that order.
 */
public final class TransactionCacheAdapter extends ModelAdapter<CacheEntry> {
    public static final Property<Long> idProperty = new Property<>(CacheEntry.class, "id");

    public static final Property<String> keyProperty = new Property<>(CacheEntry.class, "key");

    public static final Property<String> responseProperty = new Property<>(CacheEntry.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(CacheEntry.class, "timestamp");

    public static final Property<String> userProperty = new Property<>(CacheEntry.class, "user");

    /**
     * Static array in the table's column order; getAllColumnProperties returns this very array, so
     * any write into it is seen by every caller.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty, userProperty};

    public TransactionCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        // Safe to run on each open thanks to IF NOT EXISTS; AUTOINCREMENT lets rows inserted
        // without an id receive one from SQLite.
        return "CREATE TABLE IF NOT EXISTS `CacheEntry`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER, `user` TEXT)";
    }

    public final String getTableName() {
        return "`CacheEntry`";
    }

    public final Property getProperty(String columnName) {
        // Bare names are wrapped in backticks before matching, so "user" and "`user`" both
        // resolve; any other name, including different letter case, ends in the exception.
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CacheEntry cacheEntry, int i) {
        // Worked example: the id-less insert passes i = 0, putting key, response, timestamp and
        // user in slots 1 to 4; null strings become SQL NULL, and the primitive timestamp is
        // always bound.
        databaseStatement.bindStringOrNull(i + 1, cacheEntry.key);
        databaseStatement.bindStringOrNull(i + 2, cacheEntry.response);
        databaseStatement.bindLong(i + 3, cacheEntry.timestamp);
        databaseStatement.bindStringOrNull(i + 4, cacheEntry.user);
    }

    public final void updateAutoIncrement(CacheEntry cacheEntry, Number number) {
        // Takes the id SQLite generated for a fresh insert and stores it on the object so later
        // calls can find the same row.
        cacheEntry.id = number.longValue();
    }

    public final Number getAutoIncrementingId(CacheEntry cacheEntry) {
        return Long.valueOf(cacheEntry.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<CacheEntry> createSingleModelSaver() {
        // Used with the id-less insert and updateAutoIncrement so new entries receive
        // database-assigned ids.
        return new AutoIncrementModelSaver<>();
    }

    public final Class<CacheEntry> getModelClass() {
        return CacheEntry.class;
    }

    public final String getCompiledStatementQuery() {
        // Full-row insert with five placeholders, bound by bindToStatement where the id occupies
        // slot 1.
        return "INSERT INTO `CacheEntry`(`id`,`key`,`response`,`timestamp`,`user`) VALUES (?,?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        // Omits the id column so SQLite assigns it; bound by bindToInsertStatement with offset 0.
        return "INSERT INTO `CacheEntry`(`key`,`response`,`timestamp`,`user`) VALUES (?,?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, CacheEntry cacheEntry) {
        // Backtick-quoted keys match the quoted column names used in the creation query.
        contentValues.put("`key`", cacheEntry.key);
        contentValues.put("`response`", cacheEntry.response);
        contentValues.put("`timestamp`", cacheEntry.timestamp);
        contentValues.put("`user`", cacheEntry.user);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, CacheEntry cacheEntry) {
        // Binding the id into slot 1 is why the other columns are bound with an offset of 1.
        databaseStatement.bindLong(1, cacheEntry.id);
        bindToInsertStatement(databaseStatement, cacheEntry, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CacheEntry cacheEntry) {
        databaseStatement.bindLong(1, cacheEntry.id);
        databaseStatement.bindStringOrNull(2, cacheEntry.key);
        databaseStatement.bindStringOrNull(3, cacheEntry.response);
        databaseStatement.bindLong(4, cacheEntry.timestamp);
        databaseStatement.bindStringOrNull(5, cacheEntry.user);
        // Slots 1 to 5 follow the SET list and slot 6 is the WHERE id, so the order here must
        // match getUpdateStatementQuery exactly.
        databaseStatement.bindLong(6, cacheEntry.id);
    }

    public final void bindToContentValues(ContentValues contentValues, CacheEntry cacheEntry) {
        // Adds the id to the four non-key columns to describe the whole row.
        contentValues.put("`id`", cacheEntry.id);
        bindToInsertValues(contentValues, cacheEntry);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `CacheEntry` SET `id`=?,`key`=?,`response`=?,`timestamp`=?,`user`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CacheEntry` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CacheEntry cacheEntry) {
        databaseStatement.bindLong(1, cacheEntry.id);
    }

    public final boolean exists(CacheEntry cacheEntry, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return cacheEntry.id > 0 && SQLite.selectCountOf().from(CacheEntry.class).where(getPrimaryConditionClause(cacheEntry)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(CacheEntry cacheEntry) {
        // Matches on `id` only, which exists uses to test for a stored row.
        return OperatorGroup.clause().and(idProperty.eq(cacheEntry.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, CacheEntry cacheEntry) {
        // Each field is looked up by column name, so cursor column order is irrelevant; absent or
        // null columns yield the cursor's default value rather than an error.
        cacheEntry.id = flowCursor.getLongOrDefault("id");
        cacheEntry.key = flowCursor.getStringOrDefault("key");
        cacheEntry.response = flowCursor.getStringOrDefault("response");
        cacheEntry.timestamp = flowCursor.getLongOrDefault("timestamp");
        cacheEntry.user = flowCursor.getStringOrDefault("user");
    }

    public final CacheEntry newInstance() {
        // Empty instance for DBFlow to populate through loadFromCursor.
        return new CacheEntry();
    }
}
