/*
 * Converts SmileyGroup entries into Carousel objects, one per group in input order, each holding
 * its smileys as CarouselItems built by AttributeMapper.
 */
package app.mapper;

import app.feed.Carousel;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.response.SmileyGroup;

import java.util.ArrayList;
import java.util.List;

public class ItemListMapper {

    public static List<Carousel> transform(List<SmileyGroup> smileyGroups) {
        if (smileyGroups == null) {
            return null;
        }

        List<Carousel> list = new ArrayList<>(smileyGroups.size());
        for (SmileyGroup smileyGroup : smileyGroups) {
            // A null group gives a null Carousel that is still added, so the output list is as
            // long as the input.
            list.add(toItem(smileyGroup));
        }
        return list;
    }

    public static Carousel toItem(SmileyGroup smileyGroup) {
        if (smileyGroup == null) {
            return null;
        }

        // The group's width fills the count and its height the position.
        return new Carousel.Builder(smileyGroup.getId())
            .withSubtitle(smileyGroup.getName())
            .withImage(new Image(smileyGroup.getIconUrl()))
            .withItems(new ArrayList<>(AttributeMapper.toAttributeMap(smileyGroup.getSmilies()).values()))
            .withCount(smileyGroup.getWidth())
            .withPosition(smileyGroup.getHeight())
            .build();
    }

}
