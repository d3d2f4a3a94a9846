/*
 * Converts city records into Location models by id and name, either singly or as a map keyed by
 * city id in list order. A repeated id keeps the last value.
 */
package app.mapper2;

import com.elbelia.core.data.model.Location;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.City;

public final class PickupLocationMapper {

  public static Location toLocation(City city) {
    if (city == null) {
      return null;
    }
    return new Location(city.getId(), city.getName());
  }

  public static Map<String, Location> toLocationMap(List<City> cities) {
    if (cities == null) {
      return null;
    }

    final Map<String, Location> locationMap = new LinkedHashMap<>();
    for (City city : cities) {
      locationMap.put(city.getId(), toLocation(city));
    }

    return locationMap;
  }
}
