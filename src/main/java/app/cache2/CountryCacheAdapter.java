/*
 * Maps Province objects onto the `CountryCache` table for DBFlow, with the model's id field as the
 * `id` primary key and name as `name`. Each bind method fills the placeholders of one of the SQL
 * strings at the end of the class in the same order, and exists, update and delete all find a row
 * by `id` alone. Inserts replace any row that already has the same id.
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

public final class CountryCacheAdapter extends ModelAdapter<Province> {

    public static final Property<String> ID = new Property<>(Province.class, "id");

    public static final Property<String> NAME = new Property<>(Province.class, "name");

    /**
     * Same order as the columns in the insert and creation queries.
     */
    public static final IProperty[] ALL_COLUMNS = {ID, NAME};

    /**
     * start shifts the placeholder positions: with start 0, id fills placeholder 1 and name
     * placeholder 2.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Province model, int start) {
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.name);
    }

    @Override
    public void bindToInsertValues(ContentValues values, Province model) {
        values.put("`id`", model.id);
        values.put("`name`", model.name);
    }

    /**
     * Binds three values for the update query: id and name for the SET list, then id again for
     * WHERE `id`=?.
     */
    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Province model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.id);
    }

    /**
     * Runs a count query limited by the primary key clause, so it reports whether a row with this
     * id is stored.
     */
    @Override
    public boolean exists(Province model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(Province.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Province model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }

    /**
     * Overwrites both fields of the given instance from the current cursor row, looked up by
     * column name.
     */
    @Override
    public void loadFromCursor(FlowCursor cursor, Province model) {
        model.id = cursor.getStringOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    /**
     * Matches the INSERT OR REPLACE text, so inserting an id that exists overwrites the old row.
     */
    @Override
    public ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public Class<Province> getModelClass() {
        return Province.class;
    }

    @Override
    public Province newInstance() {
        return new Province();
    }

    @Override
    public String getTableName() {
        return "`CountryCache`";
    }

    @Override
    public Property getProperty(String columnName) {
        // quoteIfNeeded turns name into `name`, so quoted and bare names both resolve; unknown
        // names throw.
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

    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `CountryCache`(`id` TEXT, `name` TEXT, PRIMARY KEY(`id`))";
    }

    public CountryCacheAdapter(DatabaseDefinition holder) {
        super(holder);
    }

    /**
     * The only placeholder is the id in the delete query's WHERE clause.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Province model) {
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `CountryCache`(`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CountryCache` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CountryCache` SET `id`=?,`name`=? WHERE `id`=?";
    }
}
