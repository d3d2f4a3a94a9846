/*
 * Caches provinces as id and name rows in a DBFlow table mapped by ProvinceCacheAdapter;
 * fromLocation builds and saves a row from a Location, and loadAll reads every stored row back.
 */
package app.cache2;

import com.elbelia.core.data.model.Location;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class ProvinceCache extends BaseModel {

    String provinceId;
    String provinceName;

    public ProvinceCache() {
    }

    public static List<ProvinceCache> loadAll(DatabaseWrapper databaseWrapper) {
        return new Select().from(ProvinceCache.class).queryList(databaseWrapper);
    }

    /**
     * The row id is taken from the location's city and its name from the region, so two locations
     * with the same city share one row.
     */
    public static ProvinceCache fromLocation(DatabaseWrapper databaseWrapper, Location location) {
        ProvinceCache provinceCache =  new ProvinceCache(location.getCity(), location.getRegion());
        provinceCache.save(databaseWrapper);
        return provinceCache;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public ProvinceCache(String provinceId, String provinceName) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
    }
}
