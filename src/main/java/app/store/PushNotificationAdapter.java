/*
 * Maps PushNotification objects to the PushNotificationCache SQLite table for DBFlow. The static
 * properties are the typed columns that PushNotification's find and delete helpers filter and sort
 * on. The methods bind the nine fields to the placeholders of the insert, full-insert, update and
 * delete SQL, or read them back from a cursor. Each bind method's placeholder numbering must
 * follow the column order of its query string, so adding or reordering a column means changing the
 * property, ALL_COLUMNS, both bind paths, the cursor load and every SQL string together.
 */
package app.store;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class PushNotificationAdapter extends ModelAdapter<PushNotification> {
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> ID;

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NOTIFICATION_ID;

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ACTION_ID;

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ACTION_TITLE;

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> DATA_ID;

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> DATA_TITLE;

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> TYPE;

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> TEXT;

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> NOTIFICATION_UNIQUE_ID;

    static {
        ID = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(PushNotification.class, "id");
        NOTIFICATION_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(PushNotification.class, "notificationId");
        ACTION_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(PushNotification.class, "actionId");
        ACTION_TITLE = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(PushNotification.class, "actionTitle");
        DATA_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(PushNotification.class, "dataId");
        DATA_TITLE = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(PushNotification.class, "dataTitle");
        TYPE = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(PushNotification.class, "type");
        TEXT = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(PushNotification.class, "text");
        NOTIFICATION_UNIQUE_ID = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(PushNotification.class, "notificationUniqueId");
    }

    /**
     * The order here is the column order that getAllColumnProperties reports: id first, then the
     * eight value columns as they appear in the CREATE statement.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMNS = {ID,NOTIFICATION_ID,ACTION_ID,ACTION_TITLE,DATA_ID,DATA_TITLE,TYPE,TEXT,NOTIFICATION_UNIQUE_ID};
    public PushNotificationAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
    /**
     * Writes id, then delegates the other eight columns to bindToInsertValues, so both
     * ContentValues paths share one list.
     */
    @Override
    public final void bindToContentValues(android.content.ContentValues contentValues, PushNotification model) {
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }
    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, PushNotification model) {
        databaseStatement.bindLong(1, model.id);
    }
    /**
     * The eight value columns take slots start+1 to start+8. With start 0 they fill the eight ? of
     * getInsertStatementQuery; with start 1 they fill slots 2 to 9 after id. Null strings are
     * bound as SQL NULL, and notificationUniqueId is widened to a long.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, PushNotification model, int start) {
        databaseStatement.bindStringOrNull(start + 1, model.notificationId);
        databaseStatement.bindStringOrNull(start + 2, model.actionId);
        databaseStatement.bindStringOrNull(start + 3, model.actionTitle);
        databaseStatement.bindStringOrNull(start + 4, model.dataId);
        databaseStatement.bindStringOrNull(start + 5, model.dataTitle);
        databaseStatement.bindStringOrNull(start + 6, model.type);
        databaseStatement.bindStringOrNull(start + 7, model.text);
        databaseStatement.bindLong(start + 8, model.notificationUniqueId);
    }
    @Override
    public final void bindToInsertValues(android.content.ContentValues contentValues, PushNotification model) {
        contentValues.put("`notificationId`", model.notificationId);
        contentValues.put("`actionId`", model.actionId);
        contentValues.put("`actionTitle`", model.actionTitle);
        contentValues.put("`dataId`", model.dataId);
        contentValues.put("`dataTitle`", model.dataTitle);
        contentValues.put("`type`", model.type);
        contentValues.put("`text`", model.text);
        contentValues.put("`notificationUniqueId`", model.notificationUniqueId);
    }
    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, PushNotification model) {
        databaseStatement.bindLong(1,model.id);
        bindToInsertStatement(databaseStatement ,model ,1);
    }
    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, PushNotification model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.notificationId);
        databaseStatement.bindStringOrNull(3, model.actionId);
        databaseStatement.bindStringOrNull(4, model.actionTitle);
        databaseStatement.bindStringOrNull(5, model.dataId);
        databaseStatement.bindStringOrNull(6, model.dataTitle);
        databaseStatement.bindStringOrNull(7, model.type);
        databaseStatement.bindStringOrNull(8, model.text);
        databaseStatement.bindLong(9, model.notificationUniqueId);
        databaseStatement.bindLong(10, model.id);
    }
    /**
     * An id of 0 or less skips the query, because such a model was never inserted. Otherwise
     * exists counts rows whose id equals the model's.
     */
    @Override
    public final boolean exists(PushNotification model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper databaseWrapper) {
        return model.id > 0 && SQLite.selectCountOf().from(PushNotification.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }
    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }
    /**
     * The table has no UNIQUE columns, so REPLACE can only apply on an id clash.
     * getInsertStatementQuery leaves out id, so inserting two notifications with the same
     * notificationId adds two rows. The full statement, which binds id, overwrites the row that
     * already has that id.
     */
    @Override
    public final com.raizlabs.android.dbflow.annotation.ConflictAction getInsertOnConflictAction() {
        return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
    }
    @Override
    public final java.lang.Class<PushNotification> getModelClass() {
        return PushNotification.class;
    }
    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String name) {
        switch(com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(name)) {
            case "`actionId`": {
                return ACTION_ID;
            }
            case "`text`": {
                return TEXT;
            }
            case "`type`": {
                return TYPE;
            }
            case "`actionTitle`": {
                return ACTION_TITLE;
            }
            case "`id`": {
                return ID;
            }
            case "`dataTitle`": {
                return DATA_TITLE;
            }
            case "`notificationUniqueId`": {
                return NOTIFICATION_UNIQUE_ID;
            }
            case "`notificationId`": {
                return NOTIFICATION_ID;
            }
            case "`dataId`": {
                return DATA_ID;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
    @Override
    public final java.lang.Number getAutoIncrementingId(PushNotification model) {
        return model.id;
    }
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }
    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(PushNotification model) {
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }
    @Override
    public final java.lang.String getTableName() {
        return "`PushNotificationCache`";
    }
    @Override
    public final PushNotification newInstance() {
        return new PushNotification();
    }
    @Override
    public final void updateAutoIncrement(PushNotification model, Number id) {
        model.id = id.intValue();
    }
    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, PushNotification model) {
        model.id = cursor.getIntOrDefault("id");
        model.notificationId = cursor.getStringOrDefault("notificationId");
        model.actionId = cursor.getStringOrDefault("actionId");
        model.actionTitle = cursor.getStringOrDefault("actionTitle");
        model.dataId = cursor.getStringOrDefault("dataId");
        model.dataTitle = cursor.getStringOrDefault("dataTitle");
        model.type = cursor.getStringOrDefault("type");
        model.text = cursor.getStringOrDefault("text");
        model.notificationUniqueId = cursor.getIntOrDefault("notificationUniqueId");
    }
    @Override
    public final String getCreationQuery() {
        // notificationUniqueId is a plain INTEGER with no index or constraint, so lookups and
        // deletes by group filter the table on that column.
        return "CREATE TABLE IF NOT EXISTS `PushNotificationCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `notificationId` TEXT, `actionId` TEXT, `actionTitle` TEXT, `dataId` TEXT, `dataTitle` TEXT, `type` TEXT, `text` TEXT, `notificationUniqueId` INTEGER)";
    }
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `PushNotificationCache`(`notificationId`,`actionId`,`actionTitle`,`dataId`,`dataTitle`,`type`,`text`,`notificationUniqueId`) VALUES (?,?,?,?,?,?,?,?)";
    }
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `PushNotificationCache`(`id`,`notificationId`,`actionId`,`actionTitle`,`dataId`,`dataTitle`,`type`,`text`,`notificationUniqueId`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PushNotificationCache` SET `id`=?,`notificationId`=?,`actionId`=?,`actionTitle`=?,`dataId`=?,`dataTitle`=?,`type`=?,`text`=?,`notificationUniqueId`=? WHERE `id`=?";
    }
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PushNotificationCache` WHERE `id`=?";
    }
    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<PushNotification> createSingleModelSaver() {
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<PushNotification>();
    }
}
