/*
 * Copies latitude, longitude and name from a feed MapLocation2 into the core MapLocation through
 * its builder, returning null for null input.
 */
package app.mapper;

import com.elbelia.core.data.model.MapLocation;
import app.feed.MapLocation2;

public final class MapLocationMapper {

    public static MapLocation toMapLocation(MapLocation2 mapLocation) {
        if (mapLocation == null) {
            return null;
        }

        return new MapLocation.MapLocationBuilder()
            .setLatitude(mapLocation.getLatitude())
            .setLongitude(mapLocation.getLongitude())
            .setName(mapLocation.getName())
            .build();
    }

}
