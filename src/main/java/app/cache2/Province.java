/*
 * Models a province with an id and a name, with static helpers that load every stored province and
 * create one from a Location. Outside this package, new instances come only through
 * createFromLocation.
 */
package app.cache2;

import com.elbelia.core.data.model.Location;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class Province extends BaseModel {
    String id;
    String name;

    Province() {
    }

    public static List<Province> queryAll(DatabaseWrapper db) {
        return new Select().from(Province.class).queryList(db);
    }

    public static Province createFromLocation(DatabaseWrapper db, Location location) {
        // The Location's city value becomes the id and its region the name, and save(db) stores it
        // before returning.
        Province province = new Province(location.getCity(), location.getRegion());
        province.save(db);

        return province;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    private Province(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
