/*
 * Caches a long price under an int id as one row. create builds and saves a row, loadAll reads
 * every row back, and TipsCacheAdapter binds the package-private fields.
 */
package app.cache2;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class TipsCache extends BaseModel {

    int id;

    long price;

    public TipsCache(int id, long price) {

        this.id = id;
        this.price = price;
    }

    public TipsCache() {
    }

    public long getPrice() {
        return price;
    }

    public static List<TipsCache> loadAll(DatabaseWrapper database) {
        return new Select()
                .from(TipsCache.class)
                .queryList(database);
    }

    /**
     * A row already stored under this id gets its price overwritten.
     */
    public static TipsCache create(DatabaseWrapper database, int id, long price) {
        TipsCache bank = new TipsCache(id, price);
        bank.save(database);

        return bank;
    }

}
