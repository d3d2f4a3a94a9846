/*
 * Caches a bank's id and name in its own table, kept apart from BankCache but with the same shape.
 * create copies the two values from a Bank model and saves them, and loadAll reads every row back.
 * The fields are package-private so BankIndonesiaBankCacheAdapter can bind and fill them directly.
 */
package app.cache2;

import com.elbelia.core.data.model.Bank;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class BankIndonesiaBankCache extends BaseModel {
    String id;

    String name;

    public BankIndonesiaBankCache(
            String id,
            String name
    ) {
        this.id = id;
        this.name = name;
    }

    public BankIndonesiaBankCache() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static List<BankIndonesiaBankCache> loadAll(DatabaseWrapper database) {
        return new Select()
                .from(BankIndonesiaBankCache.class)
                .queryList(database);
    }

    public static BankIndonesiaBankCache create(DatabaseWrapper database, Bank bank) {
        BankIndonesiaBankCache bankCache = new BankIndonesiaBankCache(bank.getId(), bank.getName());
        // The row is stored before it is returned, and a row already holding this id is
        // overwritten.
        bankCache.save(database);

        return bankCache;
    }

}
