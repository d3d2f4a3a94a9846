/*
 * Models a city row with an id, a name and its province's id, plus static helpers that list the
 * cities of one province and create a city from a Location. The fields are package-private, so
 * CityCacheAdapter in the same package reads and fills them directly.
 */
package app.cache2;

import com.elbelia.core.data.model.Location;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class City extends BaseModel {
    String id;
    String name;
    String provinceId;

    public City() {
    }

    public static Operator<String> byProvinceId(String provinceId) {
        return CityCacheAdapter.PROVINCE_ID.is(provinceId);
    }

    public static List<City> queryByProvinceId(DatabaseWrapper db, String provinceId) {
        return new Select().from(City.class).where(byProvinceId(provinceId)).queryList(db);
    }

    public static City createFromLocation(DatabaseWrapper db, String provinceId, Location location) {
        // The Location's city value becomes the id and its region value the name.
        City city = new City(location.getCity(), location.getRegion(), provinceId);
        city.save(db);

        return city;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public City(String id, String name, String provinceId) {
        this.id = id;
        this.name = name;
        this.provinceId = provinceId;
    }
}
