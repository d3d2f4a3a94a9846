/*
 * Builds Category models from two forum response shapes. toCategory reads the lighter ForumInfo,
 * with its parent list and subscription flag; toCategoryWithSettings reads the fuller Forum,
 * adding description, channel, visibility, display order, children, redirect target and price
 * settings. toCategoryMap runs toCategoryWithSettings over a list and keeps only leaf-reserved
 * results, keyed by id. Each method returns null for null input.
 */
package app.mapper;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.EscrowType;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.JbCategorySetting;
import com.elbelia.core.data.model.response.Forum;
import com.elbelia.core.data.model.response.ForumInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CategoryMapper {

    public static Category toCategory(ForumInfo forumInfo) {
        if (forumInfo == null) return null;

        return new Category.CategoryBuilder(forumInfo.getForumId(), forumInfo.getForumName())
                .setParentId(forumInfo.getParentId())
                .setAncestorsRaw(forumInfo.getParentList())
                .setIcon(new Image(forumInfo.getIconUrl()))
                .setSubscribed(forumInfo.isSubscribed())
                .build();
    }

    public static Map<String, Category> toCategoryMap(List<Forum> rawCategoryList) {
        if (rawCategoryList == null) return null;

        // LinkedHashMap keeps iteration in the order the forums arrive.
        Map<String, Category> categoryMap = new LinkedHashMap<>();
        for (Forum category : rawCategoryList) {
            Category reservedCategory = toCategoryWithSettings(category);

            // Null results and categories that are not leaf-reserved are skipped. A repeated id
            // replaces the earlier value but keeps the position where that id was first inserted.
            if (reservedCategory != null && reservedCategory.isLeafReserved()) {
                categoryMap.put(reservedCategory.getId(), reservedCategory);
            }
        }
        return categoryMap;
    }

    public static Category toCategoryWithSettings(Forum forum) {
        if (forum == null) return null;

        // Visibility is false only when the raw value is exactly "0"; null or any other string
        // counts as visible.
        Category.CategoryBuilder builder = new Category.CategoryBuilder(forum.getForumId(), forum.getName())
                .setDescription(forum.getDescription())
                .setParentId(forum.getParentId())
                .setIcon(new Image(forum.getIconUrl()))
                .setChannelId(forum.getChannelId())
                .setVisible((!"0".equals(forum.getVisible())))
                .setDisplayOrder(forum.getDisplayOrder());

        if (forum.getParentList() != null) {
            builder.setAncestorsRaw(forum.getParentList());
        }

        if (forum.getChildList() != null) {
            builder.setChildrenRaw(forum.getChildList());
        }

        // Redirect data is set only when both id and type are present, and the type is stored as
        // the redirect parent id.
        if (forum.getRedirectForumId() != null && forum.getRedirectForumType() != null) {
            builder.setRedirectCategoryId(forum.getRedirectForumId())
                    .setRedirectParentId(forum.getRedirectForumType());
        }

        Forum.JbSettings jbSettings = forum.getJbSettings();

        if (jbSettings != null) {
            // Price bounds are passed max first, then min, and the product type key is resolved to
            // an EscrowType.
            builder.setJbCategorySetting(new JbCategorySetting(
                    jbSettings.getMaxPrice(),
                    jbSettings.getMinPrice(),
                    EscrowType.getByKey(jbSettings.getProductType())));
        }

        return builder.build();
    }
}
