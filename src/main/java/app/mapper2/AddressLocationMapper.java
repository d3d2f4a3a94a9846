/*
 * Converts province cache records into Location models, either one at a time or as a map keyed by
 * province id that keeps list order. A null input gives null.
 */
package app.mapper2;

import com.elbelia.core.data.model.Location;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.ProvinceCache;

public final class AddressLocationMapper {

  public static Location toLocation(ProvinceCache provinceCache) {
    if (provinceCache == null) {
      return null;
    }
    return new Location(provinceCache.getProvinceId(), provinceCache.getProvinceName());
  }

  public static Map<String, Location> toLocationMap(List<ProvinceCache> provinceCaches) {
    if (provinceCaches == null) {
      return null;
    }

    final Map<String, Location> locationMap = new LinkedHashMap<>();
    for (ProvinceCache province : provinceCaches) {
      // A repeated province id replaces the earlier value but keeps its first position; a null
      // element throws here, because its id is read before toLocation's null check.
      locationMap.put(province.getProvinceId(), toLocation(province));
    }

    return locationMap;
  }
}
