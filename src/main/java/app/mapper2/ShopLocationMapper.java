/*
 * Converts province records into Location models, either singly or in a map keyed by province id
 * that keeps list order; a null input gives null.
 */
package app.mapper2;

import com.elbelia.core.data.model.Location;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.Province;

public final class ShopLocationMapper {

  public static Location toLocation(Province province) {
    if (province == null) {
      return null;
    }
    return new Location(province.getId(),province.getName());
  }

  public static Map<String, Location> toLocationMap(List<Province> provinces) {
    if (provinces == null) {
      return null;
    }

    // Capacity starts at the list size, and each id maps to the last record that carries it.
    final Map<String, Location> locationMap = new LinkedHashMap<>(provinces.size());
    for (Province province : provinces) {
      locationMap.put(province.getId(), toLocation(province));
    }

    return locationMap;
  }
}
