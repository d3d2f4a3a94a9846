/*
 * Swaps the category and location of FjbThread objects for the matching entries in lookup maps,
 * keyed by category id and by location city. enrich changes one thread in place and returns it;
 * enrichAll does so for every element and returns them in a new list; both return null if any
 * argument is null.
 */
package app.mapping;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.feed.FjbThread;
import app.feed.ForumThread;

public final class ListingEnricher {

    public static <T extends FjbThread> T enrich(final T fjbThread, final Map<String, Category> categoryMap, final Map<String, Location> locationMap) {
        if (fjbThread == null || categoryMap == null || locationMap == null) {
            return null;
        }
        applyCategory(fjbThread, categoryMap);
        applyLocation(fjbThread, locationMap);
        return fjbThread;
    }

    public static <T extends FjbThread> List<T> enrichAll(final List<T> fjbThreads, final Map<String, Category> categoryMap, final Map<String, Location> locationMap) {
        if (fjbThreads == null || categoryMap == null || locationMap == null) {
            return null;
        }
        // Shallow copy: the list is new but holds the same threads, which the loop changes in
        // place; an empty input gives an empty new list.
        final List<T> enrichedThreads = new ArrayList<T>(fjbThreads);
        final int size = enrichedThreads.size();
        for (int i = 0; i < size; i++) {
            final T fjbThread = enrichedThreads.get(i);
            applyCategory(fjbThread, categoryMap);
            applyLocation(fjbThread, locationMap);
        }
        return enrichedThreads;
    }

    private static void applyLocation(final FjbThread fjbThread, final Map<String, Location> locationMap) {
        // With no location the lookup uses an empty key; a city absent from the map leaves the
        // location untouched.
        String locationCity = fjbThread.getLocation() == null ? "" : fjbThread.getLocation().getCity();
        if (locationMap.containsKey(locationCity)) {
            fjbThread.setLocation(locationMap.get(locationCity));
        }
    }

    public static void applyCategory(final ForumThread forumThread, final Map<String, Category> categoryMap) {
        // Public and typed on ForumThread, so it works on any ForumThread, not only FjbThread.
        String categoryId = forumThread.getCategory() == null ? "" : forumThread.getCategory().getId();
        if (categoryMap.containsKey(categoryId)) {
            forumThread.setCategory(categoryMap.get(categoryId));
        }
    }
}
