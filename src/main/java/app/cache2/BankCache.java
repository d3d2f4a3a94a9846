/*
 * Caches a bank's id and name as one row. create copies both values from a Bank model and saves
 * them through BankCacheAdapter, and loadAll reads every row back. The fields are package-private
 * so the adapter can bind and fill them directly.
 */
package app.cache2;

import com.elbelia.core.data.model.Bank;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class BankCache extends BaseModel {
    String id;

    String name;

    public BankCache(
            String id,
            String name
    ) {
        this.id = id;
        this.name = name;
    }

    public BankCache() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * An empty table gives an empty list, and no order is requested.
     */
    public static List<BankCache> loadAll(DatabaseWrapper database) {
        return new Select()
                .from(BankCache.class)
                .queryList(database);
    }

    public static BankCache create(DatabaseWrapper database, Bank bank) {
        BankCache bankCache = new BankCache(bank.getId(), bank.getName());
        // A stored row with the same id is overwritten.
        bankCache.save(database);

        return bankCache;
    }

}
