/*
 * Converts area cache records into Location models from each area's id and name, either singly or
 * as a map keyed by id in list order. A null input gives null.
 */
package app.mapper2;

import com.elbelia.core.data.model.Location;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.AreaCache;

public final class LocationMapper {

    public static Location toLocation(AreaCache areaCache) {
        if (areaCache == null) {
            return null;
        }
        return new Location(areaCache.getId(), areaCache.getName());
    }

    public static Map<String, Location> toLocationMap(List<AreaCache> areaCaches) {
        if (areaCaches == null) {
            return null;
        }

        final Map<String, Location> locationMap = new LinkedHashMap<>();
        for (AreaCache area: areaCaches) {
            // Elements are not null-checked here, so a null entry throws when its id is read.
            locationMap.put(area.getId(), toLocation(area));
        }

        return locationMap;
    }
}
