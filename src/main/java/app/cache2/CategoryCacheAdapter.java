/*
 * Maps CategoryCache objects to rows of the `CategoryCache` SQLite table and back, for DBFlow's
 * ModelAdapter machinery. There are three write paths, and they must agree. bindToInsertStatement
 * fills the INSERT OR REPLACE string from getCompiledStatementQuery, bindToUpdateStatement fills
 * the UPDATE string with the id appended for its WHERE clause, and bindToInsertValues fills
 * ContentValues by column name. loadFromCursor is the single read path. getPrimaryConditionClause,
 * exists and the delete pair identify a row by the id column alone. The static Property constants
 * are built once when the class loads and are shared by every adapter instance.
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
 * Persists CategoryCache objects in the `CategoryCache` table. The seventeen columns appear in one
 * fixed order in ALL_COLUMNS, the CREATE, INSERT and UPDATE strings, and every bind method. Adding
 * or moving a column means changing all of them together, or values land in the wrong column.
 * Columns hold the fields CategoryCache.create fills (iconUrl the icon url, ancestorsId the
 * ancestorsRaw, minPrice the settingMaxPrice and so on), as CategoryMapper reads them back.
 */
public final class CategoryCacheAdapter extends ModelAdapter<CategoryCache> {
    /**
     * Primary key column. getPrimaryConditionClause, the DELETE string and the UPDATE WHERE clause
     * all match on this column alone.
     */
    public static final Property<String> ID;

    public static final Property<String> NAME;

    public static final Property<String> ICON_URL;

    public static final Property<String> DESCRIPTION;

    public static final Property<Integer> TYPE;

    public static final Property<String> PARENT_ID;

    /**
     * Carries CategoryCache.ancestorsRaw as one TEXT value under a column name that differs from
     * the field.
     */
    public static final Property<String> ANCESTORS_ID;

    /**
     * Carries CategoryCache.childrenRaw as one TEXT value, stored and read back unparsed.
     */
    public static final Property<String> CHILDREN_ID;

    /**
     * Holds CategoryCache.settingGroupType. It is written with bindLong and read back with
     * getIntOrDefault.
     */
    public static final Property<Integer> CATEGORY_TAG_ID;

    public static final Property<String> REDIRECT_CATEGORY_ID;

    public static final Property<String> REDIRECT_PARENT_ID;

    /**
     * Holds CategoryCache.settingMinPrice, because every write path puts that field in `maxPrice`.
     * A query filtering on MAX_PRICE therefore compares settingMinPrice values.
     */
    public static final Property<Long> MAX_PRICE;

    /**
     * Holds CategoryCache.settingMaxPrice, so a condition built on MIN_PRICE tests that field.
     */
    public static final Property<Long> MIN_PRICE;

    /**
     * Holds CategoryCache.resolvedType.
     */
    public static final Property<Integer> PRODUCT_TYPE;

    public static final Property<String> CHANNEL_ID;

    public static final Property<Integer> DISPLAY_ORDER;

    /**
     * Holds CategoryCache.sortOrder in every write path and in loadFromCursor.
     */
    public static final Property<Integer> NUMBER_OF_THREADS;

    /**
     * getAllColumnProperties returns this very array rather than a copy, so anything written into
     * it is seen by every caller.
     */
    public static final IProperty[] ALL_COLUMNS;

    public final Class<CategoryCache> getModelClass() {
        return CategoryCache.class;
    }

    public final String getTableName() {
        return "`CategoryCache`";
    }

    public final IProperty[] getAllColumnProperties() {
        return CategoryCacheAdapter.ALL_COLUMNS;
    }

    /**
     * Resolves a column name to its Property constant. Every case label is the backtick-quoted
     * form, so the name goes through QueryBuilder.quoteIfNeeded first; that lets an unquoted
     * minPrice match the `minPrice` case. Matching is exact and case-sensitive, as in any String
     * switch.
     */
    public final Property getProperty(String columnName) {
        String columnName2;
        columnName2 = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName2) {
            // An unknown name falls out of the switch to the exception below instead of returning
            // null.
            default: {
                break;
            }
            case "`minPrice`": {
                return MIN_PRICE;
            }
            case "`redirectCategoryId`": {
                return REDIRECT_CATEGORY_ID;
            }
            case "`name`": {
                return NAME;
            }
            case "`type`": {
                return TYPE;
            }
            case "`productType`": {
                return PRODUCT_TYPE;
            }
            case "`ancestorsId`": {
                return ANCESTORS_ID;
            }
            case "`childrenId`": {
                return CHILDREN_ID;
            }
            case "`redirectParentId`": {
                return REDIRECT_PARENT_ID;
            }
            case "`numberOfThreads`": {
                return NUMBER_OF_THREADS;
            }
            case "`description`": {
                return DESCRIPTION;
            }
            case "`id`": {
                return ID;
            }
            case "`categoryTagId`": {
                return CATEGORY_TAG_ID;
            }
            case "`parentId`": {
                return PARENT_ID;
            }
            case "`displayOrder`": {
                return DISPLAY_ORDER;
            }
            case "`channelId`": {
                return CHANNEL_ID;
            }
            case "`iconUrl`": {
                return ICON_URL;
            }
            case "`maxPrice`": {
                return MAX_PRICE;
            }
        }

        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
    }

    /**
     * Declares every column without NOT NULL, with id as the PRIMARY KEY. IF NOT EXISTS means that
     * on a database that already has the table, the statement neither fails nor adds new columns.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `CategoryCache`(`id` TEXT, `name` TEXT, `iconUrl` TEXT, `description` TEXT, `type` INTEGER, `parentId` TEXT, `ancestorsId` TEXT, `childrenId` TEXT, `categoryTagId` INTEGER, `redirectCategoryId` TEXT, `redirectParentId` TEXT, `maxPrice` INTEGER, `minPrice` INTEGER, `productType` INTEGER, `channelId` TEXT, `displayOrder` INTEGER, `numberOfThreads` INTEGER, PRIMARY KEY(`id`))";
    }

    /**
     * Builds a clause with the single condition id = categoryCache.id. exists uses this clause to
     * find the stored row.
     */
    public final OperatorGroup getPrimaryConditionClause(CategoryCache categoryCache) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(ID.eq(categoryCache.id));
        return group;
    }

    /**
     * Parameter indexes start at 1 + id, so id is an offset into the statement's placeholders, not
     * the row key. With id 0, the key goes to parameter 1 and sortOrder to 17. String fields use
     * bindStringOrNull so a null field is stored as SQL NULL. Int and long fields use bindLong.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CategoryCache categoryCache, int id) {
        databaseStatement.bindStringOrNull(1 + id, categoryCache.id);
        databaseStatement.bindStringOrNull(2 + id, categoryCache.name);
        databaseStatement.bindStringOrNull(3 + id, categoryCache.iconUrl);
        databaseStatement.bindStringOrNull(4 + id, categoryCache.description);
        databaseStatement.bindLong(5 + id, categoryCache.type);
        databaseStatement.bindStringOrNull(6 + id, categoryCache.parentId);
        databaseStatement.bindStringOrNull(7 + id, categoryCache.ancestorsRaw);
        databaseStatement.bindStringOrNull(8 + id, categoryCache.childrenRaw);
        databaseStatement.bindLong(9 + id, categoryCache.settingGroupType);
        databaseStatement.bindStringOrNull(10 + id, categoryCache.redirectCategoryId);
        databaseStatement.bindStringOrNull(11 + id, categoryCache.redirectParentId);
        // Parameter 12 is `maxPrice` in the INSERT column list, so settingMinPrice is stored there
        // and settingMaxPrice goes to `minPrice` at 13.
        databaseStatement.bindLong(12 + id, categoryCache.settingMinPrice);
        databaseStatement.bindLong(13 + id, categoryCache.settingMaxPrice);
        // resolvedType fills `productType`, and sortOrder at 17 fills `numberOfThreads`.
        databaseStatement.bindLong(14 + id, categoryCache.resolvedType);
        databaseStatement.bindStringOrNull(15 + id, categoryCache.channelId);
        databaseStatement.bindLong(16 + id, categoryCache.displayOrder);
        databaseStatement.bindLong(17 + id, categoryCache.sortOrder);
    }

    /**
     * Runs a SELECT COUNT against the table, restricted to this object's id, and reports whether a
     * matching row is stored.
     */
    public final boolean exists(CategoryCache categoryCache, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(CategoryCache.class).where(getPrimaryConditionClause(categoryCache)).hasData(databaseWrapper);
    }

    /**
     * The id is the only placeholder in the DELETE string from getDeleteStatementQuery.
     */
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CategoryCache categoryCache) {
        databaseStatement.bindStringOrNull(1, categoryCache.id);
    }

    /**
     * Matches the INSERT OR REPLACE string. Inserting a category whose id is already stored
     * overwrites that whole row instead of failing on the primary key.
     */
    public final ConflictAction getInsertOnConflictAction() {

        return ConflictAction.REPLACE;
    }

    /**
     * Supplies an empty CategoryCache for loadFromCursor to fill, using CategoryCache's
     * no-argument constructor.
     */
    public final CategoryCache newInstance() {

        return new CategoryCache();
    }

    /**
     * Binds the seventeen SET values at fixed indexes 1 to 17, in the same order and with the same
     * crossed price fields as the insert. The id then goes again at 18. Because `id` is also set
     * from the same field, an update never changes a row's key.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CategoryCache categoryCache) {
        databaseStatement.bindStringOrNull(1, categoryCache.id);
        databaseStatement.bindStringOrNull(2, categoryCache.name);
        databaseStatement.bindStringOrNull(3, categoryCache.iconUrl);
        databaseStatement.bindStringOrNull(4, categoryCache.description);
        databaseStatement.bindLong(5, categoryCache.type);
        databaseStatement.bindStringOrNull(6, categoryCache.parentId);
        databaseStatement.bindStringOrNull(7, categoryCache.ancestorsRaw);
        databaseStatement.bindStringOrNull(8, categoryCache.childrenRaw);
        databaseStatement.bindLong(9, categoryCache.settingGroupType);
        databaseStatement.bindStringOrNull(10, categoryCache.redirectCategoryId);
        databaseStatement.bindStringOrNull(11, categoryCache.redirectParentId);
        databaseStatement.bindLong(12, categoryCache.settingMinPrice);
        databaseStatement.bindLong(13, categoryCache.settingMaxPrice);
        databaseStatement.bindLong(14, categoryCache.resolvedType);
        databaseStatement.bindStringOrNull(15, categoryCache.channelId);
        databaseStatement.bindLong(16, categoryCache.displayOrder);
        databaseStatement.bindLong(17, categoryCache.sortOrder);
        // Parameter 18 feeds the WHERE `id`=? of getUpdateStatementQuery, selecting the row to
        // overwrite.
        databaseStatement.bindStringOrNull(18, categoryCache.id);
    }

    /**
     * The column list and the placeholder count must match bindToInsertStatement exactly:
     * seventeen names and seventeen question marks.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `CategoryCache`(`id`,`name`,`iconUrl`,`description`,`type`,`parentId`,`ancestorsId`,`childrenId`,`categoryTagId`,`redirectCategoryId`,`redirectParentId`,`maxPrice`,`minPrice`,`productType`,`channelId`,`displayOrder`,`numberOfThreads`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CategoryCache` WHERE `id`=?";
    }

    /**
     * Reads each column by name, so the cursor's column order does not matter. A column that is
     * absent or NULL leaves the library default in the field: null for strings, 0 for numbers.
     */
    public final void loadFromCursor(FlowCursor flowCursor, CategoryCache categoryCache) {
        categoryCache.id = flowCursor.getStringOrDefault("id");
        categoryCache.name = flowCursor.getStringOrDefault("name");
        categoryCache.iconUrl = flowCursor.getStringOrDefault("iconUrl");
        categoryCache.description = flowCursor.getStringOrDefault("description");
        categoryCache.type = flowCursor.getIntOrDefault("type");
        categoryCache.parentId = flowCursor.getStringOrDefault("parentId");
        // ancestorsRaw and childrenRaw get back the raw strings exactly as stored; nothing is
        // split or parsed here.
        categoryCache.ancestorsRaw = flowCursor.getStringOrDefault("ancestorsId");
        categoryCache.childrenRaw = flowCursor.getStringOrDefault("childrenId");
        categoryCache.settingGroupType = flowCursor.getIntOrDefault("categoryTagId");
        categoryCache.redirectCategoryId = flowCursor.getStringOrDefault("redirectCategoryId");
        categoryCache.redirectParentId = flowCursor.getStringOrDefault("redirectParentId");
        // These two reads mirror the crossed writes: `maxPrice` feeds settingMinPrice and
        // `minPrice` feeds settingMaxPrice. Each value returns to the field it was written from.
        categoryCache.settingMinPrice = flowCursor.getLongOrDefault("maxPrice");
        categoryCache.settingMaxPrice = flowCursor.getLongOrDefault("minPrice");
        categoryCache.resolvedType = flowCursor.getIntOrDefault("productType");
        categoryCache.channelId = flowCursor.getStringOrDefault("channelId");
        categoryCache.displayOrder = flowCursor.getIntOrDefault("displayOrder");
        // sortOrder comes back from `numberOfThreads`, the column every write path fills from it.
        categoryCache.sortOrder = flowCursor.getIntOrDefault("numberOfThreads");
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `CategoryCache` SET `id`=?,`name`=?,`iconUrl`=?,`description`=?,`type`=?,`parentId`=?,`ancestorsId`=?,`childrenId`=?,`categoryTagId`=?,`redirectCategoryId`=?,`redirectParentId`=?,`maxPrice`=?,`minPrice`=?,`productType`=?,`channelId`=?,`displayOrder`=?,`numberOfThreads`=? WHERE `id`=?";
    }

    /**
     * Keys are backtick-quoted column names, so a row built from these values lands in the same
     * columns as the statement paths, crossed prices included. ContentValues.put picks its typed
     * overload from each field's type.
     */
    public final void bindToInsertValues(ContentValues contentValues, CategoryCache categoryCache) {
        contentValues.put("`id`", categoryCache.id);
        contentValues.put("`name`", categoryCache.name);
        contentValues.put("`iconUrl`", categoryCache.iconUrl);
        contentValues.put("`description`", categoryCache.description);
        contentValues.put("`type`", categoryCache.type);
        contentValues.put("`parentId`", categoryCache.parentId);
        contentValues.put("`ancestorsId`", categoryCache.ancestorsRaw);
        contentValues.put("`childrenId`", categoryCache.childrenRaw);
        contentValues.put("`categoryTagId`", categoryCache.settingGroupType);
        contentValues.put("`redirectCategoryId`", categoryCache.redirectCategoryId);
        contentValues.put("`redirectParentId`", categoryCache.redirectParentId);
        contentValues.put("`maxPrice`", categoryCache.settingMinPrice);
        contentValues.put("`minPrice`", categoryCache.settingMaxPrice);
        contentValues.put("`productType`", categoryCache.resolvedType);
        contentValues.put("`channelId`", categoryCache.channelId);
        contentValues.put("`displayOrder`", categoryCache.displayOrder);
        contentValues.put("`numberOfThreads`", categoryCache.sortOrder);
    }

    static {
        // Runs once at class load, before any adapter method can read these constants. Each
        // Property names a column of the CategoryCache table, keyed to the model class.
        ID = new Property<>(CategoryCache.class, "id");
        NAME = new Property<>(CategoryCache.class, "name");
        ICON_URL = new Property<>(CategoryCache.class, "iconUrl");
        DESCRIPTION = new Property<>(CategoryCache.class, "description");
        TYPE = new Property<>(CategoryCache.class, "type");
        PARENT_ID = new Property<>(CategoryCache.class, "parentId");
        ANCESTORS_ID = new Property<>(CategoryCache.class, "ancestorsId");
        CHILDREN_ID = new Property<>(CategoryCache.class, "childrenId");
        CATEGORY_TAG_ID = new Property<>(CategoryCache.class, "categoryTagId");
        REDIRECT_CATEGORY_ID = new Property<>(CategoryCache.class, "redirectCategoryId");
        REDIRECT_PARENT_ID = new Property<>(CategoryCache.class, "redirectParentId");
        MAX_PRICE = new Property<>(CategoryCache.class, "maxPrice");
        MIN_PRICE = new Property<>(CategoryCache.class, "minPrice");
        PRODUCT_TYPE = new Property<>(CategoryCache.class, "productType");
        CHANNEL_ID = new Property<>(CategoryCache.class, "channelId");
        DISPLAY_ORDER = new Property<>(CategoryCache.class, "displayOrder");
        NUMBER_OF_THREADS = new Property<>(CategoryCache.class, "numberOfThreads");
        // The array length must equal the number of slots assigned below, so a new column needs
        // both a larger array and a new slot.
        IProperty[] columns = new IProperty[17];
        columns[0] = CategoryCacheAdapter.ID;
        columns[1] = CategoryCacheAdapter.NAME;
        columns[2] = CategoryCacheAdapter.ICON_URL;
        columns[3] = CategoryCacheAdapter.DESCRIPTION;
        columns[4] = CategoryCacheAdapter.TYPE;
        columns[5] = CategoryCacheAdapter.PARENT_ID;
        columns[6] = CategoryCacheAdapter.ANCESTORS_ID;
        columns[7] = CategoryCacheAdapter.CHILDREN_ID;
        columns[8] = CategoryCacheAdapter.CATEGORY_TAG_ID;
        columns[9] = CategoryCacheAdapter.REDIRECT_CATEGORY_ID;
        columns[10] = CategoryCacheAdapter.REDIRECT_PARENT_ID;
        columns[11] = CategoryCacheAdapter.MAX_PRICE;
        columns[12] = CategoryCacheAdapter.MIN_PRICE;
        columns[13] = CategoryCacheAdapter.PRODUCT_TYPE;
        columns[14] = CategoryCacheAdapter.CHANNEL_ID;
        columns[15] = CategoryCacheAdapter.DISPLAY_ORDER;
        columns[16] = CategoryCacheAdapter.NUMBER_OF_THREADS;
        ALL_COLUMNS = columns;
    }

    /**
     * Passes the database definition up to ModelAdapter. The adapter holds no per-instance state
     * of its own.
     */
    public CategoryCacheAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

}
