/*
 * Stores areas as rows keyed by id, each tagged with the id of the city it belongs to. Static
 * helpers list a city's areas and save a new area built from a Location.
 */
package app.cache2;

import com.elbelia.core.data.model.Location;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class AreaCache extends BaseModel {
  String id;

  String name;

  String cityId;

  public AreaCache() {

  }

  public AreaCache(String id, String name, String cityId) {
    this.id = id;
    this.name = name;
    this.cityId = cityId;
  }

  public String getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }

  public static Operator<String> cityIdIs(String cityId) {
    // Builds the WHERE condition from the adapter's cityId column handle.
    return AreaCacheAdapter.cityIdColumn.is(cityId);
  }

  public static List<AreaCache> findByCityId(DatabaseWrapper database, String cityId) {
    return new Select()
                 .from(AreaCache.class)
                 .where(cityIdIs(cityId))
                 .queryList(database);
  }

  public static AreaCache saveNewArea(DatabaseWrapper database, String cityId, Location location) {
    // The id is taken from the location's city and the name from its region; save then writes the
    // row keyed by that id.
    AreaCache cache = new AreaCache(location.getCity(), location.getRegion(), cityId);
    cache.save(database);
    return cache;
  }
}
