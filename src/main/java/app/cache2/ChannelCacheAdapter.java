/*
 * Stores VersionedRecord objects as rows of the `ChannelCache` table, one row per id, for DBFlow's
 * ModelAdapter. Six string fields map to columns of the same names. The record's version lives in
 * the INTEGER column `order`: it is written from getVersion() and restored through setVersion().
 * The insert, update and ContentValues writes list the seven columns in the order of the CREATE
 * and INSERT strings, while loadFromCursor reads by name. Rows are identified only by id, which
 * backs getPrimaryConditionClause, exists and delete.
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

/**
 * The model type is VersionedRecord, not a class named after the table. getModelClass, newInstance
 * and every Property below are tied to it.
 */
public final class ChannelCacheAdapter extends ModelAdapter<VersionedRecord> {
    /**
     * Primary key column, and the only column used to find, update or delete a row.
     */
    public static final Property<String> ID;

    public static final Property<String> NAME;

    public static final Property<String> DESCRIPTION;

    public static final Property<String> COLOR;

    public static final Property<String> HOVER_COLOR;

    public static final Property<String> ICON_URL;

    /**
     * The `order` column holds the record's version, not a position. Its name is backtick-quoted
     * in every SQL string because ORDER is an SQL keyword.
     */
    public static final Property<Integer> ORDER;

    /**
     * Filled with seven entries in the static block, and returned as this same array by
     * getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMNS;

    public final Class<VersionedRecord> getModelClass() {
        return VersionedRecord.class;
    }

    public final String getTableName() {
        return "`ChannelCache`";
    }

    public final IProperty[] getAllColumnProperties() {
        return ChannelCacheAdapter.ALL_COLUMNS;
    }

    /**
     * Normalises the name with QueryBuilder.quoteIfNeeded so that order and `order` both reach the
     * same case. Any name outside the seven columns ends at the IllegalArgumentException.
     */
    public final Property getProperty(String columnName) {
        String columnName2;
        columnName2 = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName2) {
            default: {
                break;
            }
            case "`hoverColor`": {
                return HOVER_COLOR;
            }
            case "`color`": {
                return COLOR;
            }
            case "`description`": {
                return DESCRIPTION;
            }
            case "`order`": {
                return ORDER;
            }
            case "`iconUrl`": {
                return ICON_URL;
            }
            case "`name`": {
                return NAME;
            }
            case "`id`": {
                return ID;
            }
        }

        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
    }

    public final String getCreationQuery() {
        // The seven columns here, the INSERT and UPDATE strings, and both statement bind methods
        // must list the same names in the same order.
        return "CREATE TABLE IF NOT EXISTS `ChannelCache`(`id` TEXT, `name` TEXT, `description` TEXT, `color` TEXT, `hoverColor` TEXT, `iconUrl` TEXT, `order` INTEGER, PRIMARY KEY(`id`))";
    }

    /**
     * The clause holds only id = versionedRecord.id. exists and update-or-insert decisions depend
     * on it.
     */
    public final OperatorGroup getPrimaryConditionClause(VersionedRecord versionedRecord) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(ID.eq(versionedRecord.id));
        return group;
    }

    /**
     * Parameters run from 1 + id to 7 + id, so id is an offset into the placeholders, not the row
     * key. getVersion() goes last, into the `order` slot.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, VersionedRecord versionedRecord, int id) {
        databaseStatement.bindStringOrNull(1 + id, versionedRecord.id);
        databaseStatement.bindStringOrNull(2 + id, versionedRecord.name);
        databaseStatement.bindStringOrNull(3 + id, versionedRecord.description);
        databaseStatement.bindStringOrNull(4 + id, versionedRecord.color);
        databaseStatement.bindStringOrNull(5 + id, versionedRecord.hoverColor);
        databaseStatement.bindStringOrNull(6 + id, versionedRecord.iconUrl);
        // The version is bound with bindLong but read back with getIntOrDefault, so it returns as
        // an int.
        databaseStatement.bindLong(7 + id, versionedRecord.getVersion());
    }

    public final boolean exists(VersionedRecord versionedRecord, DatabaseWrapper databaseWrapper) {
        // Counts rows with this record's id and reports whether one is stored.
        return SQLite.selectCountOf().from(VersionedRecord.class).where(getPrimaryConditionClause(versionedRecord)).hasData(databaseWrapper);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, VersionedRecord versionedRecord) {
        // Binds the id as the single placeholder of the DELETE string.
        databaseStatement.bindStringOrNull(1, versionedRecord.id);
    }

    /**
     * Matches INSERT OR REPLACE: a second insert with the same id overwrites the stored row.
     */
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    public final VersionedRecord newInstance() {
        // Gives loadFromCursor an empty VersionedRecord to fill.
        return new VersionedRecord();
    }

    /**
     * Binds the seven SET values at indexes 1 to 7, then the id again at 8 for the WHERE clause.
     * Because `id` is rewritten from the same field, the key never changes.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, VersionedRecord versionedRecord) {
        databaseStatement.bindStringOrNull(1, versionedRecord.id);
        databaseStatement.bindStringOrNull(2, versionedRecord.name);
        databaseStatement.bindStringOrNull(3, versionedRecord.description);
        databaseStatement.bindStringOrNull(4, versionedRecord.color);
        databaseStatement.bindStringOrNull(5, versionedRecord.hoverColor);
        databaseStatement.bindStringOrNull(6, versionedRecord.iconUrl);
        databaseStatement.bindLong(7, versionedRecord.getVersion());
        databaseStatement.bindStringOrNull(8, versionedRecord.id);
    }

    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `ChannelCache`(`id`,`name`,`description`,`color`,`hoverColor`,`iconUrl`,`order`) VALUES (?,?,?,?,?,?,?)";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ChannelCache` WHERE `id`=?";
    }

    /**
     * Reads by column name. A missing or NULL column leaves null in a string field and passes 0 to
     * setVersion.
     */
    public final void loadFromCursor(FlowCursor flowCursor, VersionedRecord versionedRecord) {
        versionedRecord.id = flowCursor.getStringOrDefault("id");
        versionedRecord.name = flowCursor.getStringOrDefault("name");
        versionedRecord.description = flowCursor.getStringOrDefault("description");
        versionedRecord.color = flowCursor.getStringOrDefault("color");
        versionedRecord.hoverColor = flowCursor.getStringOrDefault("hoverColor");
        versionedRecord.iconUrl = flowCursor.getStringOrDefault("iconUrl");
        // The version is restored through the setter rather than a field, unlike the six string
        // columns.
        versionedRecord.setVersion(flowCursor.getIntOrDefault("order"));
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ChannelCache` SET `id`=?,`name`=?,`description`=?,`color`=?,`hoverColor`=?,`iconUrl`=?,`order`=? WHERE `id`=?";
    }

    /**
     * Same seven columns keyed by quoted name, with the version under `order` as in the statement
     * paths.
     */
    public final void bindToInsertValues(ContentValues contentValues, VersionedRecord versionedRecord) {
        contentValues.put("`id`", versionedRecord.id);
        contentValues.put("`name`", versionedRecord.name);
        contentValues.put("`description`", versionedRecord.description);
        contentValues.put("`color`", versionedRecord.color);
        contentValues.put("`hoverColor`", versionedRecord.hoverColor);
        contentValues.put("`iconUrl`", versionedRecord.iconUrl);
        contentValues.put("`order`", versionedRecord.getVersion());
    }

    static {
        // Built once at class load, before any adapter method reads these constants.
        ID = new Property<>(VersionedRecord.class, "id");
        NAME = new Property<>(VersionedRecord.class, "name");
        DESCRIPTION = new Property<>(VersionedRecord.class, "description");
        COLOR = new Property<>(VersionedRecord.class, "color");
        HOVER_COLOR = new Property<>(VersionedRecord.class, "hoverColor");
        ICON_URL = new Property<>(VersionedRecord.class, "iconUrl");
        ORDER = new Property<>(VersionedRecord.class, "order");
        // The array size must equal the seven slots assigned below.
        IProperty[] columns = new IProperty[7];
        columns[0] = ChannelCacheAdapter.ID;
        columns[1] = ChannelCacheAdapter.NAME;
        columns[2] = ChannelCacheAdapter.DESCRIPTION;
        columns[3] = ChannelCacheAdapter.COLOR;
        columns[4] = ChannelCacheAdapter.HOVER_COLOR;
        columns[5] = ChannelCacheAdapter.ICON_URL;
        columns[6] = ChannelCacheAdapter.ORDER;
        ALL_COLUMNS = columns;
    }

    /**
     * Passes the database definition up to ModelAdapter. The adapter has no fields of its own.
     */
    public ChannelCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

}
