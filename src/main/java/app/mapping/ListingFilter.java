/*
 * Two parallel static methods that differ only in model type and key: locations match by city,
 * categories by id. Each returns a new list that keeps the input order of the facets that survive.
 */
package app.mapping;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.feed.Facet;

/**
 * Checks search facets against the lookup maps that ListingEnricher uses for the threads: a facet
 * stays only if the map holds its key (a location's city, a category's id), and it then carries the
 * map's record with its own total. A null facet list gives an empty list; a null map keeps the
 * facets as they are.
 */
public final class ListingFilter {

    public static List<Facet<Location>> filterLocations(final List<Facet<Location>> facets, final Map<String, Location> locationMap) {
        final List<Facet<Location>> result = new ArrayList<Facet<Location>>();
        if (facets == null) {
            return result;
        }
        for (Facet<Location> facet : facets) {
            // With no map, each facet object is passed through unchanged.
            if (locationMap == null) {
                result.add(facet);
                continue;
            }
            String key = facet.getModel() == null ? "" : facet.getModel().getCity();
            if (locationMap.containsKey(key)) {
                // The new facet pairs the map's record with the old total. For a facet whose city
                // is "12" with total 7, and a map holding "12" for location X, the result is
                // Facet(X, 7). Facets whose key is not in the map are dropped.
                result.add(new Facet<Location>(locationMap.get(key), facet.getTotal()));
            }
        }
        return result;
    }

    public static List<Facet<Category>> filterCategories(final List<Facet<Category>> facets, final Map<String, Category> categoryMap) {
        final List<Facet<Category>> result = new ArrayList<Facet<Category>>();
        if (facets == null) {
            return result;
        }
        for (Facet<Category> facet : facets) {
            if (categoryMap == null) {
                result.add(facet);
                continue;
            }
            String key = facet.getModel() == null ? "" : facet.getModel().getId();
            if (categoryMap.containsKey(key)) {
                // Categories follow the same rule, looked up by the model's id.
                result.add(new Facet<Category>(categoryMap.get(key), facet.getTotal()));
            }
        }
        return result;
    }
}
