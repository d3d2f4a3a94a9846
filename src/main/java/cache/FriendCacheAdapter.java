/*
 * Stores and loads LinkCache rows through DBFlow: the inherited ModelAdapter logic runs the SQL
 * strings defined here and calls these binders to fill their placeholders. An insert without an id
 * uses getInsertStatementQuery with bindToInsertStatement, while an insert with one uses
 * getCompiledStatementQuery with bindToStatement. UPDATE and DELETE match on id through their own
 * binders. Loading creates an empty model with newInstance and fills it in loadFromCursor. All
 * binders share one fixed column order, so that order cannot change in one place alone.
 */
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

import app.cache.LinkCache;

/**
 * Maps LinkCache fields to the `LinkCache` table: id, key, response, timestamp, in that order.
 */
public final class FriendCacheAdapter extends ModelAdapter<LinkCache> {
    /**
     * Typed column handles shared by all instances; getPrimaryConditionClause builds its id
     * condition from this one.
     */
    public static final Property<Long> idProperty = new Property<>(LinkCache.class, "id");

    public static final Property<String> keyProperty = new Property<>(LinkCache.class, "key");

    public static final Property<String> responseProperty = new Property<>(LinkCache.class, "response");

    public static final Property<Long> timestampProperty = new Property<>(LinkCache.class, "timestamp");

    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, keyProperty, responseProperty, timestampProperty};

    public FriendCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getCreationQuery() {
        // id is the only constraint, so key can repeat across rows. Because of IF NOT EXISTS, an
        // existing table keeps its old layout even if this text changes.
        return "CREATE TABLE IF NOT EXISTS `LinkCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER)";
    }

    public final String getTableName() {
        return "`LinkCache`";
    }

    public final Property getProperty(String columnName) {
        // Names are normalised with backticks first, so bare and quoted forms hit the same case.
        // An unknown name throws IllegalArgumentException rather than returning null.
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, LinkCache linkCache, int i) {
        // Slots are i + 1 to i + 3. Example: i = 1 from bindToStatement puts key in 2, response in
        // 3 and timestamp in 4, behind id in slot 1; with i = 0 they start at slot 1.
        databaseStatement.bindStringOrNull(i + 1, linkCache.key);
        databaseStatement.bindStringOrNull(i + 2, linkCache.response);
        databaseStatement.bindLong(i + 3, linkCache.timestamp);
    }

    public final void updateAutoIncrement(LinkCache linkCache, Number number) {
        linkCache.id = number.longValue();
    }

    public final Number getAutoIncrementingId(LinkCache linkCache) {
        return Long.valueOf(linkCache.id);
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<LinkCache> createSingleModelSaver() {
        // The auto-increment saver pairs with updateAutoIncrement and getAutoIncrementingId,
        // treating id as assigned by the database.
        return new AutoIncrementModelSaver<>();
    }

    public final Class<LinkCache> getModelClass() {
        return LinkCache.class;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LinkCache`(`id`,`key`,`response`,`timestamp`) VALUES (?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        // Leaves id out of the column list so SQLite assigns it; bindToInsertStatement with offset
        // 0 fills the three placeholders.
        return "INSERT INTO `LinkCache`(`key`,`response`,`timestamp`) VALUES (?,?,?)";
    }

    public final void bindToInsertValues(ContentValues contentValues, LinkCache linkCache) {
        contentValues.put("`key`", linkCache.key);
        contentValues.put("`response`", linkCache.response);
        contentValues.put("`timestamp`", linkCache.timestamp);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, LinkCache linkCache) {
        databaseStatement.bindLong(1, linkCache.id);
        bindToInsertStatement(databaseStatement, linkCache, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, LinkCache linkCache) {
        // Five slots cover the four SET columns plus the WHERE. id fills both slot 1 and slot 5,
        // so the SET leaves id unchanged.
        databaseStatement.bindLong(1, linkCache.id);
        databaseStatement.bindStringOrNull(2, linkCache.key);
        databaseStatement.bindStringOrNull(3, linkCache.response);
        databaseStatement.bindLong(4, linkCache.timestamp);
        databaseStatement.bindLong(5, linkCache.id);
    }

    public final void bindToContentValues(ContentValues contentValues, LinkCache linkCache) {
        // Adding id here before the other columns is the only difference from bindToInsertValues.
        contentValues.put("`id`", linkCache.id);
        bindToInsertValues(contentValues, linkCache);
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `LinkCache` SET `id`=?,`key`=?,`response`=?,`timestamp`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LinkCache` WHERE `id`=?";
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, LinkCache linkCache) {
        // Deletion matches id alone; a row is never removed by key here.
        databaseStatement.bindLong(1, linkCache.id);
    }

    public final boolean exists(LinkCache linkCache, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as unsaved and skips the count query.
        return linkCache.id > 0 && SQLite.selectCountOf().from(LinkCache.class).where(getPrimaryConditionClause(linkCache)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(LinkCache linkCache) {
        // One condition, id equal to the model's id, which exists passes to its COUNT query.
        return OperatorGroup.clause().and(idProperty.eq(linkCache.id));
    }

    public final void loadFromCursor(FlowCursor flowCursor, LinkCache linkCache) {
        // Each field is looked up by column name; a missing or null column yields a default
        // instead of an exception.
        linkCache.id = flowCursor.getLongOrDefault("id");
        linkCache.key = flowCursor.getStringOrDefault("key");
        linkCache.response = flowCursor.getStringOrDefault("response");
        linkCache.timestamp = flowCursor.getLongOrDefault("timestamp");
    }

    public final LinkCache newInstance() {
        return new LinkCache();
    }
}
