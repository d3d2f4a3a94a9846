/*
 * Converts LocationItem records into Location objects and indexes them by id in LinkedHashMaps, so
 * response order is kept. transform reads a ListResponse wrapper, toLocationMapFromList takes a
 * bare list, and both use toLocation for each item.
 */
package app.mapper;

import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.LocationItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocationMapper {

    public static Location toLocation(LocationItem locationItem) {
        if (locationItem == null) {
            return null;
        }
        return new Location(locationItem.getId(), locationItem.getName());
    }

    /**
     * Unlike toLocationMapFromList there is no null check here, so the response and its data list
     * must be non-null.
     */
    public static Map<String, Location> transform(ListResponse<LocationItem> locationResponse) {
        Map<String, Location> locationHashMap = new LinkedHashMap<>();

        for (LocationItem locationItem : locationResponse.getData()) {
            Location location = toLocation(locationItem);
            // A repeated id keeps its first position in the map, but the later Location replaces
            // the value.
            locationHashMap.put(locationItem.getId(), location);
        }

        return locationHashMap;
    }

    public static Map<String, Location> toLocationMapFromList(List<LocationItem> locationList) {
        if (locationList == null) {
            return null;
        }

        Map<String, Location> locationMap = new LinkedHashMap<>();

        for (LocationItem locationItem : locationList) {
            Location location = toLocation(locationItem);
            locationMap.put(locationItem.getId(), location);
        }

        return locationMap;
    }

}
