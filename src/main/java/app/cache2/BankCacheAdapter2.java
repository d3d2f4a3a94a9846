/*
 * Maps BankCache2 objects onto the `ElbeliaBankCache` table for DBFlow: bankId goes to the `id`
 * primary key and bankName to `name`. The bind methods fill the placeholders of the SQL strings
 * returned at the bottom, so the binding order and the column order in those strings must stay in
 * step. Inserts use INSERT OR REPLACE, and update, delete and exists all find the row by `id`
 * alone.
 */
package app.cache2;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BankCacheAdapter2 extends ModelAdapter<BankCache2> {

    public static final Property<String> ID = new Property<>(BankCache2.class, "id");

    public static final Property<String> NAME = new Property<>(BankCache2.class, "name");

    /**
     * Listed in the same order as the columns of the insert statement and the creation query.
     */
    public static final IProperty[] ALL_COLUMNS = {ID, NAME};

    /**
     * Positions are offset by start, so with start 0 the id lands in placeholder 1 and the name in
     * placeholder 2 of the INSERT OR REPLACE query.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement statement, BankCache2 model, int start) {
        statement.bindStringOrNull(1 + start, model.bankId);
        statement.bindStringOrNull(2 + start, model.bankName);
    }

    @Override
    public void bindToInsertValues(ContentValues values, BankCache2 model) {
        values.put("`id`", model.bankId);
        values.put("`name`", model.bankName);
    }

    /**
     * Placeholders 1 and 2 fill the SET list and 3 fills WHERE `id`=?; both use the model's
     * current bankId.
     */
    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, BankCache2 model) {
        statement.bindStringOrNull(1, model.bankId);
        statement.bindStringOrNull(2, model.bankName);
        statement.bindStringOrNull(3, model.bankId);
    }

    /**
     * Counts rows matching the primary key clause, so it is true when a row with this bankId is
     * stored.
     */
    @Override
    public boolean exists(BankCache2 model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(BankCache2.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(BankCache2 model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.bankId));
        return clause;
    }

    /**
     * Reads by column name, so it does not depend on the order of columns in the cursor.
     */
    @Override
    public void loadFromCursor(FlowCursor cursor, BankCache2 model) {
        model.bankId = cursor.getStringOrDefault("id");
        model.bankName = cursor.getStringOrDefault("name");
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    /**
     * REPLACE makes an insert with an existing id overwrite that row, matching the INSERT OR
     * REPLACE text below.
     */
    @Override
    public ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public Class<BankCache2> getModelClass() {
        return BankCache2.class;
    }

    @Override
    public BankCache2 newInstance() {
        return new BankCache2();
    }

    @Override
    public String getTableName() {
        return "`ElbeliaBankCache`";
    }

    /**
     * Returns the property for the given column name.
     */
    @Override
    public Property getProperty(String columnName) {
        // Quoting first lets callers pass either id or `id`; any other name, including columns of
        // other tables, throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch(columnName) {
            case "`id`":
                return ID;
            case "`name`":
                return NAME;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * IF NOT EXISTS makes running this again on an existing table a no-op.
     */
    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ElbeliaBankCache`(`id` TEXT, `name` TEXT, PRIMARY KEY(`id`))";
    }

    public BankCacheAdapter2(DatabaseDefinition holder) {
        super(holder);
    }

    /**
     * Fills the single placeholder of the delete query's WHERE `id`=?.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, BankCache2 model) {
        statement.bindStringOrNull(1, model.bankId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `ElbeliaBankCache`(`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ElbeliaBankCache` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ElbeliaBankCache` SET `id`=?,`name`=? WHERE `id`=?";
    }
}
