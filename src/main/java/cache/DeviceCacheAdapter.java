/*
 * Persists TempFiles rows through DBFlow by supplying the SQL text, column properties and binding
 * code that the inherited ModelAdapter machinery runs. Each write path pairs a query string with a
 * binder: the id-less INSERT with bindToInsertStatement at offset 0, the full INSERT with
 * bindToStatement, and UPDATE and DELETE with their own binders. ContentValues writes use
 * bindToInsertValues or bindToContentValues. Reads run the other way, through newInstance and then
 * loadFromCursor. Placeholder order in every query must match the slot numbers in its binder, so a
 * new column means editing the creation query, each query and each binder together.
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

import app.cache.TempFiles;

/**
 * Maps TempFiles fields to the `TempFiles` table: id, key, response, timestamp, in that order.
 */
public final class DeviceCacheAdapter extends ModelAdapter<TempFiles> {
    public static final Property<Long> idProperty = new Property<>(TempFiles.class, "id");

    public static final Property<String> keyProperty = new Property<>(TempFiles.class, "key");

    public static final Property<String> responseProperty = new Property<>(TempFiles.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(TempFiles.class, "timestamp");

    /**
     * Holds the columns in table order; getAllColumnProperties returns this same array, not a
     * copy, so every caller shares it.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty};

    public DeviceCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * IF NOT EXISTS makes this a no-op on an existing table, so column changes here do not reach
     * an installed database on their own. The schema puts no uniqueness on key, so several rows
     * may share one key; only id tells them apart.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `TempFiles`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER)";
    }

    public final String getTableName() {
        return "`TempFiles`";
    }

    public final Property getProperty(String columnName) {
        // quoteIfNeeded lets a caller pass a name bare or already backticked, so "timestamp" and
        // "`timestamp`" both match. Any other name, such as a column of another table, throws.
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, TempFiles tempFiles, int i) {
        // Example: with i = 0 these fill slots 1, 2 and 3 of the three-placeholder INSERT.
        // bindToStatement passes i = 1 after putting id in slot 1, so the same fields go to slots
        // 2, 3 and 4.
        databaseStatement.bindStringOrNull(i + 1, tempFiles.key);
        databaseStatement.bindStringOrNull(i + 2, tempFiles.response);
        databaseStatement.bindLong(i + 3, tempFiles.timestamp);
    }

    public final void updateAutoIncrement(TempFiles tempFiles, Number number) {
        // Stores the id SQLite generated for a newly inserted row, so later update, delete and
        // exists calls address that row.
        tempFiles.id = number.longValue();
    }

    public final Number getAutoIncrementingId(TempFiles tempFiles) {
        return Long.valueOf(tempFiles.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<TempFiles> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final Class<TempFiles> getModelClass() {
        return TempFiles.class;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TempFiles`(`id`,`key`,`response`,`timestamp`) VALUES (?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `TempFiles`(`key`,`response`,`timestamp`) VALUES (?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, TempFiles tempFiles) {
        contentValues.put("`key`", tempFiles.key);
        contentValues.put("`response`", tempFiles.response);
        contentValues.put("`timestamp`", tempFiles.timestamp);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, TempFiles tempFiles) {
        databaseStatement.bindLong(1, tempFiles.id);
        bindToInsertStatement(databaseStatement, tempFiles, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, TempFiles tempFiles) {
        // Slot 1 is the SET value for id and slot 5 the WHERE value; both take the model's own id,
        // so an update keeps the row's id as it is.
        databaseStatement.bindLong(1, tempFiles.id);
        databaseStatement.bindStringOrNull(2, tempFiles.key);
        databaseStatement.bindStringOrNull(3, tempFiles.response);
        databaseStatement.bindLong(4, tempFiles.timestamp);
        databaseStatement.bindLong(5, tempFiles.id);
    }

    public final void bindToContentValues(ContentValues contentValues, TempFiles tempFiles) {
        // id goes in first because bindToInsertValues alone leaves it out, which only suits the
        // auto-assigned insert.
        contentValues.put("`id`", tempFiles.id);
        bindToInsertValues(contentValues, tempFiles);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `TempFiles` SET `id`=?,`key`=?,`response`=?,`timestamp`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TempFiles` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, TempFiles tempFiles) {
        databaseStatement.bindLong(1, tempFiles.id);
    }

    /**
     * For a positive id, a COUNT filtered by getPrimaryConditionClause decides the answer: true
     * when that row is present.
     */
    public final boolean exists(TempFiles tempFiles, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return tempFiles.id > 0 && SQLite.selectCountOf().from(TempFiles.class).where(getPrimaryConditionClause(tempFiles)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(TempFiles tempFiles) {
        return OperatorGroup.clause().and(idProperty.eq(tempFiles.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, TempFiles tempFiles) {
        // Reads by column name, so the SELECT may list columns in any order. The OrDefault getters
        // give a default value rather than throwing when a column is missing or null.
        tempFiles.id = flowCursor.getLongOrDefault("id");
        tempFiles.key = flowCursor.getStringOrDefault("key");
        tempFiles.response = flowCursor.getStringOrDefault("response");
        tempFiles.timestamp = flowCursor.getLongOrDefault("timestamp");
    }

    public final TempFiles newInstance() {
        return new TempFiles();
    }
}
