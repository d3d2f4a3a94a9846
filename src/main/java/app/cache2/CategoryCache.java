/*
 * Stores a flattened category as one row. create copies values from a Category model, picks a
 * type, adds redirect and price settings when present, then saves. The static loaders read rows
 * back sorted by name, by id, or limited to type 21. Column references come from
 * CategoryCacheAdapter's constants. typeCondition backs both loadAllByDefaultType and
 * defaultTypeCondition, so both filter on the same value.
 */
package app.cache2;

import com.elbelia.core.data.model.JbCategorySetting;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class CategoryCache extends BaseModel {

    String id;

    String iconUrl;

    String name;

    /**
     * Kept as the model's raw string, not split into separate rows.
     */
    String ancestorsRaw;

    String parentId;

    String channelId;

    String description;

    int displayOrder;

    // Stored in the column named minPrice (CategoryCacheAdapter), while settingMinPrice is stored
    // in maxPrice.
    long settingMaxPrice;

    long settingMinPrice;

    /**
     * Filled from the setting mode's key, and stays 0 when the category has no setting.
     */
    int settingGroupType;

    int resolvedType;

    int sortOrder;

    /**
     * create writes only 21 or 10, and the type-21 filters select the rows made with jbCategory
     * true.
     */
    int type;

    /**
     * Kept as the model's raw string, like ancestorsRaw.
     */
    String childrenRaw;

    String redirectCategoryId;

    String redirectParentId;

    public CategoryCache() {
    }

    private void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private void setId(String id) {
        this.id = id;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setParentId(String parentId) {
        this.parentId = parentId;
    }

    private void setRedirectCategoryId(String redirectCategoryId) {
        this.redirectCategoryId = redirectCategoryId;
    }

    private void setRedirectParentId(String redirectParentId) {
        this.redirectParentId = redirectParentId;
    }

    private void setType(int type) {
        this.type = type;
    }

    /**
     * Builds an equality test on the type column for a where clause.
     */
    private static Operator<Integer> typeCondition(int type) {
        return CategoryCacheAdapter.TYPE.is(type);
    }

    /**
     * Hands callers the same type-21 filter that loadAllByDefaultType applies, for queries built
     * outside this class.
     */
    public static Operator<Integer> defaultTypeCondition() {
        return typeCondition(21);
    }

    /**
     * Sorted ascending by name, since true in orderBy means ascending. An empty table gives an
     * empty list.
     */
    public static List<CategoryCache> loadAll(DatabaseWrapper database) {
        return new Select()
                .from(CategoryCache.class)
                .orderBy(CategoryCacheAdapter.NAME, true)
                .queryList(database);
    }

    /**
     * querySingle returns null when no row has this id.
     */
    public static CategoryCache loadById(DatabaseWrapper database, String id) {
        return new Select()
                .from(CategoryCache.class)
                .where(CategoryCacheAdapter.ID.is(id))
                .querySingle(database);
    }

    /**
     * Same ordering as loadAll, limited to rows whose type is 21.
     */
    public static List<CategoryCache> loadAllByDefaultType(DatabaseWrapper database) {
        return new Select()
                .from(CategoryCache.class)
                .where(typeCondition(21))
                .orderBy(CategoryCacheAdapter.NAME, true)
                .queryList(database);
    }

    /**
     * Builds a row from category, saves it and returns it. Type is 21 for jbCategory, otherwise 10
     * with displayOrder set from the display order; jb rows keep displayOrder 0.
     */
    public static CategoryCache create(
            DatabaseWrapper database,
            com.elbelia.core.data.model.Category category,
            boolean jbCategory
    ) {
        CategoryCache categoryCache;

        categoryCache = new CategoryCache();
        categoryCache.setId(category.getId());
        categoryCache.setName(category.getName());
        // category.getIcon() must not return null here, or this line throws NullPointerException
        // before anything is saved.
        categoryCache.setIconUrl(category.getIcon().getUrl());
        categoryCache.setDescription(category.getDescription());
        categoryCache.setParentId(category.getParentId());
        categoryCache.setAncestorsRaw(category.getAncestorsRaw());
        categoryCache.setChildrenRaw(category.getChildrenRaw());
        categoryCache.setChannelId(category.getChannelId());

        if (jbCategory) {
            categoryCache.setType(21);
        } else {
            categoryCache.setType(10);
            categoryCache.setDisplayOrder(category.getDisplayOrder());
        }

        categoryCache.setResolvedType(categoryCache.getResolvedType());

        // Without a redirect id, redirectCategoryId and redirectParentId stay null.
        if (category.hasRedirectCategoryId()) {
            categoryCache.setRedirectCategoryId(category.getRedirectCategoryId());
            // The reserved flag picks between the two fixed redirectParentId values.
            categoryCache.setRedirectParentId(category.isRedirectParentReserved() ? "25" : "241");
        }

        // Without a setting, the three setting fields keep their Java default of 0. With one,
        // getMode() must not return null.
        JbCategorySetting jbCategorySetting = category.getJbCategorySetting();
        if (jbCategorySetting != null) {
            categoryCache.setSettingMaxPrice(jbCategorySetting.getMaxPrice());
            categoryCache.setSettingMinPrice(jbCategorySetting.getMinPrice());
            categoryCache.setSettingGroupType(jbCategorySetting.getMode().getKey());
        }

        // Saving comes after every setter, so the stored row holds all the values set above.
        categoryCache.save(database);

        return categoryCache;
    }

    private void setAncestorsRaw(String ancestorsRaw) {
        this.ancestorsRaw = ancestorsRaw;
    }

    private void setChildrenRaw(String childrenRaw) {
        this.childrenRaw = childrenRaw;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setSettingMaxPrice(long settingMaxPrice) {
        this.settingMaxPrice = settingMaxPrice;
    }

    public void setSettingMinPrice(long settingMinPrice) {
        this.settingMinPrice = settingMinPrice;
    }

    public void setResolvedType(int resolvedType) {
        this.resolvedType = resolvedType;
    }

    public void setSettingGroupType(int settingGroupType) {
        this.settingGroupType = settingGroupType;
    }

    public String getAncestorsRaw() {
        return ancestorsRaw;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChildrenRaw() {
        return childrenRaw;
    }

    public String getDescription() {
        return description;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public long getSettingMaxPrice() {
        return settingMaxPrice;
    }

    public long getSettingMinPrice() {
        return settingMinPrice;
    }

    public String getName() {
        return name;
    }

    public int getResolvedType() {
        return resolvedType;
    }

    public String getParentId() {
        return parentId;
    }

    public int getSettingGroupType() {
        return settingGroupType;
    }

    public String getRedirectCategoryId() {
        return redirectCategoryId;
    }

    public String getRedirectParentId() {
        return redirectParentId;
    }

    public int getType() {
        return type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
