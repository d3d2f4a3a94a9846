/*
 * Keeps three string-keyed lookup tables, for categories, locations and carousel items, each
 * copied into its own LinkedHashMap so the source map's iteration order is kept.
 */
package app.listing.model;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Location;

import java.util.LinkedHashMap;
import java.util.Map;

import app.feed.CarouselItem;

public class LookupMaps {

    private Map<String, Category> categories = new LinkedHashMap<>();
    private Map<String, Location> locations = new LinkedHashMap<>();
    private Map<String, CarouselItem> attributes = new LinkedHashMap<>();

    /**
     * A null argument leaves that table empty rather than null; the getters return the live
     * internal maps, so changes made by callers stay here.
     */
    public LookupMaps(Map<String, Category> categories, Map<String, Location> locations,
            Map<String, CarouselItem> attributes) {
        if (categories != null) {
            this.categories.putAll(categories);
        }
        if (locations != null) {
            this.locations.putAll(locations);
        }
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    public Map<String, Category> getCategories() {
        return categories;
    }

    public Map<String, Location> getLocations() {
        return locations;
    }

    public Map<String, CarouselItem> getAttributes() {
        return attributes;
    }
}
