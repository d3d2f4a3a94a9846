/*
 * Builds Category models from category cache records by copying fields one by one through the
 * category builder. The maximum price, minimum price and group type are grouped into a
 * JbCategorySetting. toCategoryMap keys the results by each built model's id in list order.
 */
package app.mapper2;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.EscrowType;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.JbCategorySetting;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.CategoryCache;

public final class CategoryMapper {

    public static Category toCategory(CategoryCache categoryCache) {
        if (categoryCache == null) {
            return null;
        }

        // The icon URL is wrapped in a new Image, the parent id is turned into text with
        // String.valueOf, and the group type key is resolved through EscrowType.getByKey.
        return new Category.CategoryBuilder( categoryCache.getId(), categoryCache.getName())
                .setIcon(new Image( categoryCache.getIconUrl()))
                .setDescription(categoryCache.getDescription())
                .setType(categoryCache.getType())
                .setRedirectParentId(categoryCache.getRedirectParentId())
                .setRedirectCategoryId(categoryCache.getRedirectCategoryId())
                .setParentId(String.valueOf(categoryCache.getParentId()))
                .setAncestorsRaw(categoryCache.getAncestorsRaw())
                .setChildrenRaw(categoryCache.getChildrenRaw())
                .setChannelId(categoryCache.getChannelId())
                .setDisplayOrder(categoryCache.getDisplayOrder())
                .setJbCategorySetting(new JbCategorySetting(
                        categoryCache.getSettingMaxPrice(),
                        categoryCache.getSettingMinPrice(),
                        EscrowType.getByKey(categoryCache.getSettingGroupType()))
                )
                .build();
    }

    public static Map<String, Category> toCategoryMap(List<CategoryCache> categoryCaches) {
        if (categoryCaches == null) {
            return null;
        }

        final Map<String, Category> categoryMap = new LinkedHashMap<>();
        for (CategoryCache category : categoryCaches) {
            Category categoryModel = toCategory(category);
            // toCategory returns null for a null element, so null list entries are skipped here
            // instead of throwing; a repeated id keeps the later model.
            if (categoryModel != null) {
                categoryMap.put(categoryModel.getId(), categoryModel);
            }
        }

        return categoryMap;
    }
}
