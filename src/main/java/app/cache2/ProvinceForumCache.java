/*
 * Caches province forums as id and name rows in a DBFlow table mapped by
 * ProvinceForumCacheAdapter. The two-argument constructor is private, so populated instances come
 * from fromLocation, which saves the row at once, or from loadAll, which reads every stored row.
 */
package app.cache2;

import com.elbelia.core.data.model.Location;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class ProvinceForumCache extends BaseModel {

    String provinceForumId;
    String provinceForumName;

    /**
     * Package-private so the adapter in this package can create empty instances before filling
     * them from a cursor.
     */
    ProvinceForumCache() {
    }

    public static List<ProvinceForumCache> loadAll(DatabaseWrapper databaseWrapper) {
        return new Select().from(ProvinceForumCache.class).queryList(databaseWrapper);
    }

    public static ProvinceForumCache fromLocation(DatabaseWrapper databaseWrapper, Location location) {
        // The id comes from the location's city and the name from its region.
        ProvinceForumCache provinceForumCache =  new ProvinceForumCache(location.getCity(), location.getRegion());
        provinceForumCache.save(databaseWrapper);
        return provinceForumCache;
    }

    public String getProvinceForumId() {
        return provinceForumId;
    }

    public String getProvinceForumName() {
        return provinceForumName;
    }

    private ProvinceForumCache(String provinceForumId, String provinceForumName) {
        this.provinceForumId = provinceForumId;
        this.provinceForumName = provinceForumName;
    }
}
