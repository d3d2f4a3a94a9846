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

import app.cache.BaseCache;
import app.cache.ColumnHolder;

/**
 * Maps ColumnHolder fields (its static timestamp property hides the row time, hence the casts) to the `ColumnHolder` table: id, key, response, timestamp, in that order.
 */
public final class ColumnHolderAdapter extends ModelAdapter<ColumnHolder> {
    public static final Property<Long> idProperty = new Property<>(ColumnHolder.class, "id");

    public static final Property<String> keyProperty = new Property<>(ColumnHolder.class, "key");

    public static final Property<String> responseProperty = new Property<>(ColumnHolder.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(ColumnHolder.class, "timestamp");

    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty};

    public ColumnHolderAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ColumnHolder`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER)";
    }

    public final String getTableName() {
        return "`ColumnHolder`";
    }

    public final Property getProperty(String columnName) {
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ColumnHolder columnHolder, int i) {
        databaseStatement.bindStringOrNull(i + 1, columnHolder.key);
        databaseStatement.bindStringOrNull(i + 2, columnHolder.response);
        databaseStatement.bindLong(i + 3, ((BaseCache) columnHolder).timestamp);
    }

    public final void updateAutoIncrement(ColumnHolder columnHolder, Number number) {
        columnHolder.id = number.longValue();
    }

    public final Number getAutoIncrementingId(ColumnHolder columnHolder) {
        return Long.valueOf(columnHolder.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<ColumnHolder> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final Class<ColumnHolder> getModelClass() {
        return ColumnHolder.class;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ColumnHolder`(`id`,`key`,`response`,`timestamp`) VALUES (?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `ColumnHolder`(`key`,`response`,`timestamp`) VALUES (?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, ColumnHolder columnHolder) {
        contentValues.put("`key`", columnHolder.key);
        contentValues.put("`response`", columnHolder.response);
        contentValues.put("`timestamp`", ((BaseCache) columnHolder).timestamp);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, ColumnHolder columnHolder) {
        databaseStatement.bindLong(1, columnHolder.id);
        bindToInsertStatement(databaseStatement, columnHolder, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ColumnHolder columnHolder) {
        databaseStatement.bindLong(1, columnHolder.id);
        databaseStatement.bindStringOrNull(2, columnHolder.key);
        databaseStatement.bindStringOrNull(3, columnHolder.response);
        databaseStatement.bindLong(4, ((BaseCache) columnHolder).timestamp);
        databaseStatement.bindLong(5, columnHolder.id);
    }

    public final void bindToContentValues(ContentValues contentValues, ColumnHolder columnHolder) {
        contentValues.put("`id`", columnHolder.id);
        bindToInsertValues(contentValues, columnHolder);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ColumnHolder` SET `id`=?,`key`=?,`response`=?,`timestamp`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ColumnHolder` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ColumnHolder columnHolder) {
        databaseStatement.bindLong(1, columnHolder.id);
    }

    public final boolean exists(ColumnHolder columnHolder, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return columnHolder.id > 0 && SQLite.selectCountOf().from(ColumnHolder.class).where(getPrimaryConditionClause(columnHolder)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(ColumnHolder columnHolder) {
        return OperatorGroup.clause().and(idProperty.eq(columnHolder.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, ColumnHolder columnHolder) {
        columnHolder.id = flowCursor.getLongOrDefault("id");
        columnHolder.key = flowCursor.getStringOrDefault("key");
        columnHolder.response = flowCursor.getStringOrDefault("response");
        ((BaseCache) columnHolder).timestamp = flowCursor.getLongOrDefault("timestamp");
    }

    public final ColumnHolder newInstance() {
        return new ColumnHolder();
    }
}
