/*
 * Converts province forum records into Location models from their forum id and name, either singly
 * or as a map keyed by forum id in list order.
 */
package app.mapper2;

import com.elbelia.core.data.model.Location;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.ProvinceForumCache;

public final class ShippingLocationMapper {

  public static Location toLocation(ProvinceForumCache provinceForumCache) {
    if (provinceForumCache == null) {
      return null;
    }
    return new Location(
        provinceForumCache.getProvinceForumId(), provinceForumCache.getProvinceForumName());
  }

  public static Map<String, Location> toLocationMap(List<ProvinceForumCache> provinceForumCaches) {
    if (provinceForumCaches == null) {
      return null;
    }

    // The map starts with capacity equal to the list length; repeated ids still leave fewer
    // entries than elements, with the last record kept.
    final Map<String, Location> locationMap = new LinkedHashMap<>(provinceForumCaches.size());
    for (ProvinceForumCache provinceForum : provinceForumCaches) {
      locationMap.put(provinceForum.getProvinceForumId(), toLocation(provinceForum));
    }

    return locationMap;
  }
}
