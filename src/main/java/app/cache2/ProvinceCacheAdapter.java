/*
 * Maps ProvinceCache objects onto the `ProvinceCache` table for DBFlow: provinceId becomes the
 * `id` primary key and provinceName the `name` column. The bind methods feed the placeholders of
 * the query strings at the end of the class, so the column order in those strings and in the bind
 * calls must change together. Rows are inserted with replace on conflict and are found for exists,
 * update and delete by `id` only.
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

public final class ProvinceCacheAdapter extends ModelAdapter<ProvinceCache> {

    public static final Property<String> ID = new Property<>(ProvinceCache.class, "id");

    public static final Property<String> NAME = new Property<>(ProvinceCache.class, "name");

    /**
     * Kept in the same column order as the insert and creation queries.
     */
    public static final IProperty[] ALL_COLUMNS = {ID, NAME};

    /**
     * With start 0, provinceId fills placeholder 1 and provinceName placeholder 2; a larger start
     * shifts both.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement statement, ProvinceCache model, int start) {
        statement.bindStringOrNull(1 + start, model.provinceId);
        statement.bindStringOrNull(2 + start, model.provinceName);
    }

    @Override
    public void bindToInsertValues(ContentValues values, ProvinceCache model) {
        values.put("`id`", model.provinceId);
        values.put("`name`", model.provinceName);
    }

    /**
     * Placeholders 1 and 2 are the SET values and 3 is WHERE `id`=?, bound to the same provinceId.
     */
    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, ProvinceCache model) {
        statement.bindStringOrNull(1, model.provinceId);
        statement.bindStringOrNull(2, model.provinceName);
        statement.bindStringOrNull(3, model.provinceId);
    }

    @Override
    public boolean exists(ProvinceCache model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(ProvinceCache.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    /**
     * Only `id` identifies a row, so two models with the same provinceId are treated as the same
     * row.
     */
    @Override
    public OperatorGroup getPrimaryConditionClause(ProvinceCache model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.provinceId));
        return clause;
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, ProvinceCache model) {
        // Columns are read by name, so cursor column order does not matter.
        model.provinceId = cursor.getStringOrDefault("id");
        model.provinceName = cursor.getStringOrDefault("name");
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    /**
     * REPLACE keeps an insert of an existing id from failing; the older row is overwritten.
     */
    @Override
    public ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public Class<ProvinceCache> getModelClass() {
        return ProvinceCache.class;
    }

    @Override
    public ProvinceCache newInstance() {
        return new ProvinceCache();
    }

    @Override
    public String getTableName() {
        return "`ProvinceCache`";
    }

    @Override
    public Property getProperty(String columnName) {
        // Accepts bare or backtick-quoted names because it quotes first; any other column name
        // throws IllegalArgumentException.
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
     * IF NOT EXISTS makes a repeated call harmless when the table is already there.
     */
    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ProvinceCache`(`id` TEXT, `name` TEXT, PRIMARY KEY(`id`))";
    }

    public ProvinceCacheAdapter(DatabaseDefinition holder) {
        super(holder);
    }

    /**
     * Binds the one placeholder of the delete query's WHERE `id`=?.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ProvinceCache model) {
        statement.bindStringOrNull(1, model.provinceId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `ProvinceCache`(`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ProvinceCache` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ProvinceCache` SET `id`=?,`name`=? WHERE `id`=?";
    }
}
