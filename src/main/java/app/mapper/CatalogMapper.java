/*
 * Assembles LookupMaps from a ForumHomeData response by running its forum, location and smiley
 * lists through the category, location and attribute mappers.
 */
package app.mapper;

import app.feed.CarouselItem;
import app.listing.model.LookupMaps;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.response.ForumHomeData;

import java.util.Map;

public final class CatalogMapper {

    public static LookupMaps transform(ForumHomeData forumHomeData) {
        if (forumHomeData == null) {
            return null;
        }

        // Getter results are passed as they come; the location and attribute mappers turn a null
        // list into a null map, which goes into LookupMaps unchanged.
        Map<String, Category> categoryMap = CategoryMapper.toCategoryMap(forumHomeData.getForumList());
        Map<String, Location> locationMap = LocationMapper.toLocationMapFromList(forumHomeData.getLocationList());
        Map<String, CarouselItem> attributeMap = AttributeMapper.toAttributeMap(forumHomeData.getSmileys());

        return new LookupMaps(categoryMap, locationMap, attributeMap);
    }

}
