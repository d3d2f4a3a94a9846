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

import app.cache.ExpiryCache;

/**
 * Maps ExpiryCache fields to the `ExpiryCache` table: id, key, response, timestamp, in that order.
 */
public final class ConfigCacheAdapter extends ModelAdapter<ExpiryCache> {
    public static final Property<Long> idProperty = new Property<>(ExpiryCache.class, "id");

    public static final Property<String> keyProperty = new Property<>(ExpiryCache.class, "key");

    public static final Property<String> responseProperty = new Property<>(ExpiryCache.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(ExpiryCache.class, "timestamp");

    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty};

    public ConfigCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ExpiryCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER)";
    }

    public final String getTableName() {
        return "`ExpiryCache`";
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ExpiryCache expiryCache, int i) {
        databaseStatement.bindStringOrNull(i + 1, expiryCache.key);
        databaseStatement.bindStringOrNull(i + 2, expiryCache.response);
        databaseStatement.bindLong(i + 3, expiryCache.timestamp);
    }

    public final void updateAutoIncrement(ExpiryCache expiryCache, Number number) {
        expiryCache.id = number.longValue();
    }

    public final Number getAutoIncrementingId(ExpiryCache expiryCache) {
        return Long.valueOf(expiryCache.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<ExpiryCache> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final Class<ExpiryCache> getModelClass() {
        return ExpiryCache.class;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ExpiryCache`(`id`,`key`,`response`,`timestamp`) VALUES (?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `ExpiryCache`(`key`,`response`,`timestamp`) VALUES (?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, ExpiryCache expiryCache) {
        contentValues.put("`key`", expiryCache.key);
        contentValues.put("`response`", expiryCache.response);
        contentValues.put("`timestamp`", expiryCache.timestamp);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, ExpiryCache expiryCache) {
        databaseStatement.bindLong(1, expiryCache.id);
        bindToInsertStatement(databaseStatement, expiryCache, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ExpiryCache expiryCache) {
        databaseStatement.bindLong(1, expiryCache.id);
        databaseStatement.bindStringOrNull(2, expiryCache.key);
        databaseStatement.bindStringOrNull(3, expiryCache.response);
        databaseStatement.bindLong(4, expiryCache.timestamp);
        databaseStatement.bindLong(5, expiryCache.id);
    }

    public final void bindToContentValues(ContentValues contentValues, ExpiryCache expiryCache) {
        contentValues.put("`id`", expiryCache.id);
        bindToInsertValues(contentValues, expiryCache);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ExpiryCache` SET `id`=?,`key`=?,`response`=?,`timestamp`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ExpiryCache` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ExpiryCache expiryCache) {
        databaseStatement.bindLong(1, expiryCache.id);
    }

    public final boolean exists(ExpiryCache expiryCache, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return expiryCache.id > 0 && SQLite.selectCountOf().from(ExpiryCache.class).where(getPrimaryConditionClause(expiryCache)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(ExpiryCache expiryCache) {
        return OperatorGroup.clause().and(idProperty.eq(expiryCache.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, ExpiryCache expiryCache) {
        expiryCache.id = flowCursor.getLongOrDefault("id");
        expiryCache.key = flowCursor.getStringOrDefault("key");
        expiryCache.response = flowCursor.getStringOrDefault("response");
        expiryCache.timestamp = flowCursor.getLongOrDefault("timestamp");
    }

    public final ExpiryCache newInstance() {
        return new ExpiryCache();
    }
}
