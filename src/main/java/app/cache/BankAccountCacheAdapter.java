/*
 * Maps BankAccountCache objects to and from the BankAccountCache SQLite table for DBFlow. The
 * table has an autoincrementing id plus key, response and timestamp columns, and every SQL string
 * and bind method here must list them in that same order. Inserts can leave id out so SQLite
 * assigns it, and updateAutoIncrement then copies the generated id into the object. Update, delete
 * and exists all find a row by that id, and rows read back are loaded into instances made by
 * newInstance.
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

public final class BankAccountCacheAdapter extends ModelAdapter<BankAccountCache> {
    public static final Property<Long> idProperty = new Property(BankAccountCache.class, "id");

    public static final Property<String> keyProperty = new Property(BankAccountCache.class, "key");

    public static final Property<String> responseProperty = new Property(BankAccountCache.class, "response");

    public static final Property<Long> timestampProperty = new Property(BankAccountCache.class, "timestamp");

    /**
     * Lists the columns in table order, matching the creation query and the cursor fields read in
     * loadFromCursor.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty};

    public BankAccountCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `BankAccountCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER)";
    }

    public final String getTableName() {
        return "`BankAccountCache`";
    }

    public final Property getProperty(String columnName) {
        // A bare or backtick-quoted name both become the quoted form matched below, so "key" and
        // "`key`" give the same property; any other name throws.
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
     * Binds the three non-id columns at i+1 to i+3, so i is the count of slots already filled:
     * with 0 they fill the three-placeholder insert, and bindToStatement passes 1 after putting id
     * in slot 1. A null key or response is bound as SQL NULL.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, BankAccountCache bankAccountCache, int i) {
        databaseStatement.bindStringOrNull(i + 1, bankAccountCache.key);
        databaseStatement.bindStringOrNull(i + 2, bankAccountCache.response);
        databaseStatement.bindLong(i + 3, bankAccountCache.timestamp);
    }

    /**
     * Called with the id of the row just inserted; longValue narrows whatever Number type is
     * passed.
     */
    public final void updateAutoIncrement(BankAccountCache bankAccountCache, Number number) {
        bankAccountCache.id = number.longValue();
    }

    public final Number getAutoIncrementingId(BankAccountCache bankAccountCache) {
        return Long.valueOf(bankAccountCache.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Works with getAutoIncrementingId and updateAutoIncrement, which read and write the id field
     * for the saver.
     */
    public final ModelSaver<BankAccountCache> createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }

    public final Class<BankAccountCache> getModelClass() {
        return BankAccountCache.class;
    }

    /**
     * Carries id as its first placeholder and is bound by bindToStatement; getInsertStatementQuery
     * below omits id for rows that should get a new one.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BankAccountCache`(`id`,`key`,`response`,`timestamp`) VALUES (?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `BankAccountCache`(`key`,`response`,`timestamp`) VALUES (?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, BankAccountCache bankAccountCache) {
        contentValues.put("`key`", bankAccountCache.key);
        contentValues.put("`response`", bankAccountCache.response);
        contentValues.put("`timestamp`", Long.valueOf(bankAccountCache.timestamp));
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, BankAccountCache bankAccountCache) {
        databaseStatement.bindLong(1, bankAccountCache.id);
        bindToInsertStatement(databaseStatement, bankAccountCache, 1);
    }

    /**
     * Slots 1 to 4 fill the SET list and slot 5 the WHERE clause, so id is bound twice and the row
     * keeps the id it is found by.
     */
    public final void bindToUpdateStatement(DatabaseStatement bindNumber, BankAccountCache bankAccountCache) {
        bindNumber.bindLong(1, bankAccountCache.id);
        bindNumber.bindStringOrNull(2, bankAccountCache.key);
        bindNumber.bindStringOrNull(3, bankAccountCache.response);
        bindNumber.bindLong(4, bankAccountCache.timestamp);
        bindNumber.bindLong(5, bankAccountCache.id);
    }

    /**
     * Puts id first, then reuses the insert values, which on their own never include id.
     */
    public final void bindToContentValues(ContentValues contentValues, BankAccountCache bankAccountCache) {
        contentValues.put("`id`", Long.valueOf(bankAccountCache.id));
        bindToInsertValues(contentValues, bankAccountCache);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `BankAccountCache` SET `id`=?,`key`=?,`response`=?,`timestamp`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BankAccountCache` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, BankAccountCache bankAccountCache) {
        databaseStatement.bindLong(1, bankAccountCache.id);
    }

    public final boolean exists(BankAccountCache bankAccountCache, DatabaseWrapper databaseWrapper) {
        // An id of 0, the field's value before any insert, or a negative id returns false without
        // a query; otherwise a count query by id decides.
        return bankAccountCache.id > 0 && SQLite.selectCountOf(new IProperty[0]).from(BankAccountCache.class).where(getPrimaryConditionClause(bankAccountCache)).hasData(databaseWrapper);
    }

    /**
     * Matches on id alone, the table's only primary key.
     */
    public final OperatorGroup getPrimaryConditionClause(BankAccountCache bankAccountCache) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(Long.valueOf(bankAccountCache.id)));
        return clause;
    }

    /**
     * Columns are looked up by name, so their order in the result set does not matter; the
     * OrDefault reads give a default when a column is missing or null.
     */
    public final void loadFromCursor(FlowCursor flowCursor, BankAccountCache bankAccountCache) {
        bankAccountCache.id = flowCursor.getLongOrDefault("id");
        bankAccountCache.key = flowCursor.getStringOrDefault("key");
        bankAccountCache.response = flowCursor.getStringOrDefault("response");
        bankAccountCache.timestamp = flowCursor.getLongOrDefault("timestamp");
    }

    public final BankAccountCache newInstance() {
        return new BankAccountCache();
    }
}
