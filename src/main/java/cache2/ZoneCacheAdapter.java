/*
 * Describes one cache table to DBFlow: its column properties, the SQL to create, insert, update
 * and delete rows, how a ProductRecord's six fields bind to statement slots, and how they load
 * back from a cursor. Rows are keyed by categoryId alone, so exists, update, delete and the
 * primary clause all match on that one column. Every list here keeps the same column order:
 * categoryId, title, subtitle, imageUrl, count, position. The slot numbers in the bind methods
 * depend on that order, so a new column must be added at the same place in each list.
 */
package cache2;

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

import app.cache2.ProductRecord;

/**
 * Maps ProductRecord (a smiley category) to the SmileyCategoryCache table, keyed by categoryId.
 * Columns in order: categoryId, title, subtitle, imageUrl, count, position.
 */
public final class ZoneCacheAdapter extends ModelAdapter<ProductRecord> {
    public static final Property<String> CATEGORY_ID = new Property<>(ProductRecord.class, "categoryId");

    public static final Property<String> TITLE = new Property<>(ProductRecord.class, "title");

    public static final Property<String> SUBTITLE = new Property<>(ProductRecord.class, "subtitle");

    public static final Property<String> IMAGE_URL = new Property<>(ProductRecord.class, "imageUrl");

    public static final Property<Integer> COUNT = new Property<>(ProductRecord.class, "count");

    public static final Property<Integer> POSITION = new Property<>(ProductRecord.class, "position");

    /**
     * Same order as the table's columns and the insert slots; getAllColumnProperties hands out
     * this array as it is.
     */
    public static final IProperty[] ALL_COLUMNS = {CATEGORY_ID, TITLE, SUBTITLE, IMAGE_URL, COUNT, POSITION};

    public ZoneCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `SmileyCategoryCache`(`categoryId` TEXT, `title` TEXT, `subtitle` TEXT, `imageUrl` TEXT, `count` INTEGER, `position` INTEGER, PRIMARY KEY(`categoryId`))";
    }

    @Override
    public String getTableName() {
        return "`SmileyCategoryCache`";
    }

    @Override
    public Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" both reach the
        // TITLE case; any other name, including a column of another table, throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`categoryId`":
                return CATEGORY_ID;
            case "`title`":
                return TITLE;
            case "`subtitle`":
                return SUBTITLE;
            case "`imageUrl`":
                return IMAGE_URL;
            case "`count`":
                return COUNT;
            case "`position`":
                return POSITION;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, ProductRecord model, int start) {
        // Slots run from start+1 to start+6 in column order, so with start 0 they fill the six
        // placeholders of getCompiledStatementQuery; count and position are bound as longs.
        statement.bindStringOrNull(1 + start, model.categoryId);
        statement.bindStringOrNull(2 + start, model.title);
        statement.bindStringOrNull(3 + start, model.subtitle);
        statement.bindStringOrNull(4 + start, model.imageUrl);
        statement.bindLong(5 + start, model.count);
        statement.bindLong(6 + start, model.position);
    }

    @Override
    public void bindToInsertValues(ContentValues values, ProductRecord model) {
        // Keys carry the same backticks as the column names in the SQL strings.
        values.put("`categoryId`", model.categoryId);
        values.put("`title`", model.title);
        values.put("`subtitle`", model.subtitle);
        values.put("`imageUrl`", model.imageUrl);
        values.put("`count`", model.count);
        values.put("`position`", model.position);
    }

    /** Slot 7 is the WHERE key and repeats the categoryId of slot 1. */
    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, ProductRecord model) {
        // Reuses the insert binding for SET slots 1 to 6, so changing the insert order changes the
        // update as well.
        bindToInsertStatement(statement, model, 0);
        statement.bindStringOrNull(7, model.categoryId);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, ProductRecord model) {
        // The delete query's only placeholder takes the categoryId key.
        statement.bindStringOrNull(1, model.categoryId);
    }

    @Override
    public String getCompiledStatementQuery() {
        // With OR REPLACE, inserting a categoryId that is already stored deletes the old row and
        // writes the new one instead of failing on the primary key; getInsertOnConflictAction
        // reports the same REPLACE.
        return "INSERT OR REPLACE INTO `SmileyCategoryCache`(`categoryId`,`title`,`subtitle`,`imageUrl`,`count`,`position`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public String getUpdateStatementQuery() {
        // categoryId appears in both SET and WHERE, and both are bound to the same value, so this
        // statement never changes a row's key.
        return "UPDATE `SmileyCategoryCache` SET `categoryId`=?,`title`=?,`subtitle`=?,`imageUrl`=?,`count`=?,`position`=? WHERE `categoryId`=?";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `SmileyCategoryCache` WHERE `categoryId`=?";
    }

    @Override
    public boolean exists(ProductRecord model, DatabaseWrapper wrapper) {
        // Checks only the key: a stored row with the same categoryId counts even when every other
        // field differs.
        return SQLite.selectCountOf().from(ProductRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(ProductRecord model) {
        // Built from categoryId alone, matching the table's single-column primary key.
        return OperatorGroup.clause().and(CATEGORY_ID.eq(model.categoryId));
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, ProductRecord model) {
        // Reads each column by name rather than by index, so the order of the select's columns
        // does not matter, and every field of the model is overwritten.
        model.categoryId = cursor.getStringOrDefault("categoryId");
        model.title = cursor.getStringOrDefault("title");
        model.subtitle = cursor.getStringOrDefault("subtitle");
        model.imageUrl = cursor.getStringOrDefault("imageUrl");
        model.count = cursor.getIntOrDefault("count");
        model.position = cursor.getIntOrDefault("position");
    }

    @Override
    public ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public ProductRecord newInstance() {
        return new ProductRecord();
    }

    @Override
    public Class<ProductRecord> getModelClass() {
        return ProductRecord.class;
    }
}
