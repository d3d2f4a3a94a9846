/*
 * Maps WalletCache objects to and from the WalletCache SQLite table for DBFlow. Columns are an
 * autoincrementing id followed by key, response and timestamp, and the SQL strings and bind
 * methods all depend on that order. An insert without id lets SQLite pick it, and
 * updateAutoIncrement writes the picked value back into the object. Updates, deletes and existence
 * checks then locate the row by id, and loadFromCursor fills objects made by newInstance.
 */
package app.cache;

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

public final class WalletCacheAdapter extends ModelAdapter<WalletCache> {
    public static final Property<Long> idProperty = new Property(WalletCache.class, "id");

    public static final Property<String> keyProperty = new Property(WalletCache.class, "key");

    public static final Property<String> responseProperty = new Property(WalletCache.class, "response");

    public static final Property<Long> timestampProperty = new Property(WalletCache.class, "timestamp");

    /**
     * Same order as the table definition: id, key, response, timestamp.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty};

    public WalletCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `WalletCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER)";
    }

    public final String getTableName() {
        return "`WalletCache`";
    }

    public final Property getProperty(String columnName) {
        // Normalising quotes first lets callers pass a column with or without backticks; an
        // unknown column throws rather than returning null.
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
     * Placeholders start at i+1: pass 0 for the three-slot insert without id, or 1, as
     * bindToStatement does, when slot 1 already holds id. Null key or response becomes SQL NULL.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, WalletCache walletCache, int i) {
        databaseStatement.bindStringOrNull(i + 1, walletCache.key);
        databaseStatement.bindStringOrNull(i + 2, walletCache.response);
        databaseStatement.bindLong(i + 3, walletCache.timestamp);
    }

    /**
     * Stores the generated row id after an insert, converting any Number type to long.
     */
    public final void updateAutoIncrement(WalletCache walletCache, Number number) {
        walletCache.id = number.longValue();
    }

    public final Number getAutoIncrementingId(WalletCache walletCache) {
        return Long.valueOf(walletCache.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * The id accessors above are what this saver uses to read and set the autoincrement column.
     */
    public final ModelSaver<WalletCache> createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }

    public final Class<WalletCache> getModelClass() {
        return WalletCache.class;
    }

    /**
     * Used together with bindToStatement, which binds id first; getInsertStatementQuery is the
     * variant without id.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `WalletCache`(`id`,`key`,`response`,`timestamp`) VALUES (?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `WalletCache`(`key`,`response`,`timestamp`) VALUES (?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, WalletCache walletCache) {
        contentValues.put("`key`", walletCache.key);
        contentValues.put("`response`", walletCache.response);
        contentValues.put("`timestamp`", Long.valueOf(walletCache.timestamp));
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, WalletCache walletCache) {
        databaseStatement.bindLong(1, walletCache.id);
        bindToInsertStatement(databaseStatement, walletCache, 1);
    }

    /**
     * Five slots: id, key, response and timestamp for SET, then id again for WHERE, which keeps
     * the row's id unchanged.
     */
    public final void bindToUpdateStatement(DatabaseStatement bindNumber, WalletCache walletCache) {
        bindNumber.bindLong(1, walletCache.id);
        bindNumber.bindStringOrNull(2, walletCache.key);
        bindNumber.bindStringOrNull(3, walletCache.response);
        bindNumber.bindLong(4, walletCache.timestamp);
        bindNumber.bindLong(5, walletCache.id);
    }

    /**
     * Writes id and then delegates the remaining three columns, which bindToInsertValues alone
     * never includes.
     */
    public final void bindToContentValues(ContentValues contentValues, WalletCache walletCache) {
        contentValues.put("`id`", Long.valueOf(walletCache.id));
        bindToInsertValues(contentValues, walletCache);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `WalletCache` SET `id`=?,`key`=?,`response`=?,`timestamp`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `WalletCache` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, WalletCache walletCache) {
        databaseStatement.bindLong(1, walletCache.id);
    }

    public final boolean exists(WalletCache walletCache, DatabaseWrapper databaseWrapper) {
        // No query runs when id is 0 or negative, as such an object has no saved row; a positive
        // id is checked with a count by id.
        return walletCache.id > 0 && SQLite.selectCountOf(new IProperty[0]).from(WalletCache.class).where(getPrimaryConditionClause(walletCache)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(WalletCache walletCache) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(Long.valueOf(walletCache.id)));
        return clause;
    }

    /**
     * Looks up each column by name; absent or null values become the cursor's default.
     */
    public final void loadFromCursor(FlowCursor flowCursor, WalletCache walletCache) {
        walletCache.id = flowCursor.getLongOrDefault("id");
        walletCache.key = flowCursor.getStringOrDefault("key");
        walletCache.response = flowCursor.getStringOrDefault("response");
        walletCache.timestamp = flowCursor.getLongOrDefault("timestamp");
    }

    public final WalletCache newInstance() {
        return new WalletCache();
    }
}
