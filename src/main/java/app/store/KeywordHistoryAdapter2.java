/*
 * Maps KeywordHistory objects to the KeywordHistoryCache SQLite table for DBFlow. It holds the
 * column properties that queries such as KeywordHistory.search build on, the SQL text for create,
 * insert, update and delete, and the methods that bind a model's fields to those statements'
 * placeholders or load them from a cursor. The placeholder numbers in each bind method must line
 * up with the column order in the matching query string. The id column is auto-incremented, so a
 * new row's id comes from the database and is written back into the model.
 */
package app.store;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class KeywordHistoryAdapter2 extends ModelAdapter<KeywordHistory> {
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Long> ID;

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> KEYWORD;

    static {
        // Each property names a column by its field name, and KeywordHistory's queries use it to
        // build typed WHERE and ORDER BY clauses.
        ID = new com.raizlabs.android.dbflow.sql.language.property.Property<Long>(KeywordHistory.class, "id");
        KEYWORD = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(KeywordHistory.class, "keyword");
    }

    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMNS = {ID,KEYWORD};
    public KeywordHistoryAdapter2(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
    /**
     * Puts id first and then reuses bindToInsertValues for keyword, so a new column only has to be
     * added in one place.
     */
    @Override
    public final void bindToContentValues(android.content.ContentValues contentValues, KeywordHistory model) {
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues ,model);
    }
    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, KeywordHistory model) {
        databaseStatement.bindLong(1, model.id);
    }
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, KeywordHistory model, int start) {
        databaseStatement.bindStringOrNull(start + 1, model.keyword);
    }
    @Override
    public final void bindToInsertValues(android.content.ContentValues contentValues, KeywordHistory model) {
        contentValues.put("`keyword`", model.keyword);
    }
    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, KeywordHistory model) {
        databaseStatement.bindLong(1,model.id);
        bindToInsertStatement(databaseStatement ,model ,1);
    }
    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, KeywordHistory model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.keyword);
        databaseStatement.bindLong(3, model.id);
    }
    @Override
    public final boolean exists(KeywordHistory model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper databaseWrapper) {
        return model.id > 0 && SQLite.selectCountOf().from(KeywordHistory.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }
    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }
    @Override
    public final com.raizlabs.android.dbflow.annotation.ConflictAction getInsertOnConflictAction() {
        return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
    }
    @Override
    public final java.lang.Class<KeywordHistory> getModelClass() {
        return KeywordHistory.class;
    }
    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String name) {
        switch(com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(name)) {
            case "`keyword`": {
                return KEYWORD;
            }
            case "`id`": {
                return ID;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
    @Override
    public final java.lang.Number getAutoIncrementingId(KeywordHistory model) {
        return model.id;
    }
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }
    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(KeywordHistory model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }
    @Override
    public final java.lang.String getTableName() {
        return "`KeywordHistoryCache`";
    }
    @Override
    public final KeywordHistory newInstance() {
        return new KeywordHistory();
    }
    @Override
    public final void updateAutoIncrement(KeywordHistory model, Number id) {
        model.id = id.longValue();
    }
    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, KeywordHistory model) {
        model.id = cursor.getLongOrDefault("id");
        model.keyword = cursor.getStringOrDefault("keyword");
    }
    @Override
    public final String getCreationQuery() {
        // id is the INTEGER PRIMARY KEY with AUTOINCREMENT, so SQLite never reuses an id from a
        // deleted row. keyword carries the UNIQUE constraint.
        return "CREATE TABLE IF NOT EXISTS `KeywordHistoryCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT UNIQUE ON CONFLICT FAIL)";
    }
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `KeywordHistoryCache`(`keyword`) VALUES (?)";
    }
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `KeywordHistoryCache`(`id`,`keyword`) VALUES (?,?)";
    }
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `KeywordHistoryCache` SET `id`=?,`keyword`=? WHERE `id`=?";
    }
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `KeywordHistoryCache` WHERE `id`=?";
    }
    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<KeywordHistory> createSingleModelSaver() {
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<KeywordHistory>();
    }
}
