/*
 * Builds a title-keyed, list-ordered map of CarouselItem from Smiley text and url; a null list
 * gives null.
 */
package app.mapper;

import app.feed.CarouselItem;
import com.elbelia.core.data.model.response.Smiley;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AttributeMapper {

    public static Map<String, CarouselItem> toAttributeMap(List<Smiley> smilies) {
        if (smilies == null) {
            return null;
        }

        Map<String, CarouselItem> attributeMap = new LinkedHashMap<>(smilies.size());

        for (Smiley smiley : smilies) {
            CarouselItem carouselItem = new CarouselItem(smiley.getText(), smiley.getUrl());
            // Smileys with the same title replace the earlier item but keep its first position, so
            // the map can be smaller than the list.
            attributeMap.put(carouselItem.getTitle(), carouselItem);
        }

        return attributeMap;
    }

}
