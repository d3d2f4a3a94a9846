/*
 * Connects ContentRecord objects to SQLite through DBFlow: the inherited ModelAdapter logic
 * executes the query strings given here and calls the matching binders to fill placeholders. Each
 * write pairs a query with a binder: the id-less INSERT with bindToInsertStatement at offset 0,
 * the INSERT with id with bindToStatement, and UPDATE and DELETE with their own binders, all keyed
 * by id. Reads create an empty model through newInstance and fill it in loadFromCursor.
 * Placeholder positions in each query must track the binder's slot numbers, so a column change
 * spans the schema, the queries and every binder.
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

import app.cache.ContentRecord;

/**
 * Maps ContentRecord fields to the `ContentRecord` table: id, key, response, timestamp, user, tags, in that order.
 */
public final class ProfileCacheAdapter extends ModelAdapter<ContentRecord> {
    public static final Property<Long> idProperty = new Property<>(ContentRecord.class, "id");

    public static final Property<String> keyProperty = new Property<>(ContentRecord.class, "key");

    public static final Property<String> responseProperty = new Property<>(ContentRecord.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(ContentRecord.class, "timestamp");

    public static final Property<String> userProperty = new Property<>(ContentRecord.class, "user");

    public static final Property<String> tagsProperty = new Property<>(ContentRecord.class, "tags");

    /**
     * Holds the six columns in table order; getAllColumnProperties hands out this same array
     * rather than a copy.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty, userProperty, tagsProperty};

    public ProfileCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        // On an existing table this does nothing, so layout edits here do not reach a table
        // already installed. Only id carries a constraint, so duplicate key, user or tags values
        // are allowed.
        return "CREATE TABLE IF NOT EXISTS `ContentRecord`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER, `user` TEXT, `tags` TEXT)";
    }

    public final String getTableName() {
        return "`ContentRecord`";
    }

    public final Property getProperty(String columnName) {
        // The name is backtick-quoted before matching, so "tags" and "`tags`" are equivalent; a
        // column of another table, or a misspelt name, throws.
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
            case "`tags`":
                return tagsProperty;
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ContentRecord contentRecord, int i) {
        // Example: bindToStatement passes i = 1 after putting id in slot 1, so key goes to slot 2,
        // response to 3, timestamp to 4, user to 5 and tags to 6. With i = 0 the five columns fill
        // slots 1 to 5 of the id-less INSERT.
        databaseStatement.bindStringOrNull(i + 1, contentRecord.key);
        databaseStatement.bindStringOrNull(i + 2, contentRecord.response);
        databaseStatement.bindLong(i + 3, contentRecord.timestamp);
        databaseStatement.bindStringOrNull(i + 4, contentRecord.user);
        databaseStatement.bindStringOrNull(i + 5, contentRecord.tags);
    }

    public final void updateAutoIncrement(ContentRecord contentRecord, Number number) {
        // Writes the id SQLite assigned into the model once inserted; longValue accepts whichever
        // Number type arrives.
        contentRecord.id = number.longValue();
    }

    public final Number getAutoIncrementingId(ContentRecord contentRecord) {
        // Returns the current id boxed as a Long; it reads the field and never queries the
        // database.
        return Long.valueOf(contentRecord.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<ContentRecord> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final Class<ContentRecord> getModelClass() {
        return ContentRecord.class;
    }

    public final String getCompiledStatementQuery() {
        // Six placeholders, id first, in the same order bindToStatement fills them.
        return "INSERT INTO `ContentRecord`(`id`,`key`,`response`,`timestamp`,`user`,`tags`) VALUES (?,?,?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        // Omits id so the database assigns it; pairs with bindToInsertStatement at offset 0.
        return "INSERT INTO `ContentRecord`(`key`,`response`,`timestamp`,`user`,`tags`) VALUES (?,?,?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, ContentRecord contentRecord) {
        // Keys use the backticked names of the SQL; id is absent and bindToContentValues adds it.
        contentValues.put("`key`", contentRecord.key);
        contentValues.put("`response`", contentRecord.response);
        contentValues.put("`timestamp`", contentRecord.timestamp);
        contentValues.put("`user`", contentRecord.user);
        contentValues.put("`tags`", contentRecord.tags);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, ContentRecord contentRecord) {
        // Slot 1 takes id, then the shared insert binder runs shifted by one so the remaining five
        // columns follow in slots 2 to 6.
        databaseStatement.bindLong(1, contentRecord.id);
        bindToInsertStatement(databaseStatement, contentRecord, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ContentRecord contentRecord) {
        // id is bound at slot 1 for SET and again at slot 7 for WHERE; since both are the model's
        // own id, the row keeps its id.
        databaseStatement.bindLong(1, contentRecord.id);
        databaseStatement.bindStringOrNull(2, contentRecord.key);
        databaseStatement.bindStringOrNull(3, contentRecord.response);
        databaseStatement.bindLong(4, contentRecord.timestamp);
        databaseStatement.bindStringOrNull(5, contentRecord.user);
        databaseStatement.bindStringOrNull(6, contentRecord.tags);
        databaseStatement.bindLong(7, contentRecord.id);
    }

    public final void bindToContentValues(ContentValues contentValues, ContentRecord contentRecord) {
        contentValues.put("`id`", contentRecord.id);
        bindToInsertValues(contentValues, contentRecord);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ContentRecord` SET `id`=?,`key`=?,`response`=?,`timestamp`=?,`user`=?,`tags`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ContentRecord` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ContentRecord contentRecord) {
        // Fills the DELETE query's single placeholder; rows are removed by id alone, never by key
        // or user.
        databaseStatement.bindLong(1, contentRecord.id);
    }

    /**
     * With a positive id, the answer comes from a COUNT limited by getPrimaryConditionClause to
     * that one row.
     */
    public final boolean exists(ContentRecord contentRecord, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return contentRecord.id > 0 && SQLite.selectCountOf().from(ContentRecord.class).where(getPrimaryConditionClause(contentRecord)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(ContentRecord contentRecord) {
        // A single condition, id equal to the model's id; exists relies on it to target one row.
        return OperatorGroup.clause().and(idProperty.eq(contentRecord.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, ContentRecord contentRecord) {
        // Columns are read by name, so the SELECT may list them in any order; a missing or null
        // column yields a default rather than an error.
        contentRecord.id = flowCursor.getLongOrDefault("id");
        contentRecord.key = flowCursor.getStringOrDefault("key");
        contentRecord.response = flowCursor.getStringOrDefault("response");
        contentRecord.timestamp = flowCursor.getLongOrDefault("timestamp");
        contentRecord.user = flowCursor.getStringOrDefault("user");
        contentRecord.tags = flowCursor.getStringOrDefault("tags");
    }

    public final ContentRecord newInstance() {
        return new ContentRecord();
    }
}
