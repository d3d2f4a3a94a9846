/*
 * Maps SmileyCache objects onto the `SmileyCache` table for DBFlow with three text columns,
 * `title`, `imageUrl` and `categoryId`, where `title` is the primary key. Each bind method fills
 * the placeholders of one of the query strings at the end of the class in their order, so both
 * must change together. Exists, update and delete find a row by title alone, and inserts replace
 * any row with the same title, so two smileys sharing a title in different categories cannot both
 * be stored.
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

public final class SmileyCacheAdapter extends ModelAdapter<SmileyCache> {

    public static final Property<String> TITLE = new Property<>(SmileyCache.class, "title");

    public static final Property<String> IMAGE_URL = new Property<>(SmileyCache.class, "imageUrl");

    /**
     * Also used by SmileyCache.loadByCategoryId to filter rows by category.
     */
    public static final Property<String> CATEGORY_ID = new Property<>(SmileyCache.class, "categoryId");

    /**
     * Same order as the insert and creation query columns.
     */
    public static final IProperty[] ALL_COLUMNS = {TITLE, IMAGE_URL, CATEGORY_ID};

    /**
     * With start 0, title, imageUrl and categoryId fill placeholders 1, 2 and 3.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement statement, SmileyCache model, int start) {
        statement.bindStringOrNull(1 + start, model.title);
        statement.bindStringOrNull(2 + start, model.imageUrl);
        statement.bindStringOrNull(3 + start, model.categoryId);
    }

    @Override
    public void bindToInsertValues(ContentValues values, SmileyCache model) {
        values.put("`title`", model.title);
        values.put("`imageUrl`", model.imageUrl);
        values.put("`categoryId`", model.categoryId);
    }

    /**
     * Placeholders 1 to 3 are the SET values and 4 is WHERE `title`=?, bound to the same title.
     */
    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, SmileyCache model) {
        statement.bindStringOrNull(1, model.title);
        statement.bindStringOrNull(2, model.imageUrl);
        statement.bindStringOrNull(3, model.categoryId);
        statement.bindStringOrNull(4, model.title);
    }

    @Override
    public boolean exists(SmileyCache model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(SmileyCache.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    /**
     * The key clause uses title only, since that is the table's primary key.
     */
    @Override
    public OperatorGroup getPrimaryConditionClause(SmileyCache model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(TITLE.eq(model.title));
        return clause;
    }

    /**
     * Reads each column by name from the current row into the given instance.
     */
    @Override
    public void loadFromCursor(FlowCursor cursor, SmileyCache model) {
        model.title = cursor.getStringOrDefault("title");
        model.imageUrl = cursor.getStringOrDefault("imageUrl");
        model.categoryId = cursor.getStringOrDefault("categoryId");
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    /**
     * REPLACE matches the INSERT OR REPLACE text: a new smiley whose title is taken overwrites the
     * stored one.
     */
    @Override
    public ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public Class<SmileyCache> getModelClass() {
        return SmileyCache.class;
    }

    @Override
    public SmileyCache newInstance() {
        return new SmileyCache();
    }

    @Override
    public String getTableName() {
        return "`SmileyCache`";
    }

    @Override
    public Property getProperty(String columnName) {
        // Quotes the name first, so title and `title` both match; other names throw.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch(columnName) {
            case "`title`":
                return TITLE;
            case "`imageUrl`":
                return IMAGE_URL;
            case "`categoryId`":
                return CATEGORY_ID;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `SmileyCache`(`title` TEXT, `imageUrl` TEXT, `categoryId` TEXT, PRIMARY KEY(`title`))";
    }

    public SmileyCacheAdapter(DatabaseDefinition holder) {
        super(holder);
    }

    /**
     * Binds the title into the delete query's only placeholder.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SmileyCache model) {
        statement.bindStringOrNull(1, model.title);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `SmileyCache`(`title`,`imageUrl`,`categoryId`) VALUES (?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SmileyCache` WHERE `title`=?";
    }

    /**
     * The title appears twice, once in the SET list and once to locate the row.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `SmileyCache` SET `title`=?,`imageUrl`=?,`categoryId`=? WHERE `title`=?";
    }
}
