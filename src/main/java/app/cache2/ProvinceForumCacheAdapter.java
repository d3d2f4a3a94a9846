/*
 * Maps ProvinceForumCache objects onto the `ProvinceForumCache` table for DBFlow, with
 * provinceForumId as the `id` primary key and provinceForumName as `name`. The bind methods supply
 * values for the query strings at the end of the class in placeholder order, so any column change
 * has to be made in both places. Inserts replace an existing row with the same id, and exists,
 * update and delete locate rows by `id` only.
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

public final class ProvinceForumCacheAdapter extends ModelAdapter<ProvinceForumCache> {

    public static final Property<String> ID = new Property<>(ProvinceForumCache.class, "id");

    public static final Property<String> NAME = new Property<>(ProvinceForumCache.class, "name");

    /**
     * Ordered like the columns of the insert and creation queries.
     */
    public static final IProperty[] ALL_COLUMNS = {ID, NAME};

    /**
     * start offsets both positions; with start 0 the id goes to placeholder 1 and the name to
     * placeholder 2.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement statement, ProvinceForumCache model, int start) {
        statement.bindStringOrNull(1 + start, model.provinceForumId);
        statement.bindStringOrNull(2 + start, model.provinceForumName);
    }

    /**
     * Keys are the backtick-quoted column names used in the table's SQL.
     */
    @Override
    public void bindToInsertValues(ContentValues values, ProvinceForumCache model) {
        values.put("`id`", model.provinceForumId);
        values.put("`name`", model.provinceForumName);
    }

    /**
     * Three bindings for two columns: SET `id` and `name`, then the same provinceForumId again for
     * WHERE `id`=?.
     */
    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, ProvinceForumCache model) {
        statement.bindStringOrNull(1, model.provinceForumId);
        statement.bindStringOrNull(2, model.provinceForumName);
        statement.bindStringOrNull(3, model.provinceForumId);
    }

    /**
     * A count query filtered by the primary key clause tells whether this id already has a row.
     */
    @Override
    public boolean exists(ProvinceForumCache model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(ProvinceForumCache.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(ProvinceForumCache model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.provinceForumId));
        return clause;
    }

    /**
     * Fills the given instance in place, reading each column by name.
     */
    @Override
    public void loadFromCursor(FlowCursor cursor, ProvinceForumCache model) {
        model.provinceForumId = cursor.getStringOrDefault("id");
        model.provinceForumName = cursor.getStringOrDefault("name");
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    /**
     * Matches the INSERT OR REPLACE query, so reinserting an id overwrites the earlier row.
     */
    @Override
    public ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public Class<ProvinceForumCache> getModelClass() {
        return ProvinceForumCache.class;
    }

    @Override
    public ProvinceForumCache newInstance() {
        return new ProvinceForumCache();
    }

    @Override
    public String getTableName() {
        return "`ProvinceForumCache`";
    }

    @Override
    public Property getProperty(String columnName) {
        // quoteIfNeeded lets both id and `id` match; anything else throws
        // IllegalArgumentException.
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
     * IF NOT EXISTS lets this run again without error once the table exists.
     */
    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ProvinceForumCache`(`id` TEXT, `name` TEXT, PRIMARY KEY(`id`))";
    }

    public ProvinceForumCacheAdapter(DatabaseDefinition holder) {
        super(holder);
    }

    /**
     * The id is the only value the delete query needs.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ProvinceForumCache model) {
        statement.bindStringOrNull(1, model.provinceForumId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `ProvinceForumCache`(`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ProvinceForumCache` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ProvinceForumCache` SET `id`=?,`name`=? WHERE `id`=?";
    }
}
